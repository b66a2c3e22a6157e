/*
 * Declares an empty interface, which adds no methods to implementers.
 */
package app.velroria.listeners;

public interface LoginEntryPoint {
}
