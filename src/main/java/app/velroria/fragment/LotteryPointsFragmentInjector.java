package app.velroria.fragment;

public interface LotteryPointsFragmentInjector {
}
