/*
 * Reacts to LiveData updates for PopUpMediaActivity, with mode 0 expecting a Boolean loading flag
 * and any other mode a MediaByteArrayResponse. The flag shows or hides the progress view. A
 * successful response reveals the close button and PDF view and renders the returned bytes as a
 * PDF, while a failure shows the localized error message with a retry listener bound to the
 * activity.
 */
package app.velroria.listeners;

import android.view.View;

import databinding.ActivityPopUpMediaBinding;
import androidx.lifecycle.Observer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.MediaByteArrayResponse;
import app.velroria.Velroria.view.PopUpMediaActivity;
import com.github.barteksc.pdfviewer.PDFView;
import handlers.ErrorRetryListener;
import kotlin.jvm.internal.Intrinsics;
import utils.ChatUtilsKt;

public final class PopUpMediaObserver implements Observer {
    public final int mode;
    public final PopUpMediaActivity activity;

    public PopUpMediaObserver(PopUpMediaActivity popUpMediaActivity, int i) {
        this.mode = i;
        this.activity = popUpMediaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        PopUpMediaActivity popUpMediaActivity = this.activity;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(popUpMediaActivity, "this$0");
                ActivityPopUpMediaBinding activityPopUpMediaBinding = popUpMediaActivity.binding;
                if (activityPopUpMediaBinding != null) {
                    // True shows the progress view, and false hides it with GONE so it takes no
                    // layout space; a null value throws on unboxing.
                    activityPopUpMediaBinding.progress.setVisibility(!booleanValue ? View.GONE : View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MediaByteArrayResponse mediaByteArrayResponse = (MediaByteArrayResponse) obj;
                Intrinsics.checkNotNullParameter(popUpMediaActivity, "this$0");
                Intrinsics.checkNotNullParameter(mediaByteArrayResponse, "resp");
                // Only isSuccess decides the path; a success must carry bytes, since a null data
                // array throws at checkNotNull below.
                if (mediaByteArrayResponse.isSuccess()) {
                    ActivityPopUpMediaBinding activityPopUpMediaBinding2 = popUpMediaActivity.binding;
                    if (activityPopUpMediaBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The close button appears only on success, together with the PDF view.
                    activityPopUpMediaBinding2.close.setVisibility(View.VISIBLE);
                    activityPopUpMediaBinding2 = popUpMediaActivity.binding;
                    if (activityPopUpMediaBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPopUpMediaBinding2.pdfView.setVisibility(View.VISIBLE);
                    activityPopUpMediaBinding2 = popUpMediaActivity.binding;
                    if (activityPopUpMediaBinding2 != null) {
                        PDFView pDFView = activityPopUpMediaBinding2.pdfView;
                        byte[] data = mediaByteArrayResponse.getData();
                        Intrinsics.checkNotNull(data);
                        pDFView.getClass();
                        // load must be called for the configured document to render.
                        pDFView.fromBytes(data).load();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = popUpMediaActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // On failure neither the close button nor the PDF view is changed; the message is
                // shown with an ErrorRetryListener for this activity.
                ChatUtilsKt.showMessage(popUpMediaActivity, string, new ErrorRetryListener(popUpMediaActivity, 0), true, true, 32);
                return;
        }
    }
}
