/*
 * Declares an interface with no methods, constants or supertypes of its own.
 */
package profile;

public interface AlertSettingFragment_GeneratedInjector {
}
