package app.velroria.fragment;

/**
 * The fragment component is cast to this type, then only checked for null.
 */
public interface NewsFragment_GeneratedInjector {
}
