package com.payu.otpassist

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cashfree.pg.core.api.ui.DialogButtonListener
import com.payu.otpassist.viewmodel.OtpAssistViewModel

/**
 * Full-screen OTP assist, started by PayUOtpAssist.open: hosts OtpAssistFragment, asks before the
 * back key cancels the payment, and closes when the status poll brings it back with "response".
 */
internal class PayUOtpAssistActivity : AppCompatActivity() {
    @JvmField
    var viewModel: OtpAssistViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payu_activity_otp_assist)
        if (savedInstanceState == null) {
            val fragment = OtpAssistFragment(null).apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.payu_otp_container, fragment).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AlertDialog.Builder(this).setMessage(R.string.payu_otp_cancel_payment)
            .setPositiveButton(R.string.payu_otp_yes, DialogButtonListener(this, 1))
            .setNegativeButton(R.string.payu_otp_no, DialogButtonListener(this, 1)).show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("response")) viewModel?.cancelTimers()
    }
}
