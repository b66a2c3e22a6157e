/*
 * Declares an interface with no methods, constants or supertypes of its own.
 */
package popup;

public interface PopupBroadcastInjector {
}
