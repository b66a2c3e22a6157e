package course;

import checkout.CheckoutListener;

// CheckoutDialog's callback under the name its constructors take it by (see checkout.PurchaseCallback).
public interface CourseCheckoutListener extends CheckoutListener {
}
