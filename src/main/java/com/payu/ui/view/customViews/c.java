package com.payu.ui.view.customViews;

import android.widget.ImageView;

/** A custom view showing an option's logo in p (no job of this app reaches it). */
public class c {
    public ImageView p;
}
