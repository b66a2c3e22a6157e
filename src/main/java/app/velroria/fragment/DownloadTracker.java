/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package app.velroria.fragment;

public interface DownloadTracker {
}
