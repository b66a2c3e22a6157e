/*
 * Declares an interface without members, so implementing it requires nothing.
 */
package app.flashcard.ui;

public interface FlashcardServiceEntryPoint {
}
