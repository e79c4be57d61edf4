package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.ImageView;

// Placeholder of a checkout class (R8 name c) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class c {
    public ImageView p;
    public Button t;

    public void b() {
    }
}
