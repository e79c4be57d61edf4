/*
 * Holds integer resource identifiers as mutable static fields.
 */
package androidx.activity;

public final class G {
   public static int report_drawn = 2131362775;
   public static int view_tree_on_back_pressed_dispatcher_owner = 2131363456;
}
