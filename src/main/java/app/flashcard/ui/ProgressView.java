/*
 * Declares an empty interface; its implementers owe it no methods.
 */
package app.flashcard.ui;

public interface ProgressView {
}
