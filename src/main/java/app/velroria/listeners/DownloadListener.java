/*
 * An empty interface, separate from the downloadmanager DownloadListener, which does declare
 * methods.
 */
package app.velroria.listeners;

public interface DownloadListener {
}
