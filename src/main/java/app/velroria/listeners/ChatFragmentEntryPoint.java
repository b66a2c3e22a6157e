/*
 * An interface with no members, so implementers gain no methods.
 */
package app.velroria.listeners;

public interface ChatFragmentEntryPoint {
}
