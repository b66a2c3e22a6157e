/*
 * Declares an empty interface that has no methods for implementers to supply.
 */
package common;

public interface DownloadListener {
}
