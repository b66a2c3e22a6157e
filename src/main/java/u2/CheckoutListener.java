/*
 * Holds a fragment and an int for a purchase callback, storing the same int twice, as kind and as
 * action.
 */
package u2;

import checkout.PurchaseCallback;

import app.velroria.listeners.BaseFragment;

public final class CheckoutListener implements PurchaseCallback {
    public final int kind;
    public final BaseFragment target;
    // the kind under the name ResultObserver reads
    public final int action;

    public CheckoutListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
        this.action = kind;
    }
}
