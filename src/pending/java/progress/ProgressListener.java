/*
 * Watches a ProgressView's animation and flips the view's complete flag when the value reaches or
 * leaves exactly 1.0, redrawing its drawable only on that flip.
 */
package progress;

import animation.UpdateListener;

public final class ProgressListener implements UpdateListener {
   public final ProgressView view;

   public ProgressListener(ProgressView view) {
      this.view = view;
   }

   @Override
   public final void onUpdate() {
      ProgressView view = this.view;
      float value = view.animation.getValue();
      boolean complete = value == 1.0F;
      // The comparison is an exact float check, so 0.999 counts as incomplete. Invalidating only
      // on a change avoids a redraw on every frame.
      if (complete != view.complete) {
         view.complete = complete;
         view.drawable.invalidateSelf();
      }

   }
}
