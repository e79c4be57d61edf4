package com.payu.ui.viewmodel

import android.os.CountDownTimer
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.PaymentOption

/** The OTP entry's state: D its log tag, q1 the OTP, N0 the seconds left, a1 the countdown, f_3 the option (no job of this app reaches it). */
class z0 {
    @JvmField var D: String = "OtpViewModel"
    @JvmField val q1 = MutableLiveData<Editable>()
    @JvmField val N0 = MutableLiveData<Int>()
    @JvmField var a1: CountDownTimer? = null
    @JvmField var f_3: PaymentOption? = null

    fun f0() {
    }
}
