/*
 * Reacts to value changes from live data on behalf of one of four fragments, with the action code
 * telling which fragment type the stored owner is and how to cast the emitted value. Codes 0 and 1
 * treat the value as a completion signal: they reload the data behind the checkout and then
 * dismiss the dialog window. Code 2 stores the alert settings and binds both alert spinners to one
 * shared adapter. Any other code reads an Integer theme status and sets the enabled and checked
 * state of the two night-mode radios, then recreates the activity once on first load. The owner
 * must be the fragment type its code expects, or the cast throws ClassCastException.
 */
package checkout;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.velroria.Velroria.model.AlertModel;
import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.utils.NoDefaultSpinner;
import app.velroria.Velroria.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.adapter.SpinnerAdapter;

import java.util.List;
import java.util.Objects;

import l2.FragmentAlertSettingBinding;
import databinding.FragmentThemeBinding;

import common.Constants;

import u2.CheckoutListener;
import u2.CourseFragment;

import app.velroria.flashcard.FlashCardFragment;

import profile.AlertSettingFragment;
import profile.SettingsFragment;

import app.velroria.fragment.PurchaseCourseFragment;

public final class ResultObserver
        implements Observer {
    /**
     * Chooses the branch and the expected types: 0 needs a CheckOutBookDialog owner, 1 a
     * CheckoutDialog, 2 an AlertSettingFragment with AlertModel values, and any other code a
     * SettingsFragment with Integer values.
     */
    public final int action;
    public final Fragment fragment;

    public ResultObserver(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        Fragment owner = this.fragment;
        switch (action) {
            // The emitted Integer only signals that the update happened; its value is unboxed but
            // otherwise not used.
            case 0:

                ((Integer) obj).intValue();
                CheckOutBookDialog bookDialog = (CheckOutBookDialog) owner;
                Intrinsics.checkNotNullParameter(bookDialog, "this$0");
                Log.d("CheckOutBookDialog", "Data Updated");

                // Reloads the selected book so that its purchase state is refreshed; if no book is
                // selected, nothing is reloaded but the dialog is still dismissed.
                BookModel model = bookDialog.navigator.booksFragment.selectedBook;
                if (model != null) {
                    bookDialog.navigator.booksFragment.getViewModel().loadBook(model.getId());
                }
                // The window may be null, in which case there is nothing to dismiss.
                Dialog dialog = bookDialog.dialogWindow;
                if (dialog == null) {


                    return;
                }
                dialog.dismiss();
                return;
            case 1:
                ((Integer) obj).intValue();
                // Same completion-signal pattern as code 0, but the reload is passed on to
                // whichever screen opened the checkout.
                CheckoutDialog checkoutDialog = (CheckoutDialog) owner;
                Intrinsics.checkNotNullParameter(checkoutDialog, "this$0");
                Log.d("CheckOutDialog", "Data Updated");
                // The dialog's callback must be a CheckoutListener; its own action code tells
                // which fragment type its target is.
                CheckoutListener checkoutListener = (CheckoutListener) checkoutDialog.callback;
                switch (checkoutListener.action) {
                    case 0:
                        // Action 0: a course screen reloads its course by id, and only if a course
                        // is set.
                        final CourseFragment fragment = (CourseFragment) checkoutListener.target;
                        CourseModel model2 = fragment.course;
                        if (model2 != null) {
                            fragment.getViewModel().loadCourse(model2.getId());
                        }
                        break;
                    case 1:
                        ((FlashCardFragment) checkoutListener.target).getViewModel().refresh();
                        break;
                    default:
                        // Any other action: the purchase-course screen refreshes its view model.
                        PurchaseCourseFragment purchaseCourseFragment = ((PurchaseCourseFragment) checkoutListener.target);
                        boolean showHint = PurchaseCourseFragment.sShowHint;
                        purchaseCourseFragment.getViewModel().refresh();
                        break;
                }
                // Dismissed after the target's reload has been started, and only when the window
                // exists.
                Dialog checkoutWindow = checkoutDialog.dialogWindow;
                if (checkoutWindow != null) {
                    checkoutWindow.dismiss();
                }
                return;
            case 2:
                // The model must be non-null; the parameter check throws otherwise.
                AlertModel it = (AlertModel) obj;
                AlertSettingFragment alertSettingFragment = (AlertSettingFragment) owner;
                int alertFlag = AlertSettingFragment.alertFlag;
                Intrinsics.checkNotNullParameter(alertSettingFragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The main and cards alert values are used as indexes into this list, so each must
                // be a valid index or the lookups throw IndexOutOfBoundsException.
                List<String> alertNumbers = Constants.NUMBERS_FA;
                Objects.toString(alertNumbers.get(it.getMainAlert()));
                Log.d("AlertSettingFragment", "Main Alert Num: " + it.getMainAlert());
                Log.d("AlertSettingFragment", "Cards Alert Num: " + it.getCardsAlert());
                Log.d("AlertSettingFragment", "Cards Alert Alpha Num: " + alertNumbers.get(it.getCardsAlert()));
                // Kept on the fragment so that its selection listeners can work on the current
                // settings.
                alertSettingFragment.alertModel = it;
                List<String> trackLabels = Constants.TRACK_LABELS_FA;
                MainActivity mainActivity = alertSettingFragment.mActivity;
                if (mainActivity != null) {
                    // A single adapter over the track labels is shared by both spinners, so the
                    // two show the same choices and a stored alert value selects the same position
                    // in either one.
                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mainActivity, trackLabels);
                    FragmentAlertSettingBinding fragmentAlertSettingBinding = alertSettingFragment.binding;
                    if (fragmentAlertSettingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    NoDefaultSpinner noDefaultSpinner = fragmentAlertSettingBinding.cardsAlertSpinner;
                    noDefaultSpinner.setAdapter(spinnerAdapter);
                    // The stored cards-alert value is used directly as the spinner position.
                    noDefaultSpinner.setSelection(it.getCardsAlert());
                    noDefaultSpinner.setOnItemSelectedListener(alertSettingFragment.cardsAlertListener);
                    FragmentAlertSettingBinding fragmentAlertSettingBinding2 = alertSettingFragment.binding;
                    if (fragmentAlertSettingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatSpinner appCompatSpinner = fragmentAlertSettingBinding2.mainAlertSpinner;
                    appCompatSpinner.setAdapter(spinnerAdapter);
                    // The main spinner is filled the same way, but positioned from the main-alert
                    // value.
                    appCompatSpinner.setSelection(it.getMainAlert());
                    appCompatSpinner.setOnItemSelectedListener(alertSettingFragment.mainAlertListener);
                    return;
                }
                // Reached only when the fragment's activity reference was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            default:
                // Unboxing throws if the emitted value is null.
                int theme = ((Integer) obj).intValue();
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                boolean sSettingsLoaded = SettingsFragment.sSettingsLoaded;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Log.d("ScreenFragment", "Theme Status: ".concat(String.valueOf(theme)));
                FragmentThemeBinding fragmentThemeBinding = settingsFragment.binding;
                if (fragmentThemeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both radios are enabled first, so that a radio disabled for an earlier value is
                // usable again before the branches below apply the new state.
                fragmentThemeBinding.activeNightModeLayRadio.setEnabled(true);
                FragmentThemeBinding fragmentThemeBinding2 = settingsFragment.binding;
                if (fragmentThemeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentThemeBinding2.nightModeWithPhoneSettingRadio.setEnabled(true);
                // Four outcomes: -1 checks and keeps the phone-setting radio and disables the
                // active radio; 2 checks the active radio and disables the phone-setting one; 1
                // and any other value uncheck both and leave both enabled.
                if (theme != -1) {
                    if (theme != 1) {
                        if (theme != 2) {
                            FragmentThemeBinding fragmentThemeBinding3 = settingsFragment.binding;
                            if (fragmentThemeBinding3 != null) {
                                fragmentThemeBinding3.activeNightModeLayRadio.setChecked(false);
                                FragmentThemeBinding fragmentThemeBinding4 = settingsFragment.binding;
                                if (fragmentThemeBinding4 != null) {
                                    fragmentThemeBinding4.nightModeWithPhoneSettingRadio.setChecked(false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // The value 2: only the active radio is checked, and the other radio
                            // is disabled so it cannot be picked as well.
                            FragmentThemeBinding fragmentThemeBinding5 = settingsFragment.binding;
                            if (fragmentThemeBinding5 != null) {
                                fragmentThemeBinding5.activeNightModeLayRadio.setChecked(true);
                                FragmentThemeBinding fragmentThemeBinding6 = settingsFragment.binding;
                                if (fragmentThemeBinding6 != null) {
                                    fragmentThemeBinding6.nightModeWithPhoneSettingRadio.setChecked(false);
                                    FragmentThemeBinding fragmentThemeBinding7 = settingsFragment.binding;
                                    if (fragmentThemeBinding7 != null) {
                                        fragmentThemeBinding7.nightModeWithPhoneSettingRadio.setEnabled(false);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // The value 1 leaves both radios unchecked, the same as an unknown value.
                        FragmentThemeBinding fragmentThemeBinding8 = settingsFragment.binding;
                        if (fragmentThemeBinding8 != null) {
                            fragmentThemeBinding8.activeNightModeLayRadio.setChecked(false);
                            FragmentThemeBinding fragmentThemeBinding9 = settingsFragment.binding;
                            if (fragmentThemeBinding9 != null) {
                                fragmentThemeBinding9.nightModeWithPhoneSettingRadio.setChecked(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // The value -1: the phone-setting radio is checked and the active radio is
                    // unchecked and disabled.
                    FragmentThemeBinding fragmentThemeBinding10 = settingsFragment.binding;
                    if (fragmentThemeBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentThemeBinding10.activeNightModeLayRadio.setChecked(false);
                    FragmentThemeBinding fragmentThemeBinding11 = settingsFragment.binding;
                    if (fragmentThemeBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentThemeBinding11.activeNightModeLayRadio.setEnabled(false);
                    FragmentThemeBinding fragmentThemeBinding12 = settingsFragment.binding;
                    if (fragmentThemeBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentThemeBinding12.nightModeWithPhoneSettingRadio.setChecked(true);
                }
                // On the first emission the activity is recreated so that the stored theme takes
                // effect; the flag is cleared straight after, so later emissions only update the
                // radios.
                if (settingsFragment.isFirstLoad) {
                    Activity activity = settingsFragment.mActivity;
                    if (activity != null) {
                        activity.recreate();
                        settingsFragment.isFirstLoad = false;
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
                return;
        }
    }
}
