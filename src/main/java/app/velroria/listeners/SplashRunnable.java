package app.velroria.listeners;

import android.view.View;

import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.SplashActivity;
import app.velroria.Velroria.view.intro.IntroActivity;
import app.velroria.sync.SyncUtils;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.SplashActivityBinding;

/**
 * Runnable for SplashActivity. Kind 0 hides the loading layout and opens MainActivity. Any other
 * kind opens IntroActivity.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                SplashActivityBinding splashActivityBinding = splashActivity.binding;
                if (splashActivityBinding != null) {
                    // The binding must be set. Otherwise this throws before navigating, so
                    // MainActivity is not opened.
                    splashActivityBinding.loadingLayout.setVisibility(View.GONE);
                    SyncUtils.startActivityWithExtras(splashActivity, MainActivity.class, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // This branch does not touch the binding, so it works before the binding exists.
                SyncUtils.startActivityWithExtras(splashActivity, IntroActivity.class, null);
                return;
        }
    }
}
