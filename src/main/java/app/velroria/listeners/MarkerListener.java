package app.velroria.listeners;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface MarkerListener {
}
