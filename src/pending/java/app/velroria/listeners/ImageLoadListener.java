package app.velroria.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import databinding.LoginActivityBinding;
import databinding.ProfileFragmentBinding;
import profile.ProfileFragment;
import imageloading.ImageRequestListener;
import imagesource.ImageDataSource;
import imagetarget.ImageTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements ImageRequestListener {

    public final int kind;
    public final Object target;

    public ImageLoadListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLoadFailed() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoginActivityBinding loginActivityBinding = (LoginActivityBinding) obj;
                ((ProgressBar) loginActivityBinding.imageProgress).setVisibility(8);
                ((ImageView) loginActivityBinding.image).setVisibility(0);
                return;
            default:
                ProfileFragmentBinding profileFragmentBinding = ((ProfileFragment) obj).binding;
                if (profileFragmentBinding != null) {
                    profileFragmentBinding.loadingProgress.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onResourceReady(Object obj, Object obj2, ImageTarget imageTarget, ImageDataSource dataSource, boolean z) {
        int i = this.kind;
        Drawable drawable = (Drawable) obj;
        switch (i) {
            case 0:
                hideLoading();
                return;
            default:
                hideLoading();
                return;
        }
    }

    public final boolean hideLoading() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ProgressBar) ((LoginActivityBinding) obj).imageProgress).setVisibility(8);
                return false;
            default:
                ProfileFragmentBinding profileFragmentBinding = ((ProfileFragment) obj).binding;
                if (profileFragmentBinding != null) {
                    profileFragmentBinding.loadingProgress.setVisibility(8);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
