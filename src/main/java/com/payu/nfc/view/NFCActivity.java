package com.payu.nfc.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.nfc.reader.NfcCardReader;
import com.payu.ui.R;

/**
 * Reads a card held against the phone: while it waits it asks the user to hold the card there; the
 * card's number and expiry go to the reader's success branch (androidx.media3.exoplayer.audio.l,
 * kind 5), which shows the success state here and fills the card-entry screen.
 */
public class NFCActivity extends Activity {
    /** Its log tag (R8 name b_3). */
    public static String b_3 = "NFCActivity";
    private View status;
    private ImageView icon;
    private TextView text;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payu_nfc_reader);
        status = findViewById(R.id.llNfcStatus);
        icon = findViewById(R.id.ivNfcStatus);
        text = findViewById(R.id.tvNfcStatus);
        progress = findViewById(R.id.pbNfcReading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NfcCardReader.startReading((number, month, expiry) -> runOnUiThread(
                new androidx.media3.exoplayer.audio.l(5, this, new com.payu.nfc.model.a(number, month, expiry))));
    }

    @Override
    protected void onPause() {
        NfcCardReader.stopReading();
        super.onPause();
    }

    /** Shows a state of the read: its background, icon and text, and whether it is still reading. */
    public void w(int background, int statusIcon, int statusText, boolean reading) {
        status.setBackgroundResource(background);
        icon.setImageResource(statusIcon);
        text.setText(statusText);
        progress.setVisibility(reading ? View.VISIBLE : View.GONE);
    }
}
