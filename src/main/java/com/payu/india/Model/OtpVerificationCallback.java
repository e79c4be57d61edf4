/*
 * Receives the result of an OTP verification as an OnGVQuickPayListener and turns it into updates
 * on a PaymentViewModel2. onError hides the progress indicator, decrements the attempt counter for
 * codes 106 and 107 and sets the error text, or closes the OTP flow once attempts run out.
 * onSuccess runs the optional onVerified callback, cancels the resend timer and saves the returned
 * token and consent. The Object fields are cast per use: in the callbacks, viewModel is a
 * PaymentViewModel2, onVerified is a Function0 or null, and userConsent is a Boolean or null,
 * while toJson reads them as strings.
 */
package com.payu.india.Model;

import android.os.CountDownTimer;
import android.util.Log;

import com.payu.base.listeners.OnGVQuickPayListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.InternalConfig;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.Event;
import com.payu.ui.viewmodel.PaymentViewModel2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiModeAdapter;

public final class OtpVerificationCallback implements OnGVQuickPayListener {

    /**
     * toJson sends this as "email", and on success it is used as the owner of the stored token.
     */
    public String userEmail;
    public Object viewModel;
    public Object onVerified;
    public Object userConsent;

    // When used as a request body, the object fields hold the phone number, user token and logged-in phone number
    public JSONObject toJson() {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("email", this.userEmail);
            rootObject.put("phoneNo", (String) this.viewModel);
            String userToken = (String) this.onVerified;
            // A null token leaves the key out.
            if (userToken != null) {
                rootObject.put("userToken", userToken);
            }
            String loggedInPhoneNumber = (String) this.userConsent;
            if (loggedInPhoneNumber != null) {
                // Null, empty and whitespace-only numbers are all left out; a number with spaces
                // around it is sent untrimmed.
                if (!loggedInPhoneNumber.trim().isEmpty()) {
                    rootObject.put("loggedInPhoneNumber", loggedInPhoneNumber);
                }
            }
        } catch (JSONException e) {
            MultiModeAdapter.logJsonError(e, new StringBuilder("IOException "), OtpVerificationCallback.class.getSimpleName());
        }
        return rootObject;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // A null message skips the analytics and code checks, and goes straight to the generic
        // failure message at the end.
        String errorMessage = errorResponse.getErrorMessage();
        PaymentViewModel2 paymentViewModel2 = (PaymentViewModel2) this.viewModel;
        // The answer came, so the check's progress goes, whatever the error.
        paymentViewModel2.otpProgressVisible.postValue(Boolean.FALSE);
        if (errorMessage != null) {
            AnalyticsUtils.INSTANCE.logOtpSubmission$one_payu_ui_sdk_android_release(paymentViewModel2.application, "OTP Authentication Final Status", "Failed");
            AnalyticsUtils.INSTANCE.logOtpSubmissionForKibana$one_payu_ui_sdk_android_release(paymentViewModel2.application, "OTP Authentication Final Status", "Failed");
            Integer errorCode = errorResponse.getErrorCode();
            // Only these two codes use up an attempt. Any other code, or a null code, goes to the
            // generic failure message below and leaves the counter unchanged.
            if ((errorCode != null && errorCode.intValue() == 107) || (errorCode != null && errorCode.intValue() == 106)) {
                // With no attempts left, the counter resets to 3 for the next round and the OTP UI
                // closes. It is hidden directly when there is no onVerified callback, and
                // otherwise closed through the limit-exhausted and dismiss events. Each wrong OTP
                // uses up an attempt, so the third ends here.
                paymentViewModel2.otpAttemptsLeft--;
                // Worked example: starting from 3, two such errors leave 2 and then 1 and post the
                // attempts message; the third reaches 0 and takes this branch.
                if (paymentViewModel2.otpAttemptsLeft == 0) {
                    Log.d(paymentViewModel2.tag, "VERIFY_OTP_ATTEMPT_EXCEED");
                    // The counter is reset before the UI closes, so a later OTP round starts with
                    // three attempts again.
                    paymentViewModel2.otpAttemptsLeft = 3;
                    if (((Function0) this.onVerified) == null) {
                        paymentViewModel2.otpViewVisible.postValue(Boolean.FALSE);
                        paymentViewModel2.otpProgressVisible.postValue(Boolean.FALSE);
                    } else {
                        paymentViewModel2.otpLimitExhaustedEvent.setValue(new Event(new Pair(Boolean.TRUE, paymentViewModel2.application.getString(StringIds.otp_verification_limit_exhausted_please_try_again))));
                        paymentViewModel2.dismissOtpEvent.setValue(new Event(Boolean.TRUE));
                    }
                    // The timer is cancelled on both close paths, and both returns below end
                    // onError whether or not a timer exists.
                    CountDownTimer countDownTimer = paymentViewModel2.resendOtpTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        return;
                    }
                    return;
                }
                Log.d(paymentViewModel2.tag, "VERIFY_OTP_INCORRECT");
                // The message shows the attempts left.
                paymentViewModel2.otpErrorMessage.postValue(paymentViewModel2.application.getResources().getString(StringIds.payu_otp_attempts, "" + paymentViewModel2.otpAttemptsLeft));
                return;
            }
            // This path is reached for a non-null message with any other code.
            Log.d(paymentViewModel2.tag, "VERIFY_OTP_FAILURE");
            paymentViewModel2.otpErrorMessage.postValue(paymentViewModel2.application.getResources().getString(StringIds.payu_couldnt_fetch_details));
            return;
        }
        Log.d(paymentViewModel2.tag, "VERIFY_OTP_FAILURE");
        paymentViewModel2.otpErrorMessage.postValue(paymentViewModel2.application.getResources().getString(StringIds.payu_couldnt_fetch_details));
    }

    @Override
    public void onSuccess(Object result) {
        PaymentViewModel2 paymentViewModel2 = (PaymentViewModel2) this.viewModel;
        Log.d(paymentViewModel2.tag, "GV_VERIFY_OTP_SUCCESS");
        // The callback runs before the timer is cancelled and before the token is stored; a null
        // callback is skipped.
        Function0 onVerifiedCallback = (Function0) this.onVerified;
        if (onVerifiedCallback != null) {
            onVerifiedCallback.invoke();
        }
        CountDownTimer countDownTimer = paymentViewModel2.resendOtpTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // result must be a String, and it is stored as the token under userEmail.
        String tokenKey = (String) result;
        Utils.INSTANCE.storeGlobalVaultUserToken(paymentViewModel2.application, tokenKey, this.userEmail);
        // Consent is stored and passed to the view model only when it is given; a null value skips
        // both calls.
        Boolean consent = (Boolean) this.userConsent;
        if (consent != null) {
            Utils.INSTANCE.storeUserConsent(paymentViewModel2.application, consent);
            paymentViewModel2.updateUserConsent(consent);
        }
        // This is set on every success, after the token and consent are saved, from the current
        // InternalConfig setting.
        paymentViewModel2.quickPayEnabled.setValue(InternalConfig.INSTANCE.isQuickPayEnabled());
    }
}
