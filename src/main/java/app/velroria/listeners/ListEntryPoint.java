/*
 * An interface with no members, so implementing it requires nothing.
 */
package app.velroria.listeners;

public interface ListEntryPoint {
}
