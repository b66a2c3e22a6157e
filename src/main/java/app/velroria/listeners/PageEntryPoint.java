/*
 * An interface with no members, so implementers gain no behaviour.
 */
package app.velroria.listeners;

public interface PageEntryPoint {
}
