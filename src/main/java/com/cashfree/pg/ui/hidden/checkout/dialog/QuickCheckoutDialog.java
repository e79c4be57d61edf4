/*
 * Shows the quick payment options of a CheckoutQuickPaymentData as a single-choice list in a
 * bottom sheet. onCreate finds the views, disables the pay button, attaches a QuickCheckoutAdapter
 * and applies theme colors; the adapter binds each QuickPaymentItem into an AppViewHolder with an
 * icon, a name, a masked phone number or UPI ID and a mode label. Choosing a row, either by a
 * click through PaymentModeClickListener or by the first-row auto-select during binding, puts a
 * PaymentInitiationData on the pay button's tag and enables the button; a click also unchecks the
 * other recorded holders. Clicks on the pay button and the show-others text go to separate
 * dispatcher classes.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.DrawableIds;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.StringIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CheckoutQuickPaymentData;
import com.cashfree.pg.ui.hidden.checkout.CheckoutQuickPaymentData.QuickPaymentItem;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class QuickCheckoutDialog extends BottomSheetDialog {
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public final CheckoutQuickPaymentData data;
    public final QuickCheckoutListener listener;

    /**
     * These view fields stay null until onCreate has set the content view and looked them up.
     */
    public RecyclerView appList;
    public TextView showOthersView;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton payButton;

    public QuickCheckoutDialog(
            Context context,
            CheckoutQuickPaymentData data,
            OrderDetails orderDetails,
            CFTheme theme,
            QuickCheckoutListener listener
    ) {
        super(context, R.style.CFBottomSheetDialog);
        this.data = data;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.cf_dialog_quick_checkout);

        appList = findViewById(ViewIds.rv_quick_checkout);
        showOthersView = findViewById(ViewIds.tv_show_others);
        payButton = findViewById(ViewIds.btn_pay);
        titleView = findViewById(ViewIds.tv_quick_title);
        messageView = findViewById(ViewIds.tv_quick_message);

        // Disabled until a row is chosen; with autoSelectFirst set, binding row 0 enables it.
        payButton.setEnabled(false);

        // The callback carries this dialog so the adapter can update the pay button
        QuickCheckoutAdapter adapter = new QuickCheckoutAdapter(theme, data, new androidx.media3.exoplayer.y(this, 3));
        appList.setLayoutManager(new LinearLayoutManager(1));
        appList.setAdapter(adapter);
        // Set after the adapter is attached but still before any row is bound, since binding waits
        // for the list's layout pass after onCreate returns.
        adapter.autoSelectFirst = true;

        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Colors
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };
        // The enabled state is listed first, so enabled text takes the theme color and disabled
        // text gray; Color.parseColor throws IllegalArgumentException if a theme color string
        // cannot be parsed.
        int[] payButtonColors = new int[]{Color.parseColor(theme.getPrimaryTextColor()), Color.GRAY};
        int[] viewOtherColors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};

        ColorStateList payButtonCsl = new ColorStateList(states, payButtonColors);
        ColorStateList viewOthersCsl = new ColorStateList(states, viewOtherColors);

        showOthersView.setTextColor(viewOthersCsl);
        // The title and message reuse the pay button's color list, so while enabled they use the
        // primary text color.
        titleView.setTextColor(payButtonCsl);
        messageView.setTextColor(payButtonCsl);

        Drawable divider = getContext().getResources().getDrawable(DrawableIds.cf_quick_checkout_divider, getContext().getTheme());
        // Item decoration that draws the divider between list rows
        androidx.recyclerview.widget.m itemDecor = new androidx.recyclerview.widget.m(getContext());

        // When the drawable is null it is not assigned, and the decoration is added as built.
        if (divider != null) {
            itemDecor.a = divider;
        }

        appList.i(itemDecor);

        showOthersView.setOnClickListener(new CheckoutDialogActionListener(this, 0));
        payButton.setOnClickListener(new ClickDispatcher(this, 0));
    }

    /**
     * Holds one row's views and applies theme colors once per holder, when it is created;
     * Deselectable lets the adapter uncheck it when another row is clicked.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder implements Deselectable {
        public final RelativeLayout container;
        public final CFNetworkImageView appIcon;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView modeView;
        public final AppCompatRadioButton radioButton;
        public final CFTheme theme;

        public AppViewHolder(View itemView, CFTheme theme) {
            super(itemView);

            container = itemView.findViewById(ViewIds.quick_checkout_app);
            appIcon = itemView.findViewById(ViewIds.app_img);
            nameView = itemView.findViewById(ViewIds.app_name);
            phoneView = itemView.findViewById(ViewIds.tv_payment_no);
            modeView = itemView.findViewById(ViewIds.app_mode);
            radioButton = itemView.findViewById(ViewIds.rb_quick_checkout);
            this.theme = theme;

            // Colors
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };
            // Checked radio buttons take the navigation bar color and unchecked ones gray; all
            // three text views use the primary text color.
            int[] primaryText = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
            int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

            ColorStateList radioButtonCsl = new ColorStateList(states, primaryText);

            nameView.setTextColor(primaryTextColor);
            phoneView.setTextColor(primaryTextColor);
            modeView.setTextColor(primaryTextColor);
            radioButton.setButtonTintList(radioButtonCsl);
        }

        @Override
        public void deselect() {
            radioButton.setChecked(false);
        }

        /**
         * Both UPI modes and any mode not listed get the UPI title upper-cased with Locale.ROOT,
         * so the result does not change with the device language.
         */
        public String getModeLabel(PaymentMode mode) {
            switch (mode) {
                case UPI_COLLECT:
                case UPI_INTENT:
                    return itemView.getResources().getString(StringIds.cf_title_upi).toUpperCase(Locale.ROOT);
                case WALLET:
                    return itemView.getResources().getString(StringIds.cf_title_wallet);
                case PAY_LATER:
                    return itemView.getResources().getString(StringIds.cf_title_pay_later);
                case NET_BANKING:
                    return itemView.getResources().getString(StringIds.cf_title_nb);
                default:
                    return itemView.getResources().getString(StringIds.cf_title_upi).toUpperCase(Locale.ROOT);
            }
        }
    }

    /**
     * Implemented by row holders so the adapter can clear a row's check without knowing the
     * holder's type.
     */
    public interface Deselectable {
        void deselect();
    }

    public interface QuickCheckoutListener {
    }

    /**
     * Binds items to AppViewHolder rows and tracks bound holders for single selection;
     * clickCallback must carry the owning QuickCheckoutDialog, because both the auto-select and
     * PaymentModeClickListener cast its stored object to one.
     */
    public static final class QuickCheckoutAdapter extends RecyclerView.Adapter {
        public final CFTheme theme;
        /**
         * Every holder bound so far; RecyclerView reuses holders, so a rebound holder is added
         * again but the set keeps a single entry for it.
         */
        public final HashSet<Deselectable> viewHolders = new HashSet<>();
        public final List<QuickPaymentItem> items;
        /**
         * When true, each bind of position 0 checks that row and writes its selection to the pay
         * button.
         */
        public boolean autoSelectFirst = false;
        public final androidx.media3.exoplayer.y clickCallback;

        public QuickCheckoutAdapter(CFTheme theme, CheckoutQuickPaymentData data, androidx.media3.exoplayer.y clickCallback) {
            this.theme = theme;
            // Refers to the same list as data.items, so getItemCount and binding follow that list.
            items = data.items;
            this.clickCallback = clickCallback;
        }

        @Override
        @SuppressLint("InflateParams")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no parent given, the row root's XML layout params are not applied and the list
            // supplies its own.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.cf_dialog_item_quick_payment_mode, null);
            return new AppViewHolder(view, theme);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder viewHolder = (AppViewHolder) holder;

            QuickPaymentItem item = items.get(position);

            // A phone line needs a value that passes the first check and has at least ten
            // characters; otherwise a UPI collect row shows its UPI ID instead, and every other
            // row hides the line.
            if (!androidx.biometric.v.r(item.phoneNo) && item.phoneNo.length() >= 10) {
                String phNo = item.phoneNo;

                // Keeps the first 2 and the last 3 of the first ten characters, for example
                // "9876543210" becomes "98XXXXX210"; anything past the tenth is dropped. A shorter
                // phone shows no line.
                String phoneText = phNo.substring(0, 2) + "XXXXX" + phNo.substring(7, 10);

                viewHolder.phoneView.setText(phoneText);
                viewHolder.phoneView.setVisibility(View.VISIBLE);
            } else if (item.mode == PaymentMode.UPI_COLLECT) {
                // The UPI ID is split at each @, and a part before the first @ longer than 11
                // characters keeps only its first and last four, so "abcdefghijklmn@bank" shows as
                // "abcd...klmn@bank"; only the text after the first @, up to any second one, is
                // kept. An id made only of @ signs splits into no parts and is shown unchanged.
                String vpa = item.id;
                String[] parts = vpa.split("@");

                if (parts.length != 0) {
                    if (parts[0].length() > 11) {
                        vpa = parts[0].substring(0, 4) + "..." + parts[0].substring(parts[0].length() - 4);
                    } else {
                        vpa = "" + parts[0];
                    }

                    if (parts.length > 1) {
                        vpa = vpa + "@" + parts[1];
                    }
                }

                viewHolder.phoneView.setText(vpa);
                viewHolder.phoneView.setVisibility(View.VISIBLE);

            } else {
                viewHolder.phoneView.setVisibility(View.GONE);
            }

            // A UPI collect row shows the mode label in the name slot and hides the separate mode
            // view; other rows show the item name, with the label in the mode view.
            if (item.mode == PaymentMode.UPI_COLLECT) {
                viewHolder.modeView.setVisibility(View.GONE);
                viewHolder.nameView.setText(viewHolder.getModeLabel(item.mode));
            } else {
                viewHolder.modeView.setVisibility(View.VISIBLE);
                viewHolder.modeView.setText(viewHolder.getModeLabel(item.mode));
                viewHolder.nameView.setText(item.name);
            }

            if (item.mode == PaymentMode.UPI_INTENT) {
                // An intent app's icon comes from base64 data, and Base64.decode throws on
                // malformed input; a missing string clears the icon instead.
                if (item.iconBase64 != null) {
                    byte[] arr = Base64.decode(item.iconBase64, Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(arr, 0, arr.length);
                    viewHolder.appIcon.setImageBitmap(bitmap);
                } else {
                    viewHolder.appIcon.setImageBitmap(null);
                }
            } else {
                // Other modes load the item's icon URL with a placeholder chosen by mode: the UPI
                // icon by default, or the wallet, pay-later or bank icon.
                String url = item.iconUrl;
                int id = R.drawable.cf_ic_upi;


                switch (item.mode) {
                    case WALLET:
                        id = R.drawable.cf_ic_wallet;
                        break;
                    case PAY_LATER:
                        id = R.drawable.cf_ic_pay_later;
                        break;
                    case NET_BANKING:
                        id = R.drawable.cf_ic_bank_placeholder;
                        break;
                }

                Drawable drawable = viewHolder.itemView.getResources().getDrawable(id, null);

                // The placeholder is tinted with the navigation bar color from the row's theme
                // before it is handed to loadUrl.
                int color = Color.parseColor(viewHolder.theme.getNavigationBarBackgroundColor());
                if (drawable != null) {
                    drawable.setTintList(ColorStateList.valueOf(color));
                }

                viewHolder.appIcon.loadUrl(url, drawable);
            }

            // Holders are reused, so the check is reset on every bind before position 0 may be
            // checked again; because autoSelectFirst is never cleared in this code, each rebind of
            // row 0 also replaces the pay button's tag.
            viewHolder.radioButton.setChecked(false);
            if (autoSelectFirst) {
                if (position == 0) {
                    viewHolder.radioButton.setChecked(true);

                    QuickPaymentItem paymentItem = items.get(position);

                    PaymentInitiationData upiCheckout =
                            new PaymentInitiationData(paymentItem.mode);

                    upiCheckout.setName(paymentItem.name);
                    upiCheckout.setCode(paymentItem.code);
                    upiCheckout.setPhoneNo(paymentItem.phoneNo);
                    upiCheckout.setId(paymentItem.id);

                    QuickCheckoutDialog dialog = (QuickCheckoutDialog) clickCallback.b;

                    dialog.payButton.setTag(upiCheckout);
                    dialog.payButton.setEnabled(true);
                }
            }

            // A new listener on each bind carries the current position and replaces the one a
            // reused holder had.
            PaymentModeClickListener listener = new PaymentModeClickListener(this, viewHolder, position);

            viewHolder.container.setOnClickListener(listener);

            viewHolders.add(viewHolder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Only casts and defers to the superclass; no per-row cleanup happens on detach.
            AppViewHolder viewHolder = (AppViewHolder) holder;
            super.onViewDetachedFromWindow(viewHolder);
        }
    }
}
