/*
 * An interface with no members, so it requires no methods.
 */
package app.velroria.listeners;

public interface DetailEntryPoint {
}
