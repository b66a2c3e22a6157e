/*
 * Glide RequestListener that hides a loading spinner on three screens, chosen by kind. Kind 0
 * targets a LoginActivityBinding, kind 2 targets a PopUpMediaActivity whose failed load offers a
 * retry of mediaPath, and any other kind targets a ProfileFragment. Both callbacks return false,
 * so Glide still handles the request itself, putting the image or error drawable into the target.
 */
package app.velroria.listeners;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bindings.LoginActivityBinding;
import databinding.ProfileFragmentBinding;
import profile.ProfileFragment;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.PopUpMediaActivity;
import app.velroria.chat.ChatUtilsKt;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener<Drawable> {

    public final int kind;
    public final Object target;

    /**
     * Any kind other than 0 and 2 treats target as a ProfileFragment. Passing another type with
     * such a kind fails with ClassCastException on the first callback.
     */
    public ImageLoadListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind 2: PopUpMediaActivity's picture; a failed load offers to load it again
    public String mediaPath;

    /**
     * Delegates with kind 2 and then stores the path, so the retry in onLoadFailed reloads the
     * same media.
     */
    public ImageLoadListener(PopUpMediaActivity activity, String mediaPath) {
        this(activity, 2);
        this.mediaPath = mediaPath;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> imageTarget, boolean isFirstResource) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // On failure the image view is still made visible, so the error drawable Glide
                // sets can be seen in place of the spinner.
                LoginActivityBinding loginActivityBinding = (LoginActivityBinding) obj;
                ((ProgressBar) loginActivityBinding.imageProgress).setVisibility(View.GONE);
                ((ImageView) loginActivityBinding.image).setVisibility(View.VISIBLE);
                return false;
            case 2:
                PopUpMediaActivity activity = (PopUpMediaActivity) obj;
                // The spinner is hidden first so it does not stay behind the error message.
                hideLoading();
                PopUpCallback retry = new PopUpCallback(activity, mediaPath);
                // The retry action is a PopUpCallback bound to the same activity and mediaPath.
                // Pressing the message's action calls onAction on it.
                ChatUtilsKt.showMessage(activity, activity.getString(R.string.ErrorResponse), view -> retry.onAction(), false, true, 0);
                return false;
            default:
                ProfileFragmentBinding profileFragmentBinding = ((ProfileFragment) obj).binding;
                if (profileFragmentBinding != null) {
                    profileFragmentBinding.loadingProgress.setVisibility(View.GONE);
                    return false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> imageTarget, DataSource dataSource, boolean z) {
        int i = this.kind;
        // Both branches do the same thing; on success each kind only hides its spinner.
        switch (i) {
            case 0:
                hideLoading();
                return false;
            default:
                hideLoading();
                return false;
        }
    }

    /**
     * Returns false in every branch that does not throw, so its result can be returned straight
     * from a Glide callback.
     */
    public final boolean hideLoading() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ProgressBar) ((LoginActivityBinding) obj).imageProgress).setVisibility(View.GONE);
                return false;
            case 2:
                ((PopUpMediaActivity) obj).binding.progress.setVisibility(View.GONE);
                return false;
            default:
                // A ProfileFragment with no binding yet causes a throw instead of being silently
                // skipped.
                ProfileFragmentBinding profileFragmentBinding = ((ProfileFragment) obj).binding;
                if (profileFragmentBinding != null) {
                    profileFragmentBinding.loadingProgress.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
