/*
 * An interface with no members, so implementers gain nothing from it.
 */
package app.velroria.flashcard;

public interface LessonEntryPoint {
}
