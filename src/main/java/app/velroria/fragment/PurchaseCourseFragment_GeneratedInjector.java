package app.velroria.fragment;

/**
 * The fragment component is cast to this type before storage is injected.
 */
public interface PurchaseCourseFragment_GeneratedInjector {
}
