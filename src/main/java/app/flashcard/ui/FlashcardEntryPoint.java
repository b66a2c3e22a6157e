/*
 * Declares an empty interface; implementing classes need to provide no methods.
 */
package app.flashcard.ui;

public interface FlashcardEntryPoint {
}
