/*
 * Marker interface with no methods; NewsAdapter stores its listener under this type.
 */
package app.velroria.adapter;

public interface NewsListener {
}
