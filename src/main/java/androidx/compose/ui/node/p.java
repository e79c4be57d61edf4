package androidx.compose.ui.node;

import android.view.View;
import android.widget.EditText;

import com.payu.base.models.UPIOption;
import com.payu.ui.R;
import com.payu.ui.ViewIds;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.fragments.PaymentOptionFragment;

import java.util.regex.Pattern;

/**
 * The UPI tile's sheet check (R8 placed it in this package): the UPI id (VPA) that the user entered
 * must read name@handle; a valid one becomes the option's VPA, which the payment collects from.
 */
public final class p implements BottomSheetVerificationListener {
    private static final Pattern VPA = Pattern.compile("[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}");
    public final Object fragment;
    public final Object upiOption;

    public p(Object paymentOptionFragment, Object upiOption) {
        this.fragment = paymentOptionFragment;
        this.upiOption = upiOption;
    }

    @Override
    public void onClick(View view, VerificationResultListener verificationResultListener) {
        PaymentOptionFragment paymentOptionFragment = (PaymentOptionFragment) fragment;
        ViewUtils.hideSoftKeyboard(paymentOptionFragment.requireActivity());
        EditText input = view.findViewById(ViewIds.etPhoneAndUPI);
        String vpa = input.getText().toString().trim();
        boolean valid = VPA.matcher(vpa).matches();
        if (valid) {
            ((UPIOption) upiOption).setVpa(vpa);
        }
        verificationResultListener.onVerificationResult(valid, valid ? null : paymentOptionFragment.getString(R.string.payu_invalid_vpa));
    }
}
