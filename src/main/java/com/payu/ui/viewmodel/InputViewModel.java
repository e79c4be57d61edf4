package com.payu.ui.viewmodel;

import android.content.Context;
import android.text.InputType;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.base.models.UPIOption;
import com.payu.ui.ColorIds;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The state of the input screen (GlobalVaultFragment): what it asks for (the phone, then the OTP, that
 * unlock the saved options, or the phone or UPI id that a payment asks for), the checks of what the user
 * typed (the screen's text watcher, TextWatcherHost mode 1, runs those of the payment flow's state), and
 * the option that a verified input selects.
 */
public class InputViewModel extends ViewModel {
    private static final Pattern VPA = Pattern.compile("[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}");
    public Context context;
    public PaymentFlowState paymentFlowState;
    public PaymentType paymentType;
    public PaymentOption paymentOption;
    public ArrayList<PaymentOption> paymentOptions;
    public String enteredText;
    public boolean hasPreviousInput;
    /** Whether the screen unlocks the saved options, and whether it now asks for the OTP sent to the phone. */
    public boolean isVaultLogin;
    public boolean isOtpStep;
    public List<String> allHandles = new ArrayList<>();
    public final ArrayList<String> filteredHandles = new ArrayList<>();
    public final MutableLiveData<Boolean> isInputVerified = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showVerifyButton = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPhoneNumberValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showInfoText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isInputValid = new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMobileNumber = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSuggestions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phoneNumberEntered = new MutableLiveData<>();
    public final MutableLiveData<String> infoText = new MutableLiveData<>();
    public final MutableLiveData<Integer> infoTextColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> cursorPosition = new MutableLiveData<>();
    /** The screen's title and subtitle, the option's name and logo, and the input's type and longest length. */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> label = new MutableLiveData<>();
    public final MutableLiveData<ImageDetails> icon = new MutableLiveData<>();
    public final MutableLiveData<Integer> inputType = new MutableLiveData<>();
    public final MutableLiveData<Integer> maxLength = new MutableLiveData<>();
    /** A refused input shakes and its outline turns red (an Integer colour); a verified one takes the primary colour (a String). */
    public final MutableLiveData<Boolean> shake = new MutableLiveData<>();
    public final MutableLiveData<Object> strokeColor = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    /** An eligibility check is under way; Proceed was tapped before the input selected the option. */
    public final MutableLiveData<Boolean> verifying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentOptionError = new MutableLiveData<>();

