/*
 * Binds the card number inputs, the standard field and the bajaj field, and turns their text and
 * focus events into PaymentViewModel updates. bindViews finds the views, hides the standard field
 * and issuer image for bajaj EMI, and attaches SeparatorTextWatchers that take this handler as
 * their ErrorCallback. It then focuses the fields and shows the keyboard. onError branches on the
 * view id, so one handler serves both fields. Other classes, such as CardNumberErrorObserver, read
 * the view fields this handler stores.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.base.models.EMIOption;
import com.payu.ui.R;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.MonitoringEditText;
import com.payu.ui.view.SeparatorTextWatcher;
import com.payu.ui.view.fragments.ErrorCallback;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.regex.Pattern;

public final class CardNumberHandler implements ErrorCallback, View.OnFocusChangeListener {

    /**
     * All view fields stay null until bindViews runs, and stay null afterwards if the layout lacks
     * the id.
     */
    public MonitoringEditText cardNumberEditText;
    public ConstraintLayout cardNumberContainer;
    public ImageView issuerImage;
    public EMIOption selectedEmiOption;
    public SeparatorTextWatcher cardNumberWatcher;
    public final PaymentViewModel viewModel;
    public SeparatorTextWatcher bajajCardNumberWatcher;
    public EditText bajajCardNumberEditText;
    public ImageView cameraIcon;
    public TextView cardNumberLabel;
    public TextView offerText;

    public CardNumberHandler(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The standard field hands its text straight to onCardNumberChanged. The bajaj field is
     * validated here instead: its error is cleared, the flag is set, and the proceed button is
     * refreshed from currentState.
     */
    @Override
    public void onError(int viewId, String errorMessage) {
        if (viewId == R.id.et_add_card) {
            viewModel.onCardNumberChanged(errorMessage);
        } else if (viewId == R.id.et_bajaj_card_no) {
            viewModel.cardNumberError.setValue(null);
            // "\\s" matches any whitespace character, so "1234 5678 9012" becomes "123456789012"
            // before it is checked.
            String cardNumber = Pattern.compile("\\s").matcher(errorMessage).replaceAll("");
            // The length test short-circuits, so an empty or all-whitespace input is invalid
            // without calling isValidBajajcardNumber.
            viewModel.isBajajCardNumberValid = cardNumber.length() > 0 && Utils.INSTANCE.isValidBajajcardNumber(cardNumber);
            viewModel.updateProceedButton(viewModel.currentState);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards any focus change without checking which view it came from. bindViews registers
        // this listener only on the standard card field.
        viewModel.onCardNumberFocusChanged(hasFocus);
    }

    public void bindViews(View view, boolean isBajajEMI) {

        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel);
        cardNumberEditText = view.findViewById(R.id.et_add_card);
        cardNumberContainer = view.findViewById(R.id.rlCardNumber);
        issuerImage = view.findViewById(R.id.iv_issuer_image);
        offerText = view.findViewById(R.id.tvOfferText);
        cameraIcon = view.findViewById(R.id.iv_camera_image);
        bajajCardNumberEditText = view.findViewById(R.id.et_bajaj_card_no);

        // Without bajaj EMI nothing is hidden here, and the bajaj field keeps its layout
        // visibility.
        if (isBajajEMI) {
            if (bajajCardNumberEditText != null)
                bajajCardNumberEditText.setVisibility(View.VISIBLE);

            if (cardNumberEditText != null)
                cardNumberEditText.setVisibility(View.GONE);

            if (issuerImage != null) {
                issuerImage.setVisibility(View.GONE);
            }
        }

        // The watchers are built even for a field that was just hidden, so both fields report
        // through onError whenever they exist.
        if (cardNumberEditText != null)
            cardNumberWatcher = new SeparatorTextWatcher(cardNumberEditText, 5, " ".charAt(0), this);
        if (bajajCardNumberEditText != null)
            bajajCardNumberWatcher = new SeparatorTextWatcher(bajajCardNumberEditText, 5, " ".charAt(0), this);
        if (cardNumberEditText != null) cardNumberEditText.addTextChangedListener(cardNumberWatcher);
        if (bajajCardNumberEditText != null) bajajCardNumberEditText.addTextChangedListener(bajajCardNumberWatcher);
        if (cardNumberEditText != null) {
            cardNumberEditText.requestFocus();
        }
        if (cardNumberEditText != null && cardNumberEditText.getId() == R.id.et_add_card) {
            viewModel.onCardNumberFocusChanged(true);
        }
        if (cardNumberEditText != null)
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(cardNumberEditText);
        // The bajaj field asks for focus after the standard field. When both exist it ends up
        // focused, and onCardNumberFocusChanged(true) is called once for each field.
        if (bajajCardNumberEditText != null) {
            bajajCardNumberEditText.requestFocus();
        }
        if (bajajCardNumberEditText != null && bajajCardNumberEditText.getId() == R.id.et_bajaj_card_no) {
            viewModel.onCardNumberFocusChanged(true);
        }
        if (bajajCardNumberEditText != null)
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(bajajCardNumberEditText);
        // Only the standard field gets the focus listener. Focus changes on the bajaj field do not
        // reach onFocusChange.
        if (cardNumberEditText == null) return;
        cardNumberEditText.setOnFocusChangeListener(this);
    }
}
