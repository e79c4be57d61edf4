/*
 * Inflates and themes the wallet section of the checkout: a collapsible body holding a phone
 * field, a save checkbox, a pay button and a grid with one card per PaymentOption. Each card
 * carries its PaymentOption as its tag and sends taps to appClickListener; the header and the pay
 * button use their own listener fields. The pay button starts disabled, and WalletPhoneWatcher
 * enables it only for a complete ten-character number, and only once the pay button has a tag. h
 * expands the body, marks the section selected and tells the activity that WALLET was chosen,
 * while resetSelection clears the highlight on every card except the chosen one.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.N;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.ClickDispatcher;
import com.cashfree.pg.core.api.ui.ClickHandler;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowToggle;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.cashfree.pg.ui.hidden.utils.ImageUrls;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class WalletPaymentModeView extends com.payu.payuanalytics.analytics.utils.a {
    public final View rootView;
    public final CashfreeNativeCheckoutActivity activity;
    public final CFTheme theme;
    public final List<PaymentOption> paymentOptions;

    public final TextInputEditText phoneInput;
    public final GridLayout appGrid;
    public final ArrowToggle arrow;
    public final TextInputLayout phoneLayout;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final LinearLayoutCompat body;
    public final RelativeLayout modeLayout;

    // State
    public boolean selected = false;
    /**
     * Starts true to match the setChecked(true) call at the end of the constructor; after that,
     * WalletSaveListener keeps it equal to the checkbox state.
     */
    public boolean saveChecked = true;

    public WalletPaymentModeView(
            @NonNull ViewGroup parent,
            @NonNull List<PaymentOption> paymentOptions,
            @NonNull OrderDetails orderDetails,
            @NonNull Customer customer,
            @NonNull CFTheme theme,
            @NonNull CashfreeNativeCheckoutActivity activity
    ) {
        // As in the UPI section, inflating with a non-null root returns parent itself, so rootView
        // is the parent and the lookups below search all of its children.
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cf_item_payment_mode_wallet, parent);
        this.theme = theme;
        this.paymentOptions = paymentOptions;
        this.activity = activity;

        LinearLayoutCompat walletHeaderIcon = this.rootView.findViewById(ViewIds.view_wallet_ic);
        ImageView ivWalletHeaderIcon = this.rootView.findViewById(ViewIds.iv_wallet_ic);
        RelativeLayout rlHeader = this.rootView.findViewById(ViewIds.rl_wallet_payment_mode);
        LinearLayoutCompat body = this.rootView.findViewById(ViewIds.ll_wallet_body);
        GridLayout appGrid = this.rootView.findViewById(ViewIds.gl_cf_wallet_apps);
        TextInputEditText phoneInput = this.rootView.findViewById(ViewIds.tie_wallet_phone);
        TextInputLayout phoneLayout = this.rootView.findViewById(ViewIds.til_wallet_phone);
        TextView tvWallet = this.rootView.findViewById(ViewIds.tv_wallet);
        ArrowToggle arrowToggle = new ArrowToggle(this.rootView.findViewById(ViewIds.iv_wallet_arrow), theme);
        MaterialButton payButton = this.rootView.findViewById(ViewIds.btn_wallet);
        MaterialCheckBox saveCheckBox = this.rootView.findViewById(ViewIds.cb_wallet_save);

        // Initialize
        this.modeLayout = rlHeader;
        this.body = body;
        this.appGrid = appGrid;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.arrow = arrowToggle;
        this.payButton = payButton;
        this.saveCheckBox = saveCheckBox;

        // The phone is written before WalletPhoneWatcher is attached, so the prefilled value is
        // neither trimmed nor used to enable the pay button until the text is edited.
        if(!androidx.biometric.v.r(customer.getPhone())) {
            this.phoneInput.setText(customer.getPhone());
        }

        // Button Theme
        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Color.parseColor throws IllegalArgumentException on an unparseable theme colour, so a
        // malformed theme makes construction fail.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int secondaryColor = Color.GRAY;
        int backgroundPrimaryColor = Color.parseColor(theme.getPrimaryTextColor());

        N.d.i(walletHeaderIcon, ColorStateList.valueOf(primaryColor));
        ivWalletHeaderIcon.setImageTintList(ColorStateList.valueOf(primaryColor));

        // Enabled views take the first colour of each pair below and disabled views the second,
        // because a ColorStateList uses its first matching state.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};

        tvWallet.setTextColor(backgroundPrimaryColor);

        this.phoneLayout.setBoxStrokeColor(primaryColor);
        this.phoneLayout.setHintTextColor(
                new ColorStateList(
                        states,
                        new int[]{
                                primaryColor,
                                secondaryColor
                        }));

        saveCheckBox.setButtonTintList(new ColorStateList(
                states,
                new int[]{
                        primaryColor,
                        secondaryColor
                }));

        // Clearing the grid first means it holds only the cards added in the loop below, one per
        // PaymentOption, in list order.
        this.appGrid.setColumnCount(3);
        this.appGrid.removeAllViews();

        // Starts disabled; only WalletPhoneWatcher's check shown in this package can enable it,
        // and resetSelection(null) disables it again.
        this.payButton.setEnabled(false);

        LayoutInflater layoutInflater = LayoutInflater.from(this.rootView.getContext());

        for (PaymentOption paymentOption : paymentOptions) {
            // Inflate layout appropriately
            View view = layoutInflater.inflate(LayoutIds.cf_item_wallet_option, null);

            MaterialCardView walletCard = view.findViewById(ViewIds.cv_app);
            // The PaymentOption object itself becomes the tag, and resetSelection compares tags
            // against it by reference.
            walletCard.setTag(paymentOption);
            walletCard.setOnClickListener(this.appClickListener);

            ((CFNetworkImageView) view.findViewById(ViewIds.iv_cf_wallet_app)).loadUrl(ImageUrls.getUrlFromKey(paymentOption.getNick()), R.drawable.cf_ic_wallet);
            ((TextView) view.findViewById(ViewIds.tv_name)).setText(paymentOption.getDisplay());

            // Placing subviews in grid
            GridLayout.n params = new GridLayout.n();

            // topMargin is in pixels, not dp.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;

            params.a();
            params.b_3 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);

            view.setLayoutParams(params);

            // Cards are appended in order, filling the three columns row by row.
            this.appGrid.addView(view);
        }

        // Listeners
        this.modeLayout.setOnClickListener(this.headerClickListener);

        // payClickListener, headerClickListener and appClickListener are field initializers, so
        // they are already set when the constructor body attaches them, even though they are
        // declared below it.
        this.payButton.setOnClickListener(this.payClickListener);

        this.phoneInput.addTextChangedListener(new WalletPhoneWatcher(this));

        MaterialCheckBox cbSave = this.saveCheckBox;
        cbSave.setOnCheckedChangeListener(new WalletSaveListener(this));
        // CompoundButton calls the listener only when the state changes, so it fires here only if
        // the layout starts the box unchecked; saveChecked is true either way.
        cbSave.setChecked(true);
    }

    // SETUP METHODS

    public final void resetSelection(@Nullable PaymentOption selectedOption) {
        // Removes the stroke from every card whose tag is not the selected option; a null
        // selection clears every card.
        for(int index = 0; index < this.appGrid.getChildCount(); index++) {
            View view = this.appGrid.getChildAt(index);

            // Skips grid children that are not FrameLayouts, so any other child never has its
            // stroke reset.
            if(!(view instanceof FrameLayout)) {
                continue;
            }

            // Uses != rather than equals, so only the same PaymentOption instance counts as
            // selected, not an equal copy.
            if(view.getTag() != selectedOption) {
                MaterialCardView walletCard = view.findViewById(ViewIds.cv_app);
                walletCard.setStrokeColor(walletCard.getContext().getColor(android.R.color.transparent));
            }
        }

        // A null selection also turns the pay button off, so a payment cannot start without a
        // chosen wallet.
        if(selectedOption == null) {
            this.payButton.setEnabled(false);
        }
    }

    // LISTENERS

    public final com.payu.ui.view.activities.a payClickListener = new com.payu.ui.view.activities.a(this, 2);

    /**
     * Attached to the header row in the constructor.
     */
    public final ClickDispatcher headerClickListener = new ClickDispatcher(this, 1);

    /**
     * Shared by every wallet card, each of which carries its own PaymentOption as its tag.
     */
    public final ClickHandler appClickListener = new ClickHandler(this, 2);

    @Override
    public final boolean g() {
        return this.selected;
    }

    @Override
    public final void h() {
        // Shows the body before the activity is told that WALLET was chosen, and each call flips
        // the arrow again even if the section was already selected.
        this.body.setVisibility(View.VISIBLE);

        this.selected = true;
        this.arrow.toggle();
        this.activity.selectPaymentMode(PaymentMode.WALLET);
    }
}
