package androidx.constraintlayout.core;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * Shows the EMI screen's verification error (R8 name c): a the error's text, b its layout, c the
 * observer while the view is bound (a(owner) binds it).
 */
public final class c {
    public final PaymentViewModel viewModel;
    public TextView a;
    public View b;
    public Observer<String> c;

    public c(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void a(LifecycleOwner owner) {
        c = error -> {
            if (a != null) {
                a.setText(error);
            }
            if (b != null) {
                b.setVisibility(error == null ? View.GONE : View.VISIBLE);
            }
        };
        viewModel.verifyError.observe(owner, c);
    }
}
