/*
 * Calls the three-argument startForeground that takes a foreground service type;
 * StartForegroundRunnable uses it only on SDK levels 29 and 30.
 */
package app.work.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceApi29 {

   public static void startForegroundWithType(Service service, int id, Notification notification, int foregroundType) {
      service.startForeground(id, notification, foregroundType);
   }
}
