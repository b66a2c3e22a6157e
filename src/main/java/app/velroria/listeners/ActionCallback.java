/*
 * Declares ActionCallback, an interface with no methods, in the listeners package.
 */
package app.velroria.listeners;

public interface ActionCallback {
}
