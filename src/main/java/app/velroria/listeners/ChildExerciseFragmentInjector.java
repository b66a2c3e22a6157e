/*
 * Declares an empty interface: there is nothing to implement.
 */
package app.velroria.listeners;

public interface ChildExerciseFragmentInjector {
}
