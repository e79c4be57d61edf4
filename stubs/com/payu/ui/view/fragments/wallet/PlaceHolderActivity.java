// Stand-in for the Samsung payments host's activity that shows the wallet's sheets outside the checkout;
// there the top-up sheet recharges through SamsungPaymentsLauncherActivity. No such host here, so it is plain.
package com.payu.ui.view.fragments.wallet;

import androidx.appcompat.app.AppCompatActivity;

public class PlaceHolderActivity extends AppCompatActivity {
}
