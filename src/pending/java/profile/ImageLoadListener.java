package profile;

import android.graphics.drawable.Drawable;

import databinding.FragmentProfileBinding;

import image.ImageRequestListener;

import runtime.Intrinsics;

import source.ImageDataSource;

import target.ImageTarget;

public final class ImageLoadListener implements ImageRequestListener {
    public final int mode;
    public final ProfileDataFragment fragment;

    public ImageLoadListener(ProfileDataFragment profileDataFragment, int i) {
        this.mode = i;
        this.fragment = profileDataFragment;
    }

    @Override
    public final void onResourceReady(Object resource, Object model, ImageTarget imageTarget, ImageDataSource dataSource, boolean firstResource) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                hideLoading();
                return;
            default:
                Drawable drawable2 = (Drawable) resource;
                hideLoading();
                return;
        }
    }

    @Override
    public final void onLoadFailed() {
        switch (this.mode) {
            case 0:
                FragmentProfileBinding fragmentProfileBinding = this.fragment.binding;
                if (fragmentProfileBinding != null) {
                    fragmentProfileBinding.imageProgress.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                FragmentProfileBinding fragmentProfileBinding2 = this.fragment.binding;
                if (fragmentProfileBinding2 != null) {
                    fragmentProfileBinding2.imageProgress.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public final boolean hideLoading() {
        switch (this.mode) {
            case 0:
                FragmentProfileBinding fragmentProfileBinding = this.fragment.binding;
                if (fragmentProfileBinding != null) {
                    fragmentProfileBinding.imageProgress.setVisibility(8);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                FragmentProfileBinding fragmentProfileBinding2 = this.fragment.binding;
                if (fragmentProfileBinding2 != null) {
                    fragmentProfileBinding2.imageProgress.setVisibility(8);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
