/*
 * Declares an interface with no members for classes to implement.
 */
package app.flashcard.ui;

public interface ReviewEntryPoint {
}
