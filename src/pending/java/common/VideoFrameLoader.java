package common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import callchain.Resumable;

import concurrency.TaskScope;

import coroutine.SuspendBlock;

import functions.BinaryCallback;
import functions.UnaryCallback;

import java.util.HashMap;

import media.MediaCache;

import support.RuntimeChecks;

import suspension.SuspendMarker;

import ui.ParentHost;

import values.Done;

public final class VideoFrameLoader extends SuspendBlock implements BinaryCallback {
    public final String path;
    public final ParentHost activity;
    public final ImageView target;
    public final UnaryCallback callback;

    public VideoFrameLoader(String path, ParentHost activity, ImageView target, UnaryCallback callback, Resumable completion) {
        super(2, completion);
        this.path = path;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new VideoFrameLoader(path, activity, target, callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        VideoFrameLoader loader = (VideoFrameLoader)create((TaskScope)value, (Resumable)completion);
        Done unit = Done.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final String path = this.path;
        SuspendMarker coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED;
        RuntimeChecks.throwIfFailure(result);
        try {
            // grab a frame 0.1 s into the remote video and hand it to the UI thread
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String url = "https://videos.example" + path;

            mediaMetadataRetriever.setDataSource(url, new HashMap());

            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(100000, 0);

            MediaCache.store(activity, frameAtTime, path);

            activity.runOnUiThread(new DeferredTask(activity, target, frameAtTime, callback, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Done.INSTANCE;
    }
}
