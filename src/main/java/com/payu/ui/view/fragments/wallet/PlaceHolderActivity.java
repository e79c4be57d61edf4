// Placeholder (plain) of com.payu's Samsung payments host, the activity that shows the wallet's sheets outside the
// checkout: WalletTopUpBottomSheet's recharge branch for a sheet hosted in it (then through
// SamsungPaymentsLauncherActivity) uses it. Nothing starts it (the sheets sit in CheckoutActivity), so that branch is unreached.
package com.payu.ui.view.fragments.wallet;

import androidx.appcompat.app.AppCompatActivity;

public class PlaceHolderActivity extends AppCompatActivity {
}
