/*
 * Packs one of four deferred actions and its four operands into a Runnable, with type choosing the
 * action. Type 0 shows a bitmap in an ImageView and then calls back, and type 1 blurs a snapshot
 * into an ImageView and shows a dialog. Type 2 hands a transport event to a backend under the
 * scheduler's guard, and any other type forwards a payload through a Dispatcher. Operands are
 * stored as Object and cast in run, so callers must put the types each case expects in the
 * matching slots.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backends.TransportBackend;

import blurring.BlurJob;
import blurring.BlurResultCallback;

import callbacks.ScheduleCallback;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.bumptech.glide.q_2;

import delivery.DeliveryBackend;

import dispatch.DispatchListener;
import dispatch.DispatchPayload;
import dispatch.DispatchRequest;
import dispatch.Dispatcher;

import functions.UnaryCallback;

import guards.SyncGuard;

import imagecache.CacheStrategies;

import imagerequest.ImageOptions;

import imaging.BlurSettings;

import java.util.logging.Logger;

import persistence.EventStore;

import scheduling.EventScheduler;
import scheduling.SchedulerTask;

import support.DaoSuspendCallsKt;
import support.RuntimeChecks;

import tasks.TaskRunnable;

import transport.TransportEvent;
import transport.TransportTarget;

import ui.ParentHost;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments arrive as first, third, second, fourth rather than in field order. For type 0 a
     * caller passes the host, the ImageView, the Bitmap and then the callback, so second ends up
     * holding the Bitmap and third the ImageView.
     */
    public DeferredTask(Object first, Object third, Object second, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Builds a type 1 task with the arguments already in field order, matching what case 1 casts.
     */
    public DeferredTask(ParentHost host, ViewGroup viewGroup, ImageView imageView, Dialog dialog) {
        this.type = 1;
        this.first = host;
        this.second = viewGroup;
        this.third = imageView;
        this.fourth = dialog;
    }

    @Override
    public final void run() {
        // type selects which deferred action this task performs
        switch (this.type) {
            case 0: {
                ParentHost activity = (ParentHost)first;
                ImageView imageView = (ImageView)third;
                Bitmap bitmap = (Bitmap)second;
                UnaryCallback callback = (UnaryCallback)fourth;
                // While the host is finishing, the image is not loaded, but the callback still
                // runs with the view.
                if (activity.isFinishing() == false) {
                    q_2 requestManager = b_2.c(activity).c(activity);
                    BitmapDrawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
                    Context context = requestManager.x;
                    b_2 loader = requestManager.w;
                    // The bitmap is wrapped with the view's resources and requested with
                    // ImageOptions set to CacheStrategies.PRESET, then placed into imageView.
                    new o_2(loader, requestManager, Drawable.class, context).x(drawable).s((ImageOptions) new ImageOptions().cacheStrategy(CacheStrategies.PRESET)).v(imageView);
                }

                callback.invoke(imageView);
                return;
            }
            case 1: {
                ParentHost parentHost = (ParentHost)this.first;
                ViewGroup viewGroup = (ViewGroup)this.second;
                ImageView imageView = (ImageView)this.third;
                Dialog dialog = (Dialog)this.fourth;

                RuntimeChecks.checkParameterNotNull(parentHost, "$activity");

                RuntimeChecks.checkParameterNotNull((Object)viewGroup, "$rootView");

                RuntimeChecks.checkParameterNotNull((Object)dialog, "$this_apply");
                new View(parentHost).setTag("c");
                // The blur uses radius 30 and sampling 1. The holder's settings then take the
                // measured size of its y view, and a view that has not been measured yet gives 0
                // by 0.
                BlurSettings blurSettings = new BlurSettings(3);
                blurSettings.radius = 30;
                blurSettings.sampling = 1;
                m_2 ghostViewHolder = new m_2(parentHost, viewGroup, blurSettings, false);
                ((BlurSettings)ghostViewHolder.z).width = ((View)ghostViewHolder.y).getMeasuredWidth();
                ((BlurSettings)ghostViewHolder.z).height = ((View)ghostViewHolder.y).getMeasuredHeight();
                boolean async = ghostViewHolder.w;

                // When the holder's w flag is set, the blur runs on BlurJob.EXECUTOR and
                // BlurResultCallback receives imageView; otherwise the view is snapshotted and
                // scaled on this thread.
                if (async) {
                    BlurJob.EXECUTOR.execute(new TaskRunnable(new BlurJob((View)ghostViewHolder.y, (BlurSettings)ghostViewHolder.z, new BlurResultCallback(ghostViewHolder, imageView)), 9));
                } else {
                    Resources resources = ((Context)parentHost).getResources();
                    View view = (View)ghostViewHolder.y;
                    BlurSettings scaleFactor = (BlurSettings)ghostViewHolder.z;

                    view.setDrawingCacheEnabled(true);
                    // Destroying the cache right after enabling it discards any stale copy, so
                    // getDrawingCache renders the view as it is now.
                    view.destroyDrawingCache();
                    view.setDrawingCacheQuality(524288);

                    Bitmap cache = view.getDrawingCache();
                    Bitmap scaledBitmap = DaoSuspendCallsKt.scaleBitmap(view.getContext(), cache, scaleFactor);

                    cache.recycle();


                    imageView.setImageDrawable(new BitmapDrawable(resources, scaledBitmap));
                }
                // The dialog is shown in both branches, and on the executor path it does not wait
                // for the blur job to finish.
                dialog.show();
                return;
            }
            // Although default comes before case 2 in source, the switch still matches case 2 by
            // value, so only types other than 0, 1 and 2 reach here, such as 3.
            default: {
                DispatchRequest request = (DispatchRequest)this.first;
                Dispatcher dispatcher = (Dispatcher)this.third;

                DispatchPayload payload = (DispatchPayload)this.second;
                DispatchListener listener = (DispatchListener)this.fourth;
                dispatcher.dispatch(request.target, payload, listener);

                return;
            }
            case 2: {
                EventScheduler scheduler = (EventScheduler)this.first;
                TransportTarget transportContext = (TransportTarget)this.third;
                ScheduleCallback roomEventClient = (ScheduleCallback)this.second;

                TransportEvent event = (TransportEvent)this.fourth;

                Logger logger = EventScheduler.LOGGER;
                // Calling getClass on a null scheduler throws before the try, so that failure
                // reaches the caller instead of the catch below.
                scheduler.getClass();

                try {
                    // The backend is chosen by the target's backendName; a name absent from
                    // registry takes the warning branch, and nothing is scheduled.
                    TransportBackend transportFactory = scheduler.registry.get(transportContext.backendName);

                    if (transportFactory == null) {
                        String msg = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                        logger.warning(msg);
                        new IllegalArgumentException(msg);
                    } else {

                        DeliveryBackend trans = (DeliveryBackend) transportFactory;

                        // The backend decorates the event first, and the decorated result, not the
                        // original event, goes into the SchedulerTask that runs under the guard.
                        TransportEvent decorated = trans.decorate(event);

                        SyncGuard guard = scheduler.guard;
                        TransportEvent decoratedEvent = decorated;
                        ((EventStore) guard).runGuarded(new SchedulerTask(scheduler, transportContext, decoratedEvent, 0));
                    }

                    roomEventClient.getClass();
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());

                    roomEventClient.getClass();
                }
                return;
            }
        }
    }
}
