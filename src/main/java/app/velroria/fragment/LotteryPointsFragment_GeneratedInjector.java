package app.velroria.fragment;

/**
 * The fragment component is cast to this type before userDataHandler is injected.
 */
public interface LotteryPointsFragment_GeneratedInjector {
}
