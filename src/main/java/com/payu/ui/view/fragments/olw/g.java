package com.payu.ui.view.fragments.olw;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** A wallet screen showing the wallet's logo in B (no job of this app reaches it). */
public class g extends Fragment {
    public ImageView B;
}
