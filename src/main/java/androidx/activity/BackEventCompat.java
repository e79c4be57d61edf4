/*
 * Copies a platform back-gesture event into four immutable public fields and can print them as a
 * readable string.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
   public final float progress;
   public final int swipeEdge;
   public final float touchX;
   public final float touchY;

   public BackEventCompat(final android.window.BackEvent backEvent) {
      super();
      // Each value is read through the shared instance a.a: d feeds touchX, e feeds touchY, b
      // feeds progress and c feeds swipeEdge.
      a api = a.a;
      float x = api.d(backEvent);
      float y = api.e(backEvent);
      float backProgress = api.b(backEvent);
      int edge = api.c(backEvent);
      this.touchX = x;
      this.touchY = y;
      this.progress = backProgress;
      this.swipeEdge = edge;
   }

   @Override
   public final String toString() {
      return b.h(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY).append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
   }
}
