/*
 * Starts a service in the foreground with a type, and turns a
 * ForegroundServiceStartNotAllowedException into an optional warning log instead of letting it
 * propagate to the caller.
 */
package app.work.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import q1.n_2;

public abstract class ServiceApi31 {

   public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundType) {
      try {
         service.startForeground(id, notification, foregroundType);
      } catch (ForegroundServiceStartNotAllowedException exception) {
         n_2 logger = n_2.d();
         String tag = SystemForegroundService.B;
         // 5 is the warning log level
         if (logger.a <= 5) {
            Log.w(tag, "Unable to start foreground service", exception);
         }
      }
   }
}
