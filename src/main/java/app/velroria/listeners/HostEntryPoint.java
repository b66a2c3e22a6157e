/*
 * An empty interface: implementers need to provide nothing.
 */
package app.velroria.listeners;

public interface HostEntryPoint {
}
