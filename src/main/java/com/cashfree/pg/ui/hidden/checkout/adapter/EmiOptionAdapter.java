/*
 * Backs a RecyclerView that mixes two kinds of row for one EMI option. Each item is an
 * EmiDetailInfo whose view type picks either a plan row (one scheme's figures with a radio button)
 * or a card row (holder, number, expiry and CVV inputs with a pay button). selectedPosition is the
 * shared state: plan rows check their radio when their position equals it. Card rows do nothing
 * until it is set, then expand and show the total of the scheme at that index. The card form's
 * listeners and watchers call back into showFieldErrors and updatePayButton, which decide the
 * inline errors and whether paying is enabled.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.IEmiInfo;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class EmiOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EmiAdapterConfig config;
    public final EmiOption emiOption;
    /**
     * Rows in display order. Each element is cast to EmiDetailInfo when its type is read or the
     * row is bound.
     */
    public final ArrayList items;
    public final CFTheme theme;
    public final String currency;
    /**
     * -1 means no plan has been chosen, and card rows bind nothing while it is below 0. Plan rows
     * compare it with their adapter position, and card rows use the same number as an index into
     * emiOption's schemes.
     */
    public int selectedPosition = -1;

    /**
     * Shows one scheme's amount, months, interest and total, plus a radio whose tint follows its
     * checked state.
     */
    public static final class EmiPlanViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView amountText;
        public final AppCompatTextView interestText;
        public final AppCompatTextView monthsText;
        public final AppCompatRadioButton selectRadio;
        public final AppCompatTextView totalText;

        public EmiPlanViewHolder(View view, CFTheme theme) {
            super(view);
            this.amountText = (AppCompatTextView) view.findViewById(ViewIds.emi_plan_tv);
            this.monthsText = (AppCompatTextView) view.findViewById(ViewIds.emi_month_tv);
            this.interestText = (AppCompatTextView) view.findViewById(ViewIds.emi_interest_tv);
            this.totalText = (AppCompatTextView) view.findViewById(ViewIds.emi_cost_tv);
            this.selectRadio = (AppCompatRadioButton) view.findViewById(ViewIds.emi_selected_rb);
            // Index 0 pairs with the checked state and index 1 with unchecked, so a checked radio
            // uses the theme's navigation bar colour and an unchecked one uses gray.
            // Color.parseColor throws IllegalArgumentException if the theme string is not a colour
            // it can parse.
            int[] colors = {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
            this.selectRadio.setButtonTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, colors));
        }
    }

    /**
     * Owns the card entry form. The constructor attaches focus listeners to the number, expiry and
     * CVV fields, and a watcher to each of the four fields. All of them receive this holder, so
     * they can call back into showFieldErrors or updatePayButton.
     */
    public static final class EmiCardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat cardInfoBody;
        public final TextInputLayout cardDateLayout;
        public final TextInputEditText cardDateInput;
        public final TextInputLayout cardHolderLayout;
        public final TextInputEditText cardHolderInput;
        public final TextInputLayout cardNumberLayout;
        public final TextInputEditText cardNumberInput;
        public final ImageView cardTypeIcon;
        public final TextInputLayout cvvLayout;
        public final TextInputEditText cvvInput;
        public final MaterialButton payButton;

        public EmiCardViewHolder(View view, CFTheme theme) {
            super(view);
            this.cardInfoBody = (LinearLayoutCompat) view.findViewById(ViewIds.ll_card_info_body);
            this.cardHolderLayout = (TextInputLayout) view.findViewById(ViewIds.til_card_holder);
            this.cardHolderInput = (TextInputEditText) view.findViewById(ViewIds.tie_card_holder);
            this.cardNumberLayout = (TextInputLayout) view.findViewById(ViewIds.til_card_number);
            this.cardNumberInput = (TextInputEditText) view.findViewById(ViewIds.tie_card_number);
            this.cardTypeIcon = (ImageView) view.findViewById(ViewIds.iv_card_type);
            this.cardDateLayout = (TextInputLayout) view.findViewById(ViewIds.til_card_date);
            this.cardDateInput = (TextInputEditText) view.findViewById(ViewIds.tie_card_date);
            this.cvvLayout = (TextInputLayout) view.findViewById(ViewIds.til_card_cvv);
            this.cvvInput = (TextInputEditText) view.findViewById(ViewIds.tie_card_cvv);
            this.payButton = (MaterialButton) view.findViewById(ViewIds.btn_card);
            // Starts disabled. Only updatePayButton enables it, and only after all four fields
            // pass.
            this.payButton.setEnabled(false);
            this.cardTypeIcon.setVisibility(View.GONE);
            this.cardHolderLayout.setErrorEnabled(false);
            this.cardNumberLayout.setErrorEnabled(false);
            this.cardDateLayout.setErrorEnabled(false);
            this.cvvLayout.setErrorEnabled(false);
            int[] colors = {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
            // Hints follow the enabled state: the theme colour when enabled, gray when disabled.
            // The box stroke takes only the theme colour.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}}, colors);
            this.cardHolderLayout.setBoxStrokeColor(colors[0]);
            this.cardHolderLayout.setHintTextColor(colorStateList);
            this.cardNumberLayout.setBoxStrokeColor(colors[0]);
            this.cardNumberLayout.setHintTextColor(colorStateList);
            this.cardDateLayout.setBoxStrokeColor(colors[0]);
            this.cardDateLayout.setHintTextColor(colorStateList);
            this.cvvLayout.setBoxStrokeColor(colors[0]);
            this.cvvLayout.setHintTextColor(colorStateList);
            // Mode 0 selects the EMI-card branch in each focus listener.
            this.cardNumberInput.setOnFocusChangeListener(new CardNumberFocusListener(this, 0));
            this.cardDateInput.setOnFocusChangeListener(new CardExpiryFocusListener(this, 0));
            this.cvvInput.setOnFocusChangeListener(new CardCvvFocusListener(this, 0));
            this.cardHolderInput.addTextChangedListener(new CardHolderWatcher(this));
            this.cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
            // Shared by the expiry watcher's two callbacks. beforeTextChanged fills it before
            // afterTextChanged reads it.
            final String[] previousText = new String[1];
            this.cardDateInput.addTextChangedListener(new CardExpiryWatcher(this, previousText));
            this.cvvInput.addTextChangedListener(new CardCvvWatcher(this));
        }

        // AMEX and Diners Club numbers are shorter than 16 digits.
        public final boolean isCardNumberLengthValid() {
            // True only for AMEX with at least 15 sanitised digits or Diners Club with at least
            // 14. Every other type returns false, so callers pair it with a separate 16-digit
            // check. A 15-digit AMEX number gives true; a 15-digit number of any other type gives
            // false.
            return (CardUtil.getCardType(this.cardNumberInput.getText().toString()) == CardType.AMEX && CardUtil.getCardNumberSanitised(this.cardNumberInput.getText().toString()).length() >= 15) || (CardUtil.getCardType(this.cardNumberInput.getText().toString()) == CardType.DINERSCLUB && CardUtil.getCardNumberSanitised(this.cardNumberInput.getText().toString()).length() >= 14);
        }

        // Shows errors for the fields before the focused one (1 holder, 2 number, 3 expiry, 4 CVV).
        public final void showFieldErrors(int step) {
            if (step == 1) {
                return;
            }
            // The name needs at least three characters after trimming, so " Al " trims to "Al" and
            // is flagged.
            if (this.cardHolderInput.getText() == null || this.cardHolderInput.getText().toString().trim().length() < 3) {
                this.cardHolderLayout.setError("Enter card holder's name.");
                this.cardHolderLayout.setErrorEnabled(true);
            }
            // Each early return stops before the field that now has focus, so fields after it are
            // never flagged early.
            if (step == 2) {
                return;
            }
            // Passes with 16 or more sanitised digits of any type, or with the shorter AMEX or
            // Diners Club lengths. A 14-digit Diners Club number passes; a 14-digit number of
            // another type is flagged.
            if (!(this.cardNumberInput.getText() != null && CardUtil.getCardNumberSanitised(this.cardNumberInput.getText().toString()).length() >= 16) && !isCardNumberLengthValid()) {
                this.cardNumberLayout.setError("Enter a valid card number.");
                this.cardNumberLayout.setErrorEnabled(true);
            }
            if (step == 3) {
                return;
            }
            // The CVV is not validated in this method; only updatePayButton checks it.
            if (this.cardDateInput.getText() == null) {
                this.cardDateLayout.setError("Expiry in MM/YY.");
                this.cardDateLayout.setErrorEnabled(true);
            } else {
                String expiry = this.cardDateInput.getText().toString();
                // A partial entry such as "12/" fails on length and gets the format message. Only
                // a five-character value reaches isValidDateInMMYY, and a failure there gets the
                // second message.
                if (expiry.length() != 5) {
                    this.cardDateLayout.setError("Expiry in MM/YY.");
                    this.cardDateLayout.setErrorEnabled(true);
                } else if (!CardUtil.isValidDateInMMYY(expiry)) {
                    this.cardDateLayout.setError("Enter valid date in MM/YY.");
                    this.cardDateLayout.setErrorEnabled(true);
                }
            }
        }

        /**
         * Disables the button first, then returns at the first field that fails, so the button
         * ends enabled only when holder, number, expiry and CVV all pass. The first three checks
         * match showFieldErrors. Every watcher calls this after a settled edit.
         */
        public static void updatePayButton(EmiCardViewHolder emiCardViewHolder) {
            emiCardViewHolder.payButton.setEnabled(false);
            if (emiCardViewHolder.cardHolderInput.getText() == null || emiCardViewHolder.cardHolderInput.getText().toString().trim().length() < 3) {
                return;
            }
            // Same number rule as showFieldErrors: fewer than 16 digits is accepted only for AMEX
            // from 15 digits or Diners Club from 14.
            if ((emiCardViewHolder.cardNumberInput.getText() == null || CardUtil.getCardNumberSanitised(emiCardViewHolder.cardNumberInput.getText().toString()).length() < 16) && !emiCardViewHolder.isCardNumberLengthValid()) {
                return;
            }
            if (emiCardViewHolder.cardDateInput.getText() == null) {
                return;
            }
            String expiry = emiCardViewHolder.cardDateInput.getText().toString();
            if (expiry.length() != 5 || !CardUtil.isValidDateInMMYY(expiry)) {
                return;
            }
            // Only a minimum trimmed length is checked, so "12" keeps the button disabled while
            // "123" or "1234" passes.
            if (emiCardViewHolder.cvvInput.getText() == null || emiCardViewHolder.cvvInput.getText().toString().trim().length() < 3) {
                return;
            }
            emiCardViewHolder.payButton.setEnabled(true);
        }
    }

    public EmiOptionAdapter(CFTheme theme, EmiOption emiOption, ArrayList items, String currency) {
        this.theme = theme;
        this.emiOption = emiOption;
        this.items = items;
        this.currency = currency;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Any view type other than EMICard maps to the plan ordinal, so onCreateViewHolder only
        // ever receives the two ordinals it handles.
        switch (((EmiDetailInfo) this.items.get(position)).getEmiViewType()) {
            case EMICard:
                return EMIViewType.EMICard.ordinal();
            default:
                return EMIViewType.EMIPlan.ordinal();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        EMIViewType emiViewType = ((EmiDetailInfo) this.items.get(adapterPosition)).getEmiViewType();
        IEmiInfo emiInfo = ((EmiDetailInfo) this.items.get(adapterPosition)).getEmiInfo();
        switch (emiViewType) {
            case EMIPlan: {
                EmiPlan emiPlan = (EmiPlan) emiInfo;
                EmiPlanViewHolder emiPlanViewHolder = (EmiPlanViewHolder) holder;
                Scheme scheme = emiPlan.getScheme();
                // Values are shown in their raw string form, with no currency formatting.
                emiPlanViewHolder.amountText.setText("" + scheme.getEmiAmount());
                emiPlanViewHolder.monthsText.setText("" + scheme.getMonths());
                emiPlanViewHolder.interestText.setText("" + scheme.getInterest());
                emiPlanViewHolder.totalText.setText("" + scheme.getTotalAmount());
                // Only the row whose position equals selectedPosition is checked, so rebinding
                // after the selection changes updates every radio.
                emiPlanViewHolder.selectRadio.setChecked(adapterPosition == this.selectedPosition);
                // Replaces any listener left from an earlier bind of this recycled holder, using
                // the row's current position.
                emiPlanViewHolder.selectRadio.setOnClickListener(new EmiSchemeClickListener(this, emiPlanViewHolder.getAdapterPosition()));
                return;
            }
            case EMICard: {
                EmiCardViewHolder emiCardViewHolder = (EmiCardViewHolder) holder;
                // With no plan chosen, the card row is left untouched: not expanded and the button
                // not restyled.
                if (this.selectedPosition <= -1) {
                    return;
                }
                // Expands the body once; later binds skip this because it is already visible.
                // Nothing in this adapter collapses it again.
                if (emiCardViewHolder.cardInfoBody.getVisibility() != View.VISIBLE) {
                    emiCardViewHolder.itemView.setActivated(true);
                    emiCardViewHolder.cardInfoBody.setVisibility(View.VISIBLE);
                }
                // The number that marks the checked plan row also picks the scheme here, so plan
                // rows and schemes share indices.
                Scheme selectedScheme = this.emiOption.getSchemes().get(this.selectedPosition);
                // The button label carries the selected scheme's total amount in the adapter's
                // currency.
                ButtonStyler.styleAmountButton(emiCardViewHolder.payButton, this.currency, selectedScheme.getTotalAmount(), this.theme);
                emiCardViewHolder.payButton.setOnClickListener(new EmiCardPayClickListener(this, emiCardViewHolder, selectedScheme));
                break;
            }
            default:
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        // Partial bind for card rows. If the first payload is a Double, only the pay button amount
        // is restyled and no full rebind happens. A card-row payload of any other type does
        // nothing. Empty payloads and plan rows fall through to the default, which does a full
        // onBindViewHolder.
        if (!list.isEmpty() && (holder instanceof EmiCardViewHolder)) {
            if (list.get(0) instanceof Double) {
                ButtonStyler.styleAmountButton(((EmiCardViewHolder) holder).payButton, this.currency, ((Double) list.get(0)).doubleValue(), this.theme);
            }
        } else {
            super.onBindViewHolder(holder, position, list);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the plan layout for the EMIPlan ordinal and the card layout for every other
        // value.
        if (viewType == EMIViewType.EMIPlan.ordinal()) {
            return new EmiPlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cf_dialog_item_emi_option_info, viewGroup, false), this.theme);
        }
        return new EmiCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cf_item_payment_mode_card_emi, viewGroup, false), this.theme);
    }
}
