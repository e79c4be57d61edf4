// Stand-in for the Samsung payments host's activity that runs the wallet's recharge (extra isWalletRecharge)
// for a PlaceHolderActivity host and answers it as an activity result. No such host here, so it is plain.
package com.payu.ui.view.fragments.wallet;

import android.app.Activity;

public class SamsungPaymentsLauncherActivity extends Activity {
}
