// Placeholder (plain) of com.payu's Samsung payments activity that runs the wallet's recharge (extra isWalletRecharge)
// and answers it as an activity result: only WalletTopUpBottomSheet's recharge branch for a PlaceHolderActivity host,
// which no job reaches (nothing starts a PlaceHolderActivity), starts it.
package com.payu.ui.view.fragments.wallet;

import android.app.Activity;

public class SamsungPaymentsLauncherActivity extends Activity {
}
