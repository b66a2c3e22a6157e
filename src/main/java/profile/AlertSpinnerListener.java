/*
 * Handles item picks from two alert spinners. Selector 0 writes the chosen position into the
 * fragment's alertModel as cardsAlert, and any other selector writes it as mainAlert. When the
 * pick differs from the stored value, the fragment's onAlertChanged runs first. The model is then
 * updated, and a new AlertModel carrying both current values is saved through userDataHandler on
 * every selection, repeats included. Nothing happens while alertModel is null.
 */
package profile;

import android.view.View;
import android.widget.AdapterView;

import app.velroria.Velroria.model.AlertModel;

import app.velroria.Velroria.storage.UserDataHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AlertSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 picks the cards alert branch; every other value falls to the main alert branch.
     */
    public final int selector;
    public final AlertSettingFragment fragment;

    public AlertSpinnerListener(AlertSettingFragment alertSettingFragment, int selector) {
        this.selector = selector;
        this.fragment = alertSettingFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        AlertModel cardsAlert;
        UserDataHandler userDataHandler;
        switch (this.selector) {
            case 0:
                cardsAlert = this.fragment.alertModel;
                if (cardsAlert != null) {
                    // The comparison comes before setCardsAlert, so the callback fires only on a
                    // real change; a stored 2 and a pick of 2 skip it but still save.
                    if (cardsAlert.getCardsAlert() != position) {
                        AlertSettingFragment.onAlertChanged(this.fragment, position);
                    }
                    cardsAlert.setCardsAlert(position);
                    userDataHandler = this.fragment.userDataHandler;
                    if (userDataHandler == null) {
                        // The model has already been changed here, so a missing handler throws
                        // UninitializedPropertyAccessException and leaves the new value in memory
                        // unsaved.
                        Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                        throw null;
                    }
                    userDataHandler.saveAlertModel(new AlertModel(cardsAlert.getCardsAlert(), cardsAlert.getMainAlert()));
                }
                return;
            default:
                cardsAlert = this.fragment.alertModel;
                if (cardsAlert != null) {
                    if (cardsAlert.getMainAlert() != position) {
                        AlertSettingFragment.onAlertChanged(this.fragment, position);
                    }
                    cardsAlert.setMainAlert(position);
                    userDataHandler = this.fragment.userDataHandler;
                    if (userDataHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                        throw null;
                    }
                    userDataHandler.saveAlertModel(new AlertModel(cardsAlert.getCardsAlert(), cardsAlert.getMainAlert()));
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
