/*
 * Declares an interface with no methods, constants or supertypes of its own.
 */
package profile;

public interface PrefsFragment_GeneratedInjector {
}
