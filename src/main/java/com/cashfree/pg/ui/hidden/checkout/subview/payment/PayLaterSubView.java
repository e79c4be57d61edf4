/*
 * Builds the pay-later payment section. It inflates the section layout into the given parent,
 * tints the icon, text, phone field and save checkbox from the theme, and fills a three-column
 * grid with one tappable card per payment option. Taps on cards, the header row and the pay button
 * go to handler objects that receive this view. Phone edits go to a text watcher. Those handlers
 * therefore share its public fields, such as selected, saveEnabled, appCards, payButton and the
 * inputs. The pay button starts disabled, and highlightOption disables it again when given null.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.N;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.ActionClickListener;
import com.cashfree.pg.core.api.ui.ClickHandler;
import com.cashfree.pg.core.api.ui.ViewClickHandler;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowToggle;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.cashfree.pg.ui.hidden.utils.PaymentAppUrls;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class PayLaterSubView extends com.payu.payuanalytics.analytics.utils.a {

    public final View rootView;
    public final LinearLayoutCompat body;
    public final RelativeLayout modeRow;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final ArrowToggle arrow;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final List<PaymentOption> paymentOptions;
    public final CFTheme theme;
    public final CashfreeNativeCheckoutActivity activity;
    public boolean saveEnabled = true;
    public boolean selected = false;
    /**
     * Holds one card per payment option, in the same order as paymentOptions. Each card's tag is
     * its option object, which highlightOption compares by reference.
     */
    public final ArrayList<MaterialCardView> appCards = new ArrayList<>();

    public PayLaterSubView(
            ViewGroup parentView,
            List<PaymentOption> paymentOptions,
            OrderDetails orderDetails,
            Customer customer,
            CFTheme theme,
            CashfreeNativeCheckoutActivity activity)
    {
        // Inflating with a non-null parent attaches the layout to parentView and returns
        // parentView itself, so the later findViewById calls search the whole parent.
        this.rootView = LayoutInflater.from(parentView.getContext())
                .inflate(LayoutIds.cf_item_payment_mode_paylater, parentView);
        this.theme = theme;
        this.paymentOptions = paymentOptions;
        this.activity = activity;

        LinearLayoutCompat paylaterIcon = rootView.findViewById(ViewIds.view_paylater_ic);
        AppCompatImageView paylaterIconBg = rootView.findViewById(ViewIds.iv_paylater_ic);
        TextView payLaterText = rootView.findViewById(ViewIds.tv_paylater);

        modeRow = rootView.findViewById(ViewIds.rl_paylater_payment_mode);
        body = rootView.findViewById(ViewIds.ll_paylater_body);

        GridLayout appsGrid = rootView.findViewById(ViewIds.gl_cf_paylater_apps);
        phoneInput = rootView.findViewById(ViewIds.tie_paylater_phone);
        phoneLayout = rootView.findViewById(ViewIds.til_paylater_phone);

        AppCompatImageView arrowIcon = rootView.findViewById(ViewIds.iv_paylater_arrow);
        arrow = new ArrowToggle(arrowIcon, theme);

        payButton = rootView.findViewById(ViewIds.btn_paylater);
        saveCheckBox = rootView.findViewById(ViewIds.cb_pay_later_save);

        String tieContent = customer.getPhone();
        // The customer's phone is prefilled only when v.r returns false for it; otherwise the
        // field is left as inflated.
        if (!androidx.biometric.v.r(tieContent)) {
            phoneInput.setText(tieContent);
        }

        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Index 0 is the theme's navigation-bar colour and index 1 is gray. Index 0 gives the
        // solid icon tints, and the whole array feeds the enabled/disabled state list below.
        int[] colorStates = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList paylaterIconColorList = ColorStateList.valueOf(colorStates[0]);
        N.d.i(paylaterIcon, paylaterIconColorList);
        paylaterIconBg.setImageTintList(ColorStateList.valueOf(colorStates[0]));

        // Android uses the first state set that matches. An enabled field matches the first entry
        // and gets the theme colour; a disabled one matches only the negated entry and gets gray.
        int[][] stateSet = {
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        ColorStateList colorStateList = new ColorStateList(stateSet, colorStates);
        payLaterText.setTextColor(primaryTextColor);
        phoneLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
        phoneLayout.setHintTextColor(colorStateList);

        int[] checkBoxColors = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };
        int[][] checkBoxStates = {
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        ColorStateList checkBoxTint = new ColorStateList(checkBoxStates, checkBoxColors);
        saveCheckBox.setButtonTintList(checkBoxTint);

        // With three columns, seven options fill rows of 3, 3 and 1 cards.
        appsGrid.setColumnCount(3);
        payButton.setEnabled(false);
        this.appCards.clear();
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        for (PaymentOption option : paymentOptions) {
            // Inflating with a null parent drops the XML root's layout params, which is why grid
            // params are built and set explicitly below.
            View appView = inflater.inflate(LayoutIds.cf_item_paylater_option, null);
            MaterialCardView card = appView.findViewById(ViewIds.cv_app);
            card.setTag(option);
            card.setOnClickListener(appClickListener);
            CFNetworkImageView image = appView.findViewById(ViewIds.iv_cf_paylater_app);
            image.loadUrl(PaymentAppUrls.getUrlFromKey(option.getNick()), R.drawable.cf_ic_pay_later);
            TextView name = appView.findViewById(ViewIds.tv_name);
            name.setText(option.getSanitizedName());
            appCards.add(card);

            GridLayout.n params = new GridLayout.n();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.a();
            params.b_3 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1);
            appView.setLayoutParams(params);
            appsGrid.addView(appView);
        }

        // The three handlers are fields declared further down. Java runs field initializers before
        // the constructor body, so they are already set here and in the card loop above.
        modeRow.setOnClickListener(headerClickListener);
        payButton.setOnClickListener(submitClickListener);
        phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(this));

        // The dispatcher is registered before setChecked(true), so it sees this initial check if
        // the box was not already checked in the layout.
        MaterialCheckBox cb = saveCheckBox;
        cb.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        cb.setChecked(true);
    }

    /**
     * Reports whether the section is expanded, as tracked by selected.
     */
    @Override
    public final boolean g() {
        return selected;
    }

    /**
     * Opens the section without toggling: it shows the body, marks it selected, turns the arrow,
     * and tells the activity that pay later is the current mode.
     */
    @Override
    public final void h() {
        body.setVisibility(View.VISIBLE);
        selected = true;
        arrow.expand();
        activity.selectPaymentMode(PaymentMode.PAY_LATER);
    }

    /**
     * Clears the stroke of every card whose tag is not the very same option object, so an equal
     * but distinct instance is cleared too. The matching card's stroke is left unchanged. Passing
     * null clears every card and disables the pay button.
     */
    public final void highlightOption(PaymentOption paymentOption) {
        for (MaterialCardView card : appCards) {
            if (card.getTag() != paymentOption) {
                card.setStrokeColor(card.getContext().getColor(android.R.color.transparent));
            }
        }

        if (paymentOption == null) {
            payButton.setEnabled(false);
        }
    }

    public final ViewClickHandler appClickListener = new ViewClickHandler(this, 2);

    public final ClickHandler submitClickListener = new ClickHandler(this, 1);

    public final ActionClickListener headerClickListener = new ActionClickListener(this, 3);
}
