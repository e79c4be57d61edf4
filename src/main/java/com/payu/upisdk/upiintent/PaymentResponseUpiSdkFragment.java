package com.payu.upisdk.upiintent;

import androidx.fragment.app.Fragment;

/** The UPI payment screen (no job of this app reaches it). */
public class PaymentResponseUpiSdkFragment extends Fragment {
    public void a(String first, String second) {
    }
}
