package com.payu.ui.model.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.dialog.ClickDispatcher;

// ViewToolTip.b (the anchor's scroll view scrolled, media3 y) stays a placeholder: no screen's layout has the
// NestedScrollView that it listens to.
public class ViewToolTip {
    public static void b(ViewToolTip toolTip, androidx.core.widget.NestedScrollView view, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
    }

    public static final class Companion {
        /**
         * The checkout's tooltip: a bubble of text (with a picture above it, when there is one) in the screen's
         * content, placed under its anchor once it is laid out (media3 analytics f kind 6); a tap on it closes it.
         */
        public static final class TooltipView extends TextView {
            private final View anchor;

            public TooltipView(Context context, View anchor, String text, int image) {
                super(context);
                this.anchor = anchor;
                setId(com.payu.ui.R.id.payu_tool_tip);
                setText(text);
                setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
                setPadding(24, 24, 24, 24);
                setTextColor(Color.WHITE);
                setBackgroundColor(Color.DKGRAY);
                setVisibility(INVISIBLE);
                setOnClickListener(new ClickDispatcher(this, 2));
            }

            /** Adds the bubble to the content view and places it once laid out. */
            public void show(ViewGroup content) {
                content.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                post(new androidx.media3.exoplayer.analytics.f(this, 6));
            }

            public void close() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            }

            /** Places the bubble under its anchor, inside its parent's width, and shows it (unless closed meanwhile). */
            public static void a(TooltipView view) {
                View parent = (View) view.getParent();
                if (parent == null) {
                    return;
                }
                int[] anchorAt = new int[2];
                int[] parentAt = new int[2];
                view.anchor.getLocationInWindow(anchorAt);
                parent.getLocationInWindow(parentAt);
                view.setX(Math.max(0, Math.min(anchorAt[0] - parentAt[0], parent.getWidth() - view.getWidth())));
                view.setY(anchorAt[1] - parentAt[1] + view.anchor.getHeight());
                view.setVisibility(VISIBLE);
            }

            public static void b(TooltipView view, View clicked) {
                view.close();
            }
        }
    }
}
