package app.di;

/**
 * Declares no members, so implementing it adds no injection methods.
 */
public interface Velroria_GeneratedInjector {
}
