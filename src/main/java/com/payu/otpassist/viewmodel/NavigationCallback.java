/*
 * Feeds Custom Tabs session callbacks back into OtpAssistViewModel. An "onOpenInBrowser" extra
 * callback sets isCustomTabOpen, and each navigation event code overwrites lastResponseCode, so
 * the view model holds only the latest event.
 */
package com.payu.otpassist.viewmodel;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

// Tracks Custom Tabs navigation events and the open-in-browser action.
public final class NavigationCallback extends CustomTabsCallback {
    public final OtpAssistViewModel viewModel;

    public NavigationCallback(OtpAssistViewModel otpAssistViewModel) {
        this.viewModel = otpAssistViewModel;
    }

    @Override // androidx.browser.customtabs.CustomTabsCallback
    public final void extraCallback(String callbackName, Bundle bundle) {
        super.extraCallback(callbackName, bundle);
        // Any other callback name only reaches the superclass and leaves the view model unchanged.
        if (callbackName.equals("onOpenInBrowser")) {
            this.viewModel.isCustomTabOpen = true;
        }
    }

    @Override // androidx.browser.customtabs.CustomTabsCallback
    public final void onNavigationEvent(int navigationEvent, Bundle bundle) {
        this.viewModel.lastResponseCode = navigationEvent;
    }
}
