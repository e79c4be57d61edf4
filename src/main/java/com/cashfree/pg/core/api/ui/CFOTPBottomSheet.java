package com.cashfree.pg.core.api.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The sheet that asks for a card's OTP over the card payment's screen: submit it, have it sent
 * again, go to the bank's page instead, or cancel the payment. Submit is enabled once all the OTP's
 * digits are in (the watcher CFOTPBottomSheet$2).
 */
public class CFOTPBottomSheet extends BottomSheetDialog {
    final CFCoreModalActivity activity;
    final int otpLength;
    EditText otpInput;
    Button submitButton;
    private TextView messageView;

    public CFOTPBottomSheet(CFCoreModalActivity activity, int otpLength) {
        super(activity);
        this.activity = activity;
        this.otpLength = otpLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_otp);
        // Only the sheet's own buttons end it, so the payment's screen never stays without an outcome.
        setCancelable(false);
        otpInput = findViewById(R.id.et_otp);
        submitButton = findViewById(R.id.btn_submit_otp);
        messageView = findViewById(R.id.tv_otp_message);
        otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpLength)});
        otpInput.addTextChangedListener(new CFOTPBottomSheet$2(this));
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new ViewClickHandler(this, 0));
        findViewById(R.id.tv_resend_otp).setOnClickListener(new ClickHandler(this, 0));
        findViewById(R.id.btn_cancel_otp).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.tv_bank_page).setOnClickListener(new ActionClickListener(this, 0));
        setOnShowListener(new BottomSheetShowListener());
    }

    /** The server's word on the OTP (sent, sent again, or refused); a refused OTP can be submitted again. */
    void showMessage(String message) {
        messageView.setText(message);
        submitButton.setEnabled(otpInput.length() == otpLength);
    }

    /** Go to the bank's page. */
    public static void e(CFOTPBottomSheet sheet, View view) {
        sheet.activity.openBankPage();
    }

    /** Cancel. */
    public static void handleClick(CFOTPBottomSheet sheet, View view) {
        sheet.activity.cancel();
    }

    /** Resend: the old OTP goes, the new one is typed in. */
    public static void handleViewClick(CFOTPBottomSheet sheet, View view) {
        sheet.otpInput.setText("");
        sheet.activity.resendOtp();
    }

    /** Submit, once; the server's answer ends the payment or enables it again. */
    public static void handleButtonClick(CFOTPBottomSheet sheet, View view) {
        sheet.submitButton.setEnabled(false);
        sheet.activity.submitOtp(sheet.otpInput.getText().toString());
    }

    /** The sheet opens fully expanded, so the keyboard leaves its buttons in view. */
    public static void onDialogShown(DialogInterface dialog) {
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(sheet).r(BottomSheetBehavior.STATE_EXPANDED);
    }
}
