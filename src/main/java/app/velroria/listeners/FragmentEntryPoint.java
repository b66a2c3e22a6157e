/*
 * An interface with no members, so implementing it adds nothing.
 */
package app.velroria.listeners;

public interface FragmentEntryPoint {
}