    /**
     * Sets the screen up for the mode that the options screen opened it with: the unlock tile (no type)
     * asks for the user's phone; another mode asks for what its payment flow's state names, UPI for a UPI id.
     */
    public void start(Context context, PaymentMode mode, PaymentState paymentState) {
        this.context = context;
        paymentOptions = mode != null ? mode.getOptionDetail() : null;
        paymentOption = paymentOptions != null && !paymentOptions.isEmpty() ? paymentOptions.get(0) : null;
        PaymentType type = mode != null ? mode.getType() : null;
        isVaultLogin = type == null;
        // The UPI apps' mode asks for the UPI id that the payment collects from.
        paymentType = type == PaymentType.UPI_INTENT ? PaymentType.UPI : type;
        paymentFlowState = new PaymentFlowState(paymentState);
        showVerifyButton.setValue(Boolean.FALSE);
        boolean upi = paymentType == PaymentType.UPI;
        title.setValue(mode != null ? mode.getName() : null);
        subtitle.setValue(context.getString(upi ? R.string.payu_enter_vpa_id : R.string.payu_enter_mobile_number));
        inputType.setValue(upi ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        maxLength.setValue(upi ? 256 : 10);
        if (upi) {
            allHandles = Arrays.asList(context.getResources().getStringArray(R.array.payu_upi_handles));
            // Typing forward narrows the handles left, so the first '@' searches them all.
            filteredHandles.addAll(allHandles);
        }
        if (paymentOption != null && !isVaultLogin) {
            label.setValue(paymentOption.getBankName());
            SdkUiInitializer.INSTANCE.getApiLayer().getImageForPaymentOption(
                    new ImageParam(paymentOption, false, R.drawable.payu_placeholder), icon::postValue);
        }
    }

    /** The OTP step: the screen asks for the OTP sent to the phone, which the Verify action checks. */
    public void askForOtp(String phone) {
        isOtpStep = true;
        paymentFlowState = null;
        title.setValue(context.getString(R.string.payu_gv_enter_otp));
        subtitle.setValue(context.getString(R.string.payu_gv_otp_sent_to, phone));
        inputType.setValue(InputType.TYPE_CLASS_NUMBER);
        maxLength.setValue(6);
        isInputValid.setValue(Boolean.TRUE);
    }

    /**
     * The Verify action: the gateway checks the OTP; a UPI id must read name@handle and becomes the
     * option's, a phone must be a mobile number and becomes the option's. A refused input shakes and
     * shows why.
     */
    public void verify(PaymentViewModel2 paymentViewModel) {
        String input = enteredText == null ? "" : enteredText.trim();
        hideKeyboard.setValue(Boolean.TRUE);
        if (isOtpStep) {
            paymentViewModel.verifyOtp(input, null);
            return;
        }
        boolean vpa = paymentType == PaymentType.UPI && input.contains("@");
        if (!(vpa ? VPA.matcher(input).matches() : Utils.INSTANCE.isValidPhoneNumber(input))) {
            refuse(context.getString(vpa ? R.string.payu_invalid_vpa : R.string.payu_invalid_phone));
        } else if (paymentOption != null) {
            if (vpa && paymentOption instanceof UPIOption) {
                ((UPIOption) paymentOption).setVpa(input);
            } else {
                paymentOption.setPhoneNumber(input);
            }
            accept();
        }
    }

    /**
     * Asks the gateway whether the user of a mobile number is eligible for the option (an EMI's, a pay
     * later's); the eligibility already known for the same phone stands.
     */
    public void checkEligibility(PaymentOption paymentOption, String phoneNumber, Boolean isEligible) {
        if (!Utils.INSTANCE.isValidPhoneNumber(phoneNumber)) {
            return;
        }
        if (Boolean.TRUE.equals(isEligible) && phoneNumber.equals(paymentOption.getPhoneNumber())) {
            accept();
            return;
        }
        paymentOption.setPhoneNumber(phoneNumber);
        hideKeyboard.setValue(Boolean.TRUE);
        verifying.setValue(Boolean.TRUE);
        SdkUiInitializer.INSTANCE.getApiLayer().verifyEligibilityAPI(paymentOption, (eligible, message) -> {
            verifying.setValue(Boolean.FALSE);
            if (paymentOption instanceof EMIOption) {
                ((EMIOption) paymentOption).setEligible(eligible);
            } else if (paymentOption instanceof BnplOption) {
                ((BnplOption) paymentOption).setEligible(eligible);
            }
            if (eligible) {
                accept();
            } else {
                refuse(message != null && !message.isEmpty() ? message : context.getString(R.string.payu_not_eligible));
            }
        });
    }

    /** A UPI id whose handle is one of the suggestions: the suggestions go. */
    public void onHandleSelected(String vpa) {
        showSuggestions.setValue(Boolean.FALSE);
    }

    /** The input as the screen has it; when it is replayed (not typed) after the option is selected, the suggestions go. */
    public void onInputChanged(String text, boolean fromUser) {
        enteredText = text;
        if (!fromUser) {
            showSuggestions.setValue(Boolean.FALSE);
        }
    }

    private void accept() {
        errorText.setValue("");
        strokeColor.setValue("");
        isInputVerified.setValue(Boolean.TRUE);
    }

    private void refuse(String error) {
        errorText.setValue(error);
        strokeColor.setValue(ColorIds.payu_color_de350b);
        shake.setValue(Boolean.TRUE);
    }
}
