package app.velroria.fragment;

public interface PurchaseCourseFragmentInjector {
}
