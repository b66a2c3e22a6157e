package splashui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The splash screen's import views under the name SplashObserver reads them by. */
public abstract class SplashBinding {
    public final LinearLayout importLayout;

    public final ProgressBar splashProgressBar;

    public final TextView progressText;

    protected SplashBinding(LinearLayout importLayout, ProgressBar splashProgressBar, TextView progressText) {
        this.importLayout = importLayout;
        this.splashProgressBar = splashProgressBar;
        this.progressText = progressText;
    }
}
