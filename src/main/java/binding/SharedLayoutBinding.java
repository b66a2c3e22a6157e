package binding;

/**
 * The views a screen binding shares under the names its Java observers read: the main screen's
 * header (panelView), loading overlay and fragment frame (contentView); the marked tab's list
 * (contentView), its empty panel (panelView) and that panel's action (emptyAction).
 */
public abstract class SharedLayoutBinding {
    public final Object panelView;

    public final Object loadingOverlay;

    public final Object contentView;

    public final Object emptyAction;

    protected SharedLayoutBinding(Object panelView, Object loadingOverlay, Object contentView, Object emptyAction) {
        this.panelView = panelView;
        this.loadingOverlay = loadingOverlay;
        this.contentView = contentView;
        this.emptyAction = emptyAction;
    }
}
