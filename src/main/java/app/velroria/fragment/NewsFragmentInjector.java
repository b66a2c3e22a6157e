package app.velroria.fragment;

public interface NewsFragmentInjector {
}
