/*
 * Links the Custom Tabs service binding to OtpAssistViewModel. On connect it stores the client on
 * the view model, calls K on the client's service, and then tries to open a session whose callback
 * wraps a NavigationCallback for the same view model. It stores that session, or null, and when a
 * session exists it passes the view model's acsUrl to the session's service through x. On
 * disconnect it clears both the client and the session.
 */
package com.payu.otpassist.viewmodel;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.customtabs.m;

// Warms up the Custom Tabs service on connection and pre-loads the ACS URL in a new session.
public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public final OtpAssistViewModel viewModel;

    public CustomTabsConnection(OtpAssistViewModel otpAssistViewModel) {
        this.viewModel = otpAssistViewModel;
    }

    @Override // androidx.browser.customtabs.CustomTabsServiceConnection
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        OtpAssistViewModel otpAssistViewModel = this.viewModel;
        otpAssistViewModel.customTabClient = client;
        // client.getClass() throws a NullPointerException here if the client is null, before
        // client.a is read.
        client.getClass();
        // A RemoteException from the remote call is swallowed, and the session is still attempted.
        try {
            client.a.K();
        } catch (RemoteException unused) {
        }
        CustomTabsSession session = null;
        // The client is read back from the view model. It was set just above and passed the null
        // check, so this branch runs.
        CustomTabsClient currentClient = otpAssistViewModel.customTabClient;
        if (currentClient != null) {
            NavigationCallback navigationCallback = new NavigationCallback(otpAssistViewModel);
            m sessionCallback = new m(navigationCallback);
            ICustomTabsService service = currentClient.a;
            try {
                // A session is made only when B returns true; a false result or a RemoteException
                // leaves session null.
                if (service.B(sessionCallback)) {
                    session = new CustomTabsSession(service, sessionCallback, currentClient.b);
                }
            } catch (RemoteException unused) {
            }
        }
        // The session is stored even when it is null, so a failed attempt overwrites any earlier
        // session held by the view model.
        otpAssistViewModel.customTabSession = session;
        if (session != null) {
            // Uri.parse throws on a null string, so acsUrl must already be set on the view model
            // when the service connects.
            Uri uri = Uri.parse(otpAssistViewModel.acsUrl);
            Bundle extras = session.a(null);
            try {
                session.b.x(session.c, uri, extras, null);
            } catch (RemoteException unused) {
            }
        }
    }

    @Override // androidx.browser.customtabs.CustomTabsServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        OtpAssistViewModel otpAssistViewModel = this.viewModel;
        otpAssistViewModel.customTabClient = null;
        otpAssistViewModel.customTabSession = null;
    }
}
