package com.payu.ui.view.customViews;

import android.widget.Button;

// Placeholder of a checkout class (R8 name c) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class c {
    public Button t;

    public void b() {
    }
}
