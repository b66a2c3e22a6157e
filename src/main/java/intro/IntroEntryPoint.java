/*
 * An empty interface that declares no methods.
 */
package intro;

public interface IntroEntryPoint {
}
