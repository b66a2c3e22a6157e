/*
 * Declares an interface that has no members and no methods.
 */
package app.support;

public interface CompletedEvent {
}
