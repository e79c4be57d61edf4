/*
 * Keeps a list of actions that a() runs and then empties while holding lock a, after setting flag
 * b to true.
 */
package androidx.activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter {
   public boolean b;
   public final Object a = new Object();
   public final ArrayList<Function0<Unit>> c = new ArrayList<>();

   public FullyDrawnReporter(final ComponentActivity.e activityHelper, final n callback) {
      super();
   }

   public final void a() {
      synchronized (this.a) {
         this.b = true;
         for (Function0<Unit> action : this.c) {
            action.invoke();
         }

         // Emptying the list after the loop means a second call to a() does not run the same
         // actions again.
         this.c.clear();
         Unit unit = Unit.INSTANCE;
      }
   }
}
