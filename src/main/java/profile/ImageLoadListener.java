/*
 * Glide request listener that hides the image progress indicator of a ProfileDataFragment once a
 * load ends, whether the image arrived or failed. In each callback, every mode value takes the
 * same path, and each callback returns false so Glide goes on with its own handling of the result.
 */
package profile;

import android.graphics.drawable.Drawable;
import android.view.View;

import databinding.FragmentProfileDataBinding;

import com.bumptech.glide.request.RequestListener;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * Chooses a branch in each callback; 0 and every other value run identical code.
     */
    public final int mode;
    public final ProfileDataFragment fragment;

    public ImageLoadListener(ProfileDataFragment profileDataFragment, int i) {
        this.mode = i;
        this.fragment = profileDataFragment;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> imageTarget, DataSource dataSource, boolean firstResource) {
        switch (this.mode) {
            case 0:
                // Success and failure end the same way, and both read the fragment's binding at
                // callback time, so the binding must be set by then.
                return hideLoading();
            default:
                return hideLoading();
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                FragmentProfileDataBinding fragmentProfileBinding = this.fragment.binding;
                // A binding that was never set throws UninitializedPropertyAccessException naming
                // binding, and the throw null after it is never reached.
                if (fragmentProfileBinding != null) {
                    fragmentProfileBinding.imageProgress.setVisibility(View.GONE);
                    return false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                FragmentProfileDataBinding fragmentProfileBinding2 = this.fragment.binding;
                if (fragmentProfileBinding2 != null) {
                    fragmentProfileBinding2.imageProgress.setVisibility(View.GONE);
                    return false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public final boolean hideLoading() {
        switch (this.mode) {
            case 0:
                FragmentProfileDataBinding fragmentProfileBinding = this.fragment.binding;
                if (fragmentProfileBinding != null) {
                    fragmentProfileBinding.imageProgress.setVisibility(View.GONE);
                    // Returning false leaves the drawable or error to Glide, which applies it to
                    // the target as it normally would.
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                FragmentProfileDataBinding fragmentProfileBinding2 = this.fragment.binding;
                if (fragmentProfileBinding2 != null) {
                    fragmentProfileBinding2.imageProgress.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
