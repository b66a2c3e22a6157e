/*
 * Plays a video when a view is clicked. It uses a cached local copy of the path if one exists;
 * otherwise it builds a remote URL and starts a background download of it. It then opens a video
 * player dialog and asks the view model for details of the owner. With no cached copy and no
 * network, it only shows a toast and stops. The fragment's mainActivity and downloadManager must
 * be set, since a null one throws as an uninitialized property.
 */
package u2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;
import app.support.MediaType;
import u2.VideoOwnerType;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import common.MediaDownloadCoroutine;

import checkout.VideoPlayerFragment;

import cache.MediaCache;

import network.NetworkUtils;


import app.velroria.downloadmanager.DownloadManager;

public final class PlayClickListener implements View.OnClickListener {
    public final String path;
    public final CourseFragment fragment;
    public final String downloadTitle;
    public final String ownerId;
    /**
     * Always MainApp, because the constructor sets it and takes no owner type as a parameter.
     */
    public final VideoOwnerType videoOwnerType;

    public PlayClickListener(String path, CourseFragment courseFragment, String downloadTitle, String ownerId) {
        VideoOwnerType ownerType = VideoOwnerType.MainApp;
        this.path = path;
        this.fragment = courseFragment;
        this.downloadTitle = downloadTitle;
        this.ownerId = ownerId;
        this.videoOwnerType = ownerType;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(downloadTitle, "$downloadTitle");
        Intrinsics.checkNotNullParameter(ownerId, "$ownerId");
        Intrinsics.checkNotNullParameter(videoOwnerType, "$videoOwnerType");
        // The path is appended as is, with no separator added, so it must supply its own.
        String mediaUrl = "https://content.example" + path;
        MainActivity mainActivity = fragment.mainActivity;
        if (mainActivity != null) {
            MediaType mediaType = MediaType.Video;
            // The cache is checked first. A cached file's path replaces the remote URL, so
            // playback then needs no network and no download is started.
            if (MediaCache.isCached(mainActivity, path, mediaType)) {
                MainActivity mainActivity2 = fragment.mainActivity;
                if (mainActivity2 != null) {
                    mediaUrl = MediaCache.getCachedFile(mainActivity2, path, mediaType).getPath();
                    Intrinsics.checkNotNullExpressionValue(mediaUrl, "getPath(...)");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            } else {
                MainActivity mainActivity3 = fragment.mainActivity;
                if (mainActivity3 != null) {
                    // Without a cached copy, a missing network ends the click here: no player
                    // opens and no detail load runs.
                    if (!NetworkUtils.isNetworkAvailable(mainActivity3)) {
                        MainActivity mainActivity4 = fragment.mainActivity;
                        if (mainActivity4 != null) {
                            String string = fragment.getResources().getString(R.string.NetworkNotAvailable);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            Toast.makeText(mainActivity4, string, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    DownloadManager downloadManager = fragment.downloadManager;
                    if (downloadManager != null) {
                        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
                        // The download runs in a new scope on the IO dispatcher and is not
                        // awaited, so the player below starts from the remote URL straight away
                        // while the download continues.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaDownloadCoroutine(downloadTitle, mediaType, mediaUrl, downloadManager, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
            MainActivity mainActivity5 = fragment.mainActivity;
            if (mainActivity5 != null) {
                // The header image switches to the played icon, stretched with FIT_XY, before the
                // player opens.
                mainActivity5.setHeaderImageDefaults(mainActivity5.resolveAttribute(R.attr.home_play_icon_played), ImageView.ScaleType.FIT_XY);
                MainActivity mainActivity6 = fragment.mainActivity;
                if (mainActivity6 != null) {
                    VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle bundle = new Bundle();
                    // The arguments mark the player as not opened from the pop-up activity, pass
                    // the resolved URL and start playback at position 0.
                    bundle.putBoolean("playerRequestedFromPopUpActivity", false);
                    bundle.putString("playerFragmentUrl", mediaUrl);
                    bundle.putLong("playerFragmentPosition", 0);
                    videoPlayerFragment.setArguments(bundle);
                    mainActivity6.showDialog(videoPlayerFragment);
                    // The detail load happens after the dialog is shown and uses the owner id with
                    // the fixed MainApp owner type.
                    fragment.getViewModel().loadCourseDetail(ownerId, videoOwnerType);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }
}
