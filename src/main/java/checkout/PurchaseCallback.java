package checkout;

// The screen to refresh once a purchase made from CheckoutDialog is seen (u2.CheckoutListener says which;
// ResultObserver does the refresh).
public interface PurchaseCallback extends course.CourseCheckoutListener {
}
