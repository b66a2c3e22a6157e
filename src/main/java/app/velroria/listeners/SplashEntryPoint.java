/*
 * An empty interface: it declares no methods or fields.
 */
package app.velroria.listeners;

public interface SplashEntryPoint {
}
