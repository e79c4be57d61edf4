/*
 * Shows a bottom sheet of banks with a search field and a pay button that starts disabled.
 * onCreate inflates the layout, styles it from the theme, fills the adapter's own list with the
 * given banks, and wires a click listener, a search watcher and a focus listener, each holding
 * this sheet. The adapter shows each option's display name and logo. It checks the radio button
 * whose nick equals selectedNick and unchecks the rest. It sends logo taps to a
 * BankOptionClickListener that holds the adapter, the position, the holder and the logo URL.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.cashfree.pg.ui.hidden.utils.ImageUrlUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Bottom sheet dialog listing the net-banking options.
 *
 * <p>Has a bank search field, the list of banks to pick from and a pay button.
 */
public final class NetBankingSheet extends BottomSheetDialog {

    /**
     * Used as index 0 into the colors array, which picks the theme colour.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * The caller's full list; onCreate copies its entries into the adapter's separate list, so
     * changes to the adapter list leave this one intact.
     */
    public final ArrayList<PaymentOption> banks;

    public final OrderDetails orderDetails;

    public final CFTheme theme;

    /**
     * This field and the four view fields below stay null until onCreate assigns them.
     */
    public NetBankingAdapter2 adapter;

    public RecyclerView recyclerView;

    public TextInputLayout bankNameLayout;

    public TextInputEditText searchInput;

    public MaterialButton payButton;
    /**
     * Stored as given; the context argument goes only to the superclass.
     */
    public final CashfreeNativeCheckoutActivity activity;

    public NetBankingSheet(
            @NonNull final CashfreeNativeCheckoutActivity context,
            final ArrayList<PaymentOption> banks,
            final OrderDetails orderDetails,
            final CFTheme theme,
            final CashfreeNativeCheckoutActivity activity
    ) {
        super(context, R.style.CFBottomSheetDialog);

        this.banks = banks;

        this.activity = activity;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cf_dialog_nb);

        bankNameLayout = findViewById(ViewIds.til_nb_bank_name);
        searchInput = findViewById(ViewIds.tie_nb_bank_name);
        recyclerView = findViewById(ViewIds.nb_rv);
        payButton = findViewById(ViewIds.btn_pay);

        ButtonStyler.applyPayButtonStyle(payButton, orderDetails, theme);

        // Index 0 is the theme's navigation bar colour and index 1 is grey; Color.parseColor
        // throws IllegalArgumentException if the theme string is not a valid colour.
        final int[] colors = {
                Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY
        };

        // ColorStateList uses the first entry that matches, so the hint takes the theme colour
        // when enabled and grey when disabled.
        final int[][] states = {
                new int[]{
                        android.R.attr.state_enabled
                }, new int[]{
                -android.R.attr.state_enabled
        }
        };

        // The box stroke gets the theme colour only, with no disabled variant.
        bankNameLayout.setBoxStrokeColor(colors[DEFAULT_INT]);
        bankNameLayout.setHintTextColor(new ColorStateList(states, colors));

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Nothing in this method enables the button again.
        payButton.setEnabled(false);

        // The adapter receives an f built with this sheet and 3.
        adapter = new NetBankingAdapter2(theme, new androidx.compose.runtime.snapshots.f(this, 3));

        // Clearing first makes the adapter hold exactly the banks list, even if onCreate runs more
        // than once.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.banks);
        this.adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        payButton.setOnClickListener(new DialogClickListener(this, 0));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        setOnShowListener(new NoOpShowListener());
    }

    /**
     * Lets a row's check be cleared through one method; NetBankingViewHolder is the implementation
     * here.
     */
    public interface Deselectable {
        void uncheck();
    }

    public static final class NetBankingAdapter2 extends RecyclerView.Adapter<NetBankingViewHolder> {
        /**
         * The rows shown; getItemCount and binding read it, so any change to it needs a notify
         * call afterwards.
         */
        public final ArrayList<PaymentOption> items = new ArrayList<>();
        /**
         * Every bound holder is added; being a HashSet, it keeps a holder only once even when that
         * holder is rebound.
         */
        public final HashSet<Deselectable> bindings = new HashSet<>();

        public final CFTheme theme;
        public final androidx.compose.runtime.snapshots.f onItemSelected;

        /**
         * Nick of the chosen bank; null means no row is checked.
         */
        public String selectedNick;

        public NetBankingAdapter2(
                final CFTheme theme,
                final androidx.compose.runtime.snapshots.f onItemSelected) {
            this.theme = theme;
            this.onItemSelected = onItemSelected;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final NetBankingViewHolder holder, final int position) {
            final String nick = items.get(position).getNick();

            // The logo URL is built from the nick with the "128/" size segment, and the same URL
            // goes to the click listener.
            final String url = ImageUrlUtils.getUrlFromKey(nick, "128/");
            final PaymentOption option = items.get(position);

            holder.nameView.setText(option.getDisplay());
            holder.logoView.loadUrl(url, R.drawable.cf_ic_bank_placeholder);

            // Both branches are needed because recycled holders keep their earlier check; a holder
            // checked at position 2 and reused at position 9 would stay checked without uncheck.
            if (selectedNick != null &&
                selectedNick.equals(items.get(position).getNick())) {
                holder.radioButton.setChecked(true);
            } else {
                holder.uncheck();
            }

            // A new listener is made on every bind, so its position, holder and URL match the row
            // being shown.
            final BankOptionClickListener listener = new BankOptionClickListener(
                    this,
                    position,
                    holder,
                    url);

            holder.logoContainer.setOnClickListener(listener);
            bindings.add(holder);
        }

        @Override
        @SuppressLint("InflateParams")
        public NetBankingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Inflates with a null parent, so the item layout root's layout params are not applied
            // against the RecyclerView; the lint warning for this is suppressed.
            return new NetBankingViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(
                    LayoutIds.cf_dialog_item_nb_app,
                    null),
                    theme
            );
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull final NetBankingViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Finds the row's four views once at creation and tints them from the theme, so binding only
     * changes content and check state.
     */
    public static final class NetBankingViewHolder extends RecyclerView.ViewHolder implements Deselectable {

        public final CFNetworkImageView logoView;
        public final TextView nameView;
        public final RelativeLayout logoContainer;
        public final AppCompatRadioButton radioButton;

        public NetBankingViewHolder(@NonNull final View itemView, final CFTheme theme) {
            super(itemView);

            logoContainer = itemView.findViewById(ViewIds.nb_app);
            logoView = itemView.findViewById(ViewIds.app_img);
            nameView = itemView.findViewById(ViewIds.app_name);
            radioButton = itemView.findViewById(ViewIds.rb_nb);

            final int[] colors = {
                    Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY
            };

            final int textColor = Color.parseColor(theme.getPrimaryTextColor());

            // Checked comes first: the radio button takes the theme colour when checked and grey
            // otherwise.
            final int[][] states = {
                    new int[]{
                            android.R.attr.state_checked
                    }, new int[]{
                    -android.R.attr.state_checked
            }
            };

            nameView.setTextColor(textColor);
            radioButton.setButtonTintList(new ColorStateList(states, colors));
        }

        @Override
        public void uncheck() {
            radioButton.setChecked(false);
        }
    }
}
