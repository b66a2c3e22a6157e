/*
 * An interface with no members, so implementing it adds no behaviour.
 */
package app.velroria.fragment;

public interface SectionEntryPoint {
}
