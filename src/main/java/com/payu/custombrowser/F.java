// Placeholder (plain, no job reaches it) of com.payu's custom-browser fragment (R8 name F), for a branch of a merged dispatcher that no job reaches.
package com.payu.custombrowser;

import android.content.Intent;

public class F extends androidx.fragment.app.Fragment {
    public void startActivityForResult(Intent intent, int requestCode) {
    }
}
