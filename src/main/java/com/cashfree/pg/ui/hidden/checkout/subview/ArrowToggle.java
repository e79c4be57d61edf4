/*
 * Tracks whether one section header is open and turns its arrow to match: 180 degrees when open, 0
 * when closed. toggle() flips between the two using the stored flag.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import com.cashfree.pg.core.api.CFTheme;

/** A section header's arrow: down while the section is closed, up while it is open. */
public final class ArrowToggle {
    private final ImageView arrow;
    /**
     * Starts false, so the first toggle() expands.
     */
    private boolean expanded;

    public ArrowToggle(ImageView arrow, CFTheme theme) {
        this.arrow = arrow;
        // Color.parseColor throws IllegalArgumentException if the theme's colour string is not
        // valid.
        arrow.setImageTintList(ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
    }

    public void expand() {
        expanded = true;
        arrow.setRotation(180f);
    }

    public void collapse() {
        expanded = false;
        arrow.setRotation(0f);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }
}
