package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

// Placeholder of a checkout class (R8 name S) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class S extends Fragment {
    /** The card-scheme image (signin n kind 7), the card number and the expiry (the NFC result). */
    public android.widget.ImageView D;
    public android.widget.TextView u;
    public android.widget.TextView y;
    public com.payu.ui.viewmodel.l J;
    public com.payu.ui.viewmodel.l K;

    public void c() {
    }
}
