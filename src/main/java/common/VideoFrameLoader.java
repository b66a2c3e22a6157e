/*
 * Loads a preview frame of a remote video into an ImageView as a two-argument coroutine body.
 * create copies the four captured values into a new instance bound to a completion, and invoke
 * builds one and runs its body at once. The body fetches the frame with MediaMetadataRetriever on
 * the calling thread and passes it to MediaCache.store under the path. It then posts the view
 * update and the callback to the UI thread.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cache.MediaCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.HashMap;

public final class VideoFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final AppCompatActivity activity;
    public final ImageView target;
    public final Function1 callback;

    public VideoFrameLoader(String path, AppCompatActivity activity, ImageView target, Function1 callback, Continuation completion) {
        super(2, completion);
        this.path = path;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoFrameLoader(path, activity, target, callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        VideoFrameLoader loader = (VideoFrameLoader)create(value, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is not checked, and invoke returns only after the
        // network fetch and the frame grab have finished.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final String path = this.path;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine was resumed with holds a failure.
        ResultKt.throwOnFailure(result);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // grab a frame 0.1 s into the remote video and hand it to the UI thread
            String url = "https://videos.example" + path;

            mediaMetadataRetriever.setDataSource(url, new HashMap());

            // The time is given in microseconds, so 100000 is 0.1 s; OPTION_PREVIOUS_SYNC takes
            // the nearest sync frame at or before that time.
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);

            MediaCache.store(activity, frameAtTime, path);

            activity.runOnUiThread(() -> {
                // put the frame into the view, then tell the caller (DeferredTask's type 0)
                if (activity.isFinishing() == false) {
                    BitmapDrawable drawable = new BitmapDrawable(target.getResources(), frameAtTime);
                    // The drawable already sits in memory, so Glide is told not to write it to its
                    // disk cache.
                    Glide.with(activity).load(drawable).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(target);
                }

                callback.invoke(target);
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on every path, so the retriever is freed even when setDataSource
                // throws.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
