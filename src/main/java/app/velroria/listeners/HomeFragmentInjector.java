/*
 * Declares an interface with no members and no constants.
 */
package app.velroria.listeners;

public interface HomeFragmentInjector {
}
