/*
 * An empty interface: it declares no methods, fields or constants.
 */
package app.velroria.flashcard;

public interface PopUpOwner {
}
