package u2;

import checkout.PurchaseCallback;

import app.velroria.listeners.BaseFragment;

public final class CheckoutListener implements PurchaseCallback {
    public final int kind;
    public final BaseFragment target;

    public CheckoutListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }
}
