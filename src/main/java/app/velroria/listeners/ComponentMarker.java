/*
 * Empty marker interface; it declares no members to implement.
 */
package app.velroria.listeners;

public interface ComponentMarker { }
