/*
 * Adds a new payment page fragment, built from the config and callback, over the activity's
 * content view.
 */
package com.payu.custombrowser;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

/** Opens the payment page over the activity's content. */
public class CustomBrowser {
    /**
     * The activity must be a FragmentActivity or the cast throws; the fragment is returned before
     * the asynchronous commit attaches it.
     */
    public Fragment addSeamlessCustomBrowser(CustomBrowserConfig config, CustomBrowserCallback callback, Activity activity) {
        Bank bank = new Bank(config, callback);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, bank).commit();
        return bank;
    }
}
