/*
 * An empty interface, separate from the downloadmanager ByteRange data class of the same name.
 */
package app.velroria.fragment;

public interface ByteRange {
}
