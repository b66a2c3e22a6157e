/*
 * Static wrappers on Notification.Builder: one sets the bubble metadata to null, and the other
 * passes through the flag for system-generated contextual actions.
 */
package app.work.foreground;

import android.app.Notification;

public abstract class NotificationApis {

   public static void clearBubbleMetadata(Notification.Builder builder) {
      builder.setBubbleMetadata(null);
   }

   public static void setContextualActionsAllowed(Notification.Builder builder, boolean allowed) {
      builder.setAllowSystemGeneratedContextualActions(allowed);
   }
}
