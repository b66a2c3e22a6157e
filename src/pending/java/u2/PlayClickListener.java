package u2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.velroria.Velroria.R;
import app.velroria.Velroria.view.MainActivity;
import app.support.MediaType;
import u2.VideoOwnerType;

import c7.j0_2;

import if_.d0_2;

import common.MediaDownloadCoroutine;

import checkout.VideoPlayerFragment;

import cache.MediaCache;

import network.NetworkUtils;

import z0.a_2;

import app.velroria.downloadmanager.DownloadManager;

public final class PlayClickListener implements View.OnClickListener {
    public final String path;
    public final CourseFragment fragment;
    public final String downloadTitle;
    public final String ownerId;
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
        boolean initialized = CourseFragment.initialized;
        CourseFragment courseFragment = fragment;
        j0_2.q(courseFragment, "this$0");
        String title = downloadTitle;
        j0_2.q(title, "$downloadTitle");
        String owner = ownerId;
        j0_2.q(owner, "$ownerId");
        VideoOwnerType ownerType = videoOwnerType;
        j0_2.q(ownerType, "$videoOwnerType");
        String relativePath = path;
        String mediaUrl = "https://content.example" + relativePath;
        MainActivity mainActivity = courseFragment.mainActivity;
        if (mainActivity != null) {
            MediaType mediaType = MediaType.Video;
            if (MediaCache.isCached(mainActivity, relativePath, mediaType)) {
                MainActivity mainActivity2 = courseFragment.mainActivity;
                if (mainActivity2 != null) {
                    mediaUrl = MediaCache.getCachedFile(mainActivity2, relativePath, mediaType).getPath();
                    j0_2.o(mediaUrl, "getPath(...)");
                } else {
                    j0_2.r0("mActivity");
                    throw null;
                }
            } else {
                MainActivity mainActivity3 = courseFragment.mainActivity;
                if (mainActivity3 != null) {
                    if (!NetworkUtils.isNetworkAvailable(mainActivity3)) {
                        MainActivity mainActivity4 = courseFragment.mainActivity;
                        if (mainActivity4 != null) {
                            String string = courseFragment.X().getString(R.string.NetworkNotAvailable);
                            j0_2.o(string, "getString(...)");
                            Toast.makeText(mainActivity4, string, 0).show();
                            return;
                        }
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    DownloadManager downloadManager = courseFragment.courseHolder;
                    if (downloadManager != null) {
                        j0_2.q(mediaUrl, "mediaUrl");
                        a_2.y(j0_2.c(d0_2.b), null, 0, new MediaDownloadCoroutine(title, mediaType, mediaUrl, downloadManager, null), 3);
                    } else {
                        j0_2.r0("downloadManager");
                        throw null;
                    }
                } else {
                    j0_2.r0("mActivity");
                    throw null;
                }
            }
            MainActivity mainActivity5 = courseFragment.mainActivity;
            if (mainActivity5 != null) {
                MainActivity.setHeaderImageDefaults$default(mainActivity5, mainActivity5.resolveAttribute(R.attr.home_play_icon_played), ImageView.ScaleType.FIT_XY, 12);
                MainActivity mainActivity6 = courseFragment.mainActivity;
                if (mainActivity6 != null) {
                    VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("playerRequestedFromPopUpActivity", false);
                    bundle.putString("playerFragmentUrl", mediaUrl);
                    bundle.putLong("playerFragmentPosition", 0);
                    videoPlayerFragment.A0(bundle);
                    mainActivity6.showDialog(videoPlayerFragment);
                    courseFragment.getViewModel().loadCourseDetail(owner, ownerType);
                    return;
                }
                j0_2.r0("mActivity");
                throw null;
            }
            j0_2.r0("mActivity");
            throw null;
        }
        j0_2.r0("mActivity");
        throw null;
    }
}
