/*
 * Declares an empty interface that has no methods for implementers to supply.
 */
package checkout;

public interface CheckOutBookDialogHiltHilt_GeneratedInjector {
}
