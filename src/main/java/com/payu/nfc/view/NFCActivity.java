// Placeholder of the NFC card reader screen that only a branch of a merged dispatcher that no job reaches uses (media3 audio l, the NFC result): w shows the read status.
package com.payu.nfc.view;

public class NFCActivity extends androidx.appcompat.app.AppCompatActivity {
    public static Object b_3;

    public void w(int layoutId, int iconId, int textId, boolean retry) {
    }
}
