/*
 * Declares an interface with no methods, constants or supertypes of its own.
 */
package prefs;

public interface DownloadListener {
}
