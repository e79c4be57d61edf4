/*
 * Inflates and themes the UPI section of the checkout: a header that expands a body, a VPA collect
 * card shown on request, a QR card shown on request, and a grid of UPI apps. The constructor looks
 * up every widget once, colours them from the CFTheme, and attaches listeners that all receive
 * this instance; the QR card and the pay button share one CheckoutDialogActionListener. g reports
 * the selected flag, and h sets it, reveals the body, tells the activity that UPI_INTENT was
 * chosen and flips the arrow. resetSelection clears highlights and the VPA text when another
 * choice wins, and setupAppGrid orders the apps before passing them to the UI thread.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.N;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.FocusChangeDispatcher;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.ArrayIds;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.ActionClickListener;
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogActionListener;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowToggle;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UpiPaymentModeView extends com.payu.payuanalytics.analytics.utils.a {
    public final View rootView;
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    public final LayoutInflater inflater;

    public final TextInputEditText vpaInput;
    public final GridLayout appGrid;

    public final ArrowToggle arrow;
    public final ArrowToggle collectArrow;
    public final TextInputLayout vpaLayout;
    public final MaterialCardView collectCard;
    public final ConstraintLayout collectHeader;
    public final ConstraintLayout collectBody;
    public final LinearLayoutCompat upiBody;
    public final MaterialButton payButton;

    // State
    public boolean active = true;
    /**
     * Starts false and only h sets it; no method in this class sets it back, so once expanded the
     * section keeps reporting itself as selected through g.
     */
    public boolean selected = false;
    /**
     * Cards that resetSelection compares with the chosen id through their tags; each tag must be a
     * String, because the loop casts it without checking.
     */
    public final ArrayList<MaterialCardView> modeCards = new ArrayList<>();
    /**
     * As a field initializer it already exists when the constructor body runs, so the constructor
     * can attach this same instance to both the QR card and the pay button.
     */
    public final CheckoutDialogActionListener clickListener = new CheckoutDialogActionListener(this, 1);

    /**
     * Immutable marker set as a view tag to say which payment mode a clickable view stands for;
     * the QR card gets one with only the mode set and null label, code and extra.
     */
    public static final class PaymentModeTag {
        public final PaymentMode mode;
        public final String label;
        public final String code;
        public final String extra;

        public PaymentModeTag(PaymentMode mode, String label, String code, String extra) {
            this.mode = mode;
            this.label = label;
            this.code = code;
            this.extra = extra;
        }
    }


    public UpiPaymentModeView(
            @NonNull ViewGroup parent,
            @NonNull OrderDetails orderDetails,
            boolean enableCollect,
            boolean enableQR,
            @NonNull CFTheme theme,
            @NonNull ArrayList<CFUPIApp> upiApps,
            @NonNull CashfreeNativeCheckoutActivity activity
    ) {
        // With a non-null root, LayoutInflater.inflate attaches the layout to parent and returns
        // parent itself, so rootView is the parent and every findViewById below searches all of
        // parent's children.
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cf_item_payment_mode_upi, parent);
        this.activity = activity;
        this.orderDetails = orderDetails;
        // Built from rootView's context, which is the parent's context, so views it inflates get
        // the same theme as the rest of the section.
        this.inflater = LayoutInflater.from(this.rootView.getContext());

        TextInputEditText vpaInput = this.rootView.findViewById(ViewIds.tie_upi_vpa);
        LinearLayoutCompat upiHeaderIcon = this.rootView.findViewById(ViewIds.view_upi_ic);
        AppCompatImageView ivUpiHeaderIcon = this.rootView.findViewById(ViewIds.iv_upi_ic);
        MaterialCardView collectCard = this.rootView.findViewById(ViewIds.upi_collect_card);
        ConstraintLayout collectHeader = this.rootView.findViewById(ViewIds.collect_upi_header);
        AppCompatTextView tvCollectHeader = this.rootView.findViewById(ViewIds.collect_upi_header_text);
        ArrowToggle collectArrow = new ArrowToggle(this.rootView.findViewById(ViewIds.iv_upi_arrow_collect), theme);
        ConstraintLayout collectBody = this.rootView.findViewById(ViewIds.collect_upi_body);
        TextInputLayout vpaLayout = this.rootView.findViewById(ViewIds.til_upi_vpa);
        RelativeLayout rlHeader = this.rootView.findViewById(ViewIds.rl_upi_payment_mode);
        LinearLayoutCompat upiBody = this.rootView.findViewById(ViewIds.ll_upi_body);
        GridLayout appGrid = this.rootView.findViewById(ViewIds.gl_cf_upi_apps);
        ArrowToggle arrow = new ArrowToggle(this.rootView.findViewById(ViewIds.iv_upi_arrow), theme);
        TextView tvOr = this.rootView.findViewById(ViewIds.tv_or);
        TextView tvUpi = this.rootView.findViewById(ViewIds.tv_upi);
        MaterialButton payButton = this.rootView.findViewById(ViewIds.btn_upi);
        CheckoutDialogActionListener clickListener = this.clickListener;
        ImageView ivQr = this.rootView.findViewById(ViewIds.iv_qr);
        TextView tvQr = this.rootView.findViewById(ViewIds.tv_qr);

        // Initialize
        this.vpaInput = vpaInput;
        this.appGrid = appGrid;
        this.arrow = arrow;
        this.collectArrow = collectArrow;
        this.vpaLayout = vpaLayout;
        this.collectCard = collectCard;
        this.collectHeader = collectHeader;
        this.collectBody = collectBody;
        this.upiBody = upiBody;
        this.payButton = payButton;

        // The collect card stays in its layout visibility unless collect is enabled; the "or"
        // divider is shown only when the collect card is enabled and at least one UPI app was
        // passed in, because only then are there two choices to separate.
        if (enableCollect) {
            this.collectCard.setVisibility(View.VISIBLE);

            if (!upiApps.isEmpty()) {
                tvOr.setVisibility(View.VISIBLE);
            }
        }

        MaterialCheckBox cbSave = this.rootView.findViewById(ViewIds.cb_upi_save);

        // Button Theme
        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // a malformed theme colour makes the whole constructor fail.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int secondaryColor = Color.GRAY;
        int backgroundPrimaryColor = Color.parseColor(theme.getPrimaryTextColor());

        N.d.i(upiHeaderIcon, ColorStateList.valueOf(primaryColor));
        ivUpiHeaderIcon.setSupportImageTintList(ColorStateList.valueOf(primaryColor));

        // A ColorStateList picks the first entry whose states match, so an enabled view gets the
        // first colour of each array and a disabled one falls through to the second.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        // Paired with states, text is drawn in the theme's primary text colour when enabled and in
        // white when disabled; this list is used only for the QR label.
        int[] colors = new int[]{backgroundPrimaryColor, Color.WHITE};
        ColorStateList buttonTextColor = new ColorStateList(states, colors);

        // Cashfree Theme
        vpaLayout.setBoxStrokeColor(primaryColor);
        vpaLayout.setHintTextColor(
                new ColorStateList(
                        states,
                        new int[]{
                                primaryColor,
                                secondaryColor
                        }));

        cbSave.setButtonTintList(new ColorStateList(
                states,
                new int[]{
                        primaryColor,
                        secondaryColor
                }));

        tvUpi.setTextColor(backgroundPrimaryColor);

        // findViewById returns null when the inflated layout has no view with that id, so the QR
        // icon and label are themed only if they exist.
        if (ivQr != null)
            ivQr.setImageTintList(ColorStateList.valueOf(primaryColor));

        if (tvQr != null)
            tvQr.setTextColor(buttonTextColor);

        tvCollectHeader.setTextColor(backgroundPrimaryColor);
        tvOr.setTextColor(backgroundPrimaryColor);

        // setAutofillHints exists only from API 26 (Android O), so older devices skip the autofill
        // hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }

        vpaInput.addTextChangedListener(new UpiTextWatcher(this));

        vpaInput.setOnEditorActionListener(new UpiEditorActionListener(this));

        // resetSelection checks for exactly this id: any other id it receives empties and
        // unfocuses the VPA field.
        vpaInput.setTag("vpa");

        // The body stays hidden until h makes it visible when the section is selected.
        upiBody.setVisibility(View.GONE);

        // Three columns by two rows gives six cells, which matches the six-app limit setupAppGrid
        // uses before it inserts a "More" entry.
        appGrid.setColumnCount(3);
        appGrid.setRowCount(2);

        MaterialCardView qrCard = this.rootView.findViewById(ViewIds.mcv_qr);
        if (enableQR && qrCard != null) {
            qrCard.setVisibility(View.VISIBLE);
            // Only the mode is known for QR, so the other tag fields stay null; the tag is set
            // only when QR is enabled and the card exists.
            qrCard.setTag(new PaymentModeTag(PaymentMode.QR_CODE, null, null, null));
            qrCard.setOnClickListener(clickListener);
        }

        cbSave.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        // Checking after the listener is attached lets the listener see the change; CompoundButton
        // notifies only when the state actually changes, so it fires only if the layout starts the
        // box unchecked.
        cbSave.setChecked(true);
        payButton.setOnClickListener(clickListener);
        rlHeader.setOnClickListener(new MultiClickListener(0, this, activity));

        vpaInput.setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));

        // Runs after the input, checkbox and QR listeners are in place; the grid itself is filled
        // later on the UI thread.
        setupAppGrid(upiApps);

        collectHeader.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * Reads the flag that h sets.
     */
    @Override
    public final boolean g() {
        return this.selected;
    }

    @Override
    public final void h() {
        // Sets the flag first, so anything the activity calls back during selectPaymentMode
        // already sees the section as selected; each call also flips the arrow again, even if the
        // section was already selected.
        this.selected = true;
        this.upiBody.setVisibility(View.VISIBLE);
        this.activity.selectPaymentMode(PaymentMode.UPI_INTENT);
        this.arrow.toggle();
    }

    // SETUP METHODS

    public final void resetSelection(@Nullable String id){
        // Removes the stroke from every card whose tag is not equal to id; a null id equals no
        // tag, so all cards are cleared, and the matching card keeps whatever stroke it has.
        for (MaterialCardView modeCard : this.modeCards) {
            String modeCardId = (String) modeCard.getTag();

            if (!modeCardId.equals(id)) {
                modeCard.setStrokeColor(modeCard.getContext().getColor(android.R.color.transparent));
            }
        }

        // Putting the literal first makes a null id safe: null also counts as "not the VPA field"
        // and clears its text and focus.
        if (!"vpa".equals(id)) {
            this.vpaInput.setText("");
            this.vpaInput.clearFocus();
        }
    }

    /**
     * Orders the apps as the priority list from resources first, then the rest, then inserts
     * "More" when needed. For example, with priority [p, q] and apps [x, q, y], the result is q,
     * then x and y in HashMap order.
     */
    private void setupAppGrid(@NonNull ArrayList<CFUPIApp> upiApps) {
        // Get Priority Apps
        List<String> priorityApps = Arrays.asList(this.rootView.getResources().getStringArray(ArrayIds.cf_upi_priority_apps));

        // Keyed by app id, so two apps with the same id collapse into the one that appears later
        // in upiApps.
        HashMap<String, CFUPIApp> apps = new HashMap<>();

        for (int index = 0; index < upiApps.size(); index++) {
            CFUPIApp app = upiApps.get(index);

            apps.put(app.getAppId(), app);
        }

        ArrayList<CFUPIApp> upiAppsList = new ArrayList<>();

        // Order Priority Apps
        int index = 0;
        // Walks the priority ids in resource order; each app found is removed from the map so the
        // remaining-apps step cannot add it a second time, and priority ids with no installed app
        // are skipped.
        while (index < priorityApps.size()) {
            String priorityApp = priorityApps.get(index);

            if (apps.containsKey(priorityApp)) {
                upiAppsList.add(apps.get(priorityApp));
                apps.remove(priorityApp);
            }

            index++;
        }

        // Add Remaining Apps
        for (Map.Entry<String, CFUPIApp> uniqueApp : apps.entrySet())
            upiAppsList.add(uniqueApp.getValue());

        // The remaining apps were appended in HashMap iteration order, which Java leaves
        // unspecified, so only the priority apps have a fixed position.
        if (!upiAppsList.isEmpty()) {
            // Insert a "More" entry when there are too many apps to show
            if(upiAppsList.size() > 6) {
                // Stays empty if encoding throws; the "More" entry is still added with this value.
                String moreIconEncoded = "";

                Context context = this.rootView.getContext();

                // With no context there is no drawable to load, so no "More" entry is added at
                // all.
                if (context != null) {
                    Drawable drawable = context.getResources().getDrawable(DrawableIds.show_more, context.getTheme());
                    try {
                        moreIconEncoded = new String(CFUPIUtil.encodeIcon(drawable));
                    } catch (Exception e) {
                        // Keep the empty icon if encoding fails
                    }

                    // Index 5 is the sixth grid cell. With seven apps the list becomes eight long:
                    // five apps, then "More", then the last two apps, so the 3x2 grid shows five
                    // apps followed by "More".
                    upiAppsList.add(5, new CFUPIApp("More", moreIconEncoded, "More"));
                }
            }
        }

        // The ordered list, which may include "More", goes to ThreadUtil.runOnUIThread, so grid
        // views are built on the UI thread even if setupAppGrid is called from another thread.
        ThreadUtil.runOnUIThread(new androidx.media3.exoplayer.hls.k(1, this, upiAppsList));
    }
}
