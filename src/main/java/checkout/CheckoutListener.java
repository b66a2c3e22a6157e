package checkout;

// CheckoutDialog's callback type: the screen to refresh once a purchase is seen (see PurchaseCallback).
public interface CheckoutListener {
}
