// Compile-only stand-in for the valdano SDK's transaction activity, as DialogButtonListener's default
// branch uses it.
package com.valdano.intent.sdk.ui;

import androidx.appcompat.app.AppCompatActivity;

public class TransactionActivity extends AppCompatActivity {
    public TransactionCallback transactionCallback;
    public android.view.View h_3;

    public interface TransactionCallback {
        void onDialogDismissed();
    }
}
