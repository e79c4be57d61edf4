package com.payu.ui.view.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The checkout's screen, as the merged dispatchers' branches call it: C shows or hides the login sheet. */
public class CheckoutActivity extends AppCompatActivity {
    public static int n0;
    public boolean R;
    public com.payu.ui.viewmodel.x b_3;

    public void C(boolean show) {
    }
}
