package androidx.compose.ui.node;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.ui.R;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.view.fragments.PaymentOptionFragment;

/**
 * The pay-later tile's eligibility answer (R8 placed it in this package): hands it to the sheet,
 * with the gateway's message, or a plain one, when the user is not eligible.
 */
public final class n0 implements VerifyServiceListener {
    public final PaymentOptionFragment fragment;
    public final VerificationResultListener listener;

    public n0(PaymentOptionFragment fragment, VerificationResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void eligibilityDetails(boolean isEligible, String message) {
        String error = message != null && !message.isEmpty() ? message : fragment.getString(R.string.payu_not_eligible);
        listener.onVerificationResult(isEligible, isEligible ? null : error);
    }
}
