package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.ImageView;

/** A custom view showing an option's logo in p, with a button t (no job of this app reaches it). */
public class c {
    public ImageView p;
    public Button t;

    public void b() {
    }
}
