package com.payu.custombrowser;

import android.widget.Button;

// Placeholder of a custom-browser fragment (R8 name B) with a 6-8 character input (C its state, G its button), as
// GenericTextWatcher's kinds other than 0 use it; nothing creates those, and no readable class has such an input.
public class B extends androidx.fragment.app.Fragment {
    public C J;
    public Button G;

    public static void k(B browser) {
    }
}
