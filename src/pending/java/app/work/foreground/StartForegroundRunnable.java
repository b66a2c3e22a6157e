/*
 * Moves a SystemForegroundService into the foreground with a stored notification, choosing the
 * call that the running SDK level supports. startId serves as the notification id in every branch.
 */
package app.work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int foregroundType;

    public StartForegroundRunnable(SystemForegroundService systemForegroundService, int startId, Notification notification, int foregroundType) {
        this.service = systemForegroundService;
        this.startId = startId;
        this.notification = notification;
        this.foregroundType = foregroundType;
    }

    @Override
    public final void run() {
        int foregroundType;
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification = this.notification;
        int startId = this.startId;
        SystemForegroundService service = this.service;
        // Levels 31 and up go through the catching wrapper, levels below 29 drop the type, and 29
        // to 30 fall through to the typed call; SDK 30, for example, fails both checks and reaches
        // ServiceApi29.
        if (sdkInt >= 31) {
            foregroundType = this.foregroundType;
            ServiceApi31.startForegroundSafely(service, startId, notification, foregroundType);
            return;
        }
        if (sdkInt < 29) {
            service.startForeground(startId, notification);
            return;
        }
        foregroundType = this.foregroundType;
        ServiceApi29.startForegroundWithType(service, startId, notification, foregroundType);
    }
}
