/*
 * Builds and runs the expandable card payment section, made up of holder name, card number,
 * expiry, CVV and a save-card box. The constructor inflates the layout into the parent, themes the
 * views and attaches one watcher or focus listener to each field. Every watcher ends by calling
 * the static updatePayButton, which checks all the fields in order and fills cardDetails only when
 * they all pass, enabling the pay button in the same step. expand and collapse show or hide the
 * body and, unless recording is allowed, turn the window's FLAG_SECURE on or off.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.N;
import androidx.core.view.W;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.ActionClickListener;
import com.cashfree.pg.core.api.ui.ViewClickHandler;
import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.CardCvvFocusListener;
import com.cashfree.pg.ui.hidden.checkout.adapter.CardExpiryFocusListener;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowToggle;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class CardPaymentModeView extends com.payu.payuanalytics.analytics.utils.a {
    public final CashfreeNativeCheckoutActivity activity;
    public final LinearLayoutCompat cardBody;
    public final ArrowToggle arrowController;
    public final TextInputLayout holderNameLayout;
    public final TextInputEditText holderNameInput;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText cardNumberInput;
    public final ImageView cardTypeIcon;
    public final TextView nfcWarning;
    public final View nfcLayout;
    public final TextInputLayout expiryLayout;
    public final TextInputEditText expiryInput;
    public final TextInputLayout cvvLayout;
    public final TextInputEditText cvvInput;
    public final MaterialCheckBox saveCardCheckBox;
    public final MaterialButton payButton;
    /**
     * Stays null until reset or updatePayButton runs. After that it holds empty strings unless the
     * last check found every field valid.
     */
    public CardDetails cardDetails;
    /**
     * Read from the feature config; when false, updateNfcState always hides the NFC row and its
     * warning.
     */
    public final boolean nfcReadEnabled;
    /**
     * Stays false when the config or its feature config is missing. In that case expand sets
     * FLAG_SECURE and collapse clears it.
     */
    public boolean recordingAllowed = false;

    /**
     * Set by expand and collapse and reported through g.
     */
    public boolean expanded = false;

    public CardPaymentModeView(
            ViewGroup parent,
            @NonNull OrderDetails orderDetails,
            @NonNull CFTheme theme,
            @Nullable final FeatureConfig config,
            @NonNull final CashfreeNativeCheckoutActivity activity) {
        // inflate with a non-null root attaches the layout to parent and returns parent itself, so
        // later lookups search the whole parent.
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cf_item_payment_mode_card, parent);
        this.activity = activity;

        RelativeLayout root = itemView.findViewById(ViewIds.rl_card_payment_mode);
        cardBody = itemView.findViewById(ViewIds.ll_card_body);
        LinearLayoutCompat cardImageContainer = itemView.findViewById(ViewIds.view_card_ic);
        AppCompatImageView cardIcon = itemView.findViewById(ViewIds.iv_card_ic);
        TextView cardTitleLabel = itemView.findViewById(ViewIds.tv_card);
        AppCompatImageView arrow = itemView.findViewById(ViewIds.iv_card_arrow);
        arrowController = new ArrowToggle(arrow, theme);

        holderNameLayout = itemView.findViewById(ViewIds.til_card_holder);
        holderNameInput = itemView.findViewById(ViewIds.tie_card_holder);

        cardNumberLayout = itemView.findViewById(ViewIds.til_card_number);
        cardNumberInput = itemView.findViewById(ViewIds.tie_card_number);
        cardTypeIcon = itemView.findViewById(ViewIds.iv_card_type);
        AppCompatImageView nfcIcon = itemView.findViewById(ViewIds.nfc_icon);
        TextView nfcText = itemView.findViewById(ViewIds.nfc_text);
        nfcWarning = itemView.findViewById(ViewIds.nfc_disabled_warning);
        nfcLayout = itemView.findViewById(ViewIds.nfc_layout);

        expiryLayout = itemView.findViewById(ViewIds.til_card_date);
        expiryInput = itemView.findViewById(ViewIds.tie_card_date);

        cvvLayout = itemView.findViewById(ViewIds.til_card_cvv);
        cvvInput = itemView.findViewById(ViewIds.tie_card_cvv);
        saveCardCheckBox = itemView.findViewById(ViewIds.cb_save_card);
        payButton = itemView.findViewById(ViewIds.btn_card);
        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Enabled views use the theme's navigation bar colour and disabled ones use gray; the
        // states and colours pair by index.
        final int[][] states =
                new int[][]{new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled}
                };

        final int[] colors =
                new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // A single-colour list in the theme colour, used for tints that do not change with state.
        ColorStateList textColorList = ColorStateList.valueOf(colors[0]);
        WeakHashMap<View, W> viewMap = N.a;
        N.d.i(cardImageContainer, textColorList);
        cardIcon.setImageTintList(textColorList);
        nfcIcon.setImageTintList(textColorList);
        holderNameLayout.setBoxStrokeColor(colors[0]);
        holderNameLayout.setHintTextColor(colorStateList);
        cardNumberLayout.setBoxStrokeColor(colors[0]);
        cardNumberLayout.setHintTextColor(colorStateList);
        expiryLayout.setBoxStrokeColor(colors[0]);
        expiryLayout.setHintTextColor(colorStateList);
        cvvLayout.setBoxStrokeColor(colors[0]);
        cvvLayout.setHintTextColor(colorStateList);
        cardTitleLabel.setTextColor(primaryTextColor);
        saveCardCheckBox.setButtonTintList(new ColorStateList(states, colors));

        // The form starts with the button disabled, the card icon hidden, no errors shown and the
        // box unchecked; only updatePayButton turns the button back on.
        payButton.setEnabled(false);
        cardTypeIcon.setVisibility(View.GONE);
        holderNameLayout.setErrorEnabled(false);
        cardNumberLayout.setErrorEnabled(false);
        expiryLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);
        saveCardCheckBox.setChecked(false);

        cardNumberInput.setOnFocusChangeListener(new CardExpiryFocusListener(this, 1));
        expiryInput.setOnFocusChangeListener(new CardCvvFocusListener(this, 1));
        // When the CVV field gains focus, showErrors(4) runs, which flags the holder, number and
        // expiry fields.
        cvvInput.setOnFocusChangeListener(new PaymentFocusChangeListener(this, 0));

        holderNameInput.addTextChangedListener(new GenericTextWatcher(this, 0));

        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(this));

        // A one-element array that ExpiryDateTextWatcher shares between beforeTextChanged and
        // afterTextChanged to compare text lengths.
        String[] previousText = new String[1];
        expiryInput.addTextChangedListener(new ExpiryDateTextWatcher(this, previousText));

        cvvInput.addTextChangedListener(new CvvTextWatcher(this));

        payButton.setOnClickListener(
                new ActionClickListener(
                        this,
                        2));

        root.setOnClickListener(
                new ViewClickHandler(
                        this,
                        1));

        // Without a config, or without its feature config, the save-card box is hidden and NFC
        // reading is turned off.
        if(config != null && config.getCFFeaturesConfig() != null) {
            if(!config.getCFFeaturesConfig().isFetchSavedCardEnabled()) {
                saveCardCheckBox.setVisibility(View.GONE);
            }
            nfcReadEnabled = config.getCFFeaturesConfig().isNfcCardReadEnabled();
            recordingAllowed = config.getCFFeaturesConfig().isRecordingAllowed();
        } else {
            saveCardCheckBox.setVisibility(View.GONE);
            nfcReadEnabled = false;
        }
    }


    /**
     * Accepts numbers shorter than 16 digits for the two shorter schemes. For example, a number
     * detected as AMEX with 15 sanitised digits returns true, and a DINERSCLUB number needs at
     * least 14 digits.
     */
    public boolean hasValidShortNumber() {
        String rawNumber = cardNumberInput.getText().toString();
        boolean isAmex = CardUtil.getCardType(rawNumber) == CardType.AMEX &&
                (CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 15);
        boolean isDiners = CardUtil.getCardType(rawNumber) == CardType.DINERSCLUB &&
                (CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 14);

        return isAmex || isDiners;
    }

    // Flags invalid fields ahead of the focused one (1 = holder, 2 = number, 3 = expiry, else all).
    public void showErrors(int errorItem) {
        // Each check sits inside the previous one. errorItem 1 flags nothing, 2 checks only the
        // holder, 3 checks holder and number, and any other value adds expiry, which is the last
        // field checked here.
        if (errorItem != 1) {
            if(holderNameInput.getText() == null || holderNameInput.getText().toString().trim().length() < 3) {
                holderNameLayout.setError("Enter card holder's name.");
                holderNameLayout.setErrorEnabled(true);
            }
            if (errorItem != 2) {
                // The number is flagged when it has fewer than 16 digits and does not qualify as a
                // shorter AMEX or Diners number.
                if((cardNumberInput.getText() == null || CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() < 16)
                        && !hasValidShortNumber()) {
                    cardNumberLayout.setError("Enter a valid card number.");
                    cardNumberLayout.setErrorEnabled(true);
                }
                if (errorItem != 3) {
                    if(expiryInput.getText() == null) {
                        expiryLayout.setError("Expiry in MM/YY.");
                        expiryLayout.setErrorEnabled(true);
                    } else {
                        String expiry = expiryInput.getText().toString();
                        // The length is checked before the date. For example, "12/2" gets the
                        // format message, while "13/25" passes the length test and gets the second
                        // message if isValidDateInMMYY rejects it.
                        if(expiry.length() != 5) {
                            expiryLayout.setError("Expiry in MM/YY.");
                            expiryLayout.setErrorEnabled(true);
                        } else if(!CardUtil.isValidDateInMMYY(expiry)) {
                            expiryLayout.setError("Enter valid date in MM/YY.");
                            expiryLayout.setErrorEnabled(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean g() {
        return expanded;
    }

    @Override
    public void h() {
        expand();
    }

    public void collapse() {
        cardBody.setVisibility(View.GONE);
        expanded = false;
        arrowController.collapse();
        Context context = cardBody.getContext();
        // FLAG_SECURE is removed only when recording is not allowed, mirroring expand; it is
        // touched only when the context is an Activity that has a window.
        if (context instanceof Activity && !recordingAllowed) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    public void expand() {
        cardBody.setVisibility(View.VISIBLE);
        expanded = true;
        arrowController.expand();
        // Tells the activity that card is now the active payment mode.
        activity.selectPaymentMode(PaymentMode.CARD);
        Context context = cardBody.getContext();
        if (context instanceof Activity && !recordingAllowed) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                // With FLAG_SECURE set, Android blocks screenshots and keeps the window off
                // non-secure displays while card data is on screen.
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Each setText fires that field's watchers, which clear errors and may rerun updatePayButton.
     * The explicit disable at the end keeps the button off either way.
     */
    public void reset() {
        cardDetails = new CardDetails();

        holderNameInput.setText("");
        holderNameLayout.setErrorEnabled(false);

        cardNumberInput.setText("");
        cardNumberLayout.setErrorEnabled(false);

        expiryInput.setText("");
        expiryLayout.setErrorEnabled(false);

        cvvInput.setText("");
        cvvLayout.setErrorEnabled(false);

        payButton.setEnabled(false);

        saveCardCheckBox.setChecked(false);
    }

    public void updateNfcState(NfcState state) {
        if (nfcReadEnabled) {
            // Only an NFC-enabled config reaches this switch. An enabled state shows the row
            // without the warning, a disabled state shows both, and an unavailable state hides the
            // row.
            switch (state) {
                case NFC_ENABLED:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcWarning.setVisibility(View.GONE);
                    return;
                case NFC_DISABLED:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcWarning.setVisibility(View.VISIBLE);
                    return;
                case NFC_UNAVAILABLE:
                    // The warning's own visibility is left as it was in this case.
                    nfcLayout.setVisibility(View.GONE);
                    return;
                default:
            }
        } else {
            nfcLayout.setVisibility(View.GONE);
            nfcWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from empty details and a disabled button, then returns at the first check that fails.
     * This means the button is enabled only when every check passes and cardDetails is filled.
     */
    public static void updatePayButton(CardPaymentModeView view) {
        view.cardDetails = new CardDetails();
        view.payButton.setEnabled(false);
        // The holder name needs at least 3 characters after trimming.
        if ((view.holderNameInput.getText() == null) || (view.holderNameInput.getText().toString().trim().length() < 3)) {
            return;
        }
        // The number passes with 16 or more sanitised digits, or as a shorter AMEX or Diners
        // number.
        if(!(view.cardNumberInput.getText() != null
                && CardUtil.getCardNumberSanitised(view.cardNumberInput.getText().toString()).length() >= 16) && !view.hasValidShortNumber()) {
            return;
        }
        if (view.expiryInput.getText() == null) {
            return;
        }
        String expiry = view.expiryInput.getText().toString();
        // The expiry must be exactly 5 characters and a valid MM/YY date, so the split below
        // always gets two parts.
        if(expiry.length() != 5 || !CardUtil.isValidDateInMMYY(expiry)) {
            return;
        }
        // The CVV needs at least 3 characters after trimming.
        if(view.cvvInput.getText() == null || view.cvvInput.getText().toString().trim().length() < 3) {
            return;
        }
        // The name and CVV are stored as typed, without trimming, while the number is stored
        // sanitised.
        view.cardDetails.cardHolderName = view.holderNameInput.getText().toString();
        view.cardDetails.cardNumber = CardUtil.getCardNumberSanitised(view.cardNumberInput.getText().toString());
        // For example, "08/27" splits into month "08" and year "27".
        String[] expiryDate = view.expiryInput.getText().toString().split("/");
        view.cardDetails.expiryMonth = expiryDate[0];
        view.cardDetails.expiryYear = expiryDate[1];
        view.cardDetails.cvv = view.cvvInput.getText().toString();
        view.payButton.setEnabled(true);
    }

    /**
     * Card values collected by updatePayButton; every field defaults to an empty string rather
     * than null.
     */
    public static final class CardDetails {
        public String cardHolderName = "";
        public String cardNumber = "";
        public String expiryMonth = "";
        public String expiryYear = "";
        public String cvv = "";
    }

    /**
     * Inputs to updateNfcState; each one sets a different combination of NFC row and warning
     * visibility.
     */
    public enum NfcState {
        NFC_UNAVAILABLE,
        NFC_ENABLED,
        NFC_DISABLED
    }
}
