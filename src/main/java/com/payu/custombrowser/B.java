package com.payu.custombrowser;

import android.widget.Button;

// Placeholder of a checkout class (R8 name B) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class B extends androidx.fragment.app.Fragment {
    public C J;
    public Button G;

    public static void k(B browser) {
    }
}
