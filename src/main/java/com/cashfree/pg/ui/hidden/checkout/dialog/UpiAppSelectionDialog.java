/*
 * Shows a bottom sheet that lists UPI apps, each row with a radio button, a name and an icon.
 * UpiAppAdapter binds each row from its apps list and compares each app id with selectedAppId to
 * decide which radio button is checked. Row clicks go to a TileClickListener that is given the
 * adapter, the row position and that row's radio button. onCreate sets the sheet's layout and
 * cancel behaviour and registers a show listener that receives the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class UpiAppSelectionDialog extends BottomSheetDialog {
    /**
     * The apps offered in the sheet, kept as the list reference passed to the constructor.
     */
    public final ArrayList<CFUPIApp> upiApps;

    public final androidx.lifecycle.viewmodel.compose.a stateHolder;

    /**
     * Order and theme are stored for use while the dialog is live; theme colours must be strings
     * that Color.parseColor accepts.
     */
    public final OrderDetails orderDetails;
    public final CFTheme theme;

    public MaterialButton confirmButton;

    public UpiAppSelectionDialog(CashfreeNativeCheckoutActivity context, ArrayList<CFUPIApp> upiApps, OrderDetails orderDetails,
                                 CFTheme theme, androidx.lifecycle.viewmodel.compose.a stateHolder) {
        // Calls the BottomSheetDialog constructor with the checkout activity as the context.
        super(context);
        this.upiApps = upiApps;
        this.stateHolder = stateHolder;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.cf_dialog_upi);

        // Both the back action and a tap outside the sheet dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // BottomSheetShowDispatcher gets this dialog and the argument 0 and runs when the sheet
        // appears, which is after setContentView has filled it.
        setOnShowListener(new BottomSheetShowDispatcher(this, 0));
    }

    /**
     * Holds only the row view; onBindViewHolder looks up the child views by id on every bind.
     */
    public static final class UpiAppViewHolder extends RecyclerView.ViewHolder {

        public UpiAppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Turns a list of CFUPIApp into selectable rows, recording the chosen app in selectedAppId and
     * colouring each row from the theme.
     */
    public static final class UpiAppAdapter extends RecyclerView.Adapter<UpiAppViewHolder> {
        @NonNull
        public ArrayList<CFUPIApp> apps = new ArrayList<>();
        public final androidx.compose.runtime.snapshots.f snapshotState;
        public final CFTheme theme;
        /**
         * Compared with each app's getAppId during binding; it starts null.
         */
        public String selectedAppId = null;

        public UpiAppAdapter(CFTheme theme, androidx.compose.runtime.snapshots.f snapshotState) {
            this.theme = theme;
            this.snapshotState = snapshotState;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull UpiAppViewHolder holder, int position) {
            RelativeLayout tile = holder.itemView.findViewById(ViewIds.upi_app);
            ImageView iconIv = holder.itemView.findViewById(ViewIds.app_img);
            TextView appName = holder.itemView.findViewById(ViewIds.app_name);
            AppCompatRadioButton radioButton = holder.itemView.findViewById(ViewIds.rb_upi);

            // The two state arrays pair by index with the two colours, so a checked button takes
            // the theme's navigation bar colour and an unchecked one takes gray.
            final int[][] states = new int[][]{new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };

            final int[] colors =
                    new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};

            appName.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));

            radioButton.setButtonTintList(new ColorStateList(states, colors));

            // Both branches set the checked state because a recycled holder keeps its earlier
            // state. A row is checked only when selectedAppId passes the r test and equals that
            // row's app id.
            if (!androidx.biometric.v.r(selectedAppId) && selectedAppId.equals(apps.get(position).getAppId())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            appName.setText(apps.get(position).getDisplayName());

            // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
            // returns null for bytes it cannot decode, which leaves the image view empty.
            String svg = apps.get(position).getBase64Icon();
            byte[] iconBytes = Base64.decode((svg), Base64.NO_WRAP);

            Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            iconIv.setImageBitmap(bitmap);

            // The listener keeps the position and radio button from this bind, so a click acts on
            // the row as it was last bound.
            tile.setOnClickListener(new TileClickListener(this, position, 0, radioButton));
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public UpiAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Because the layout is inflated with a null parent, the item root's own layout_
            // attributes are not applied.
            return new UpiAppViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cf_dialog_item_upi_app,
                            null));
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull UpiAppViewHolder holder) {
            AppCompatRadioButton radioButton = holder.itemView.findViewById(ViewIds.rb_upi);
            super.onViewDetachedFromWindow(holder);
        }
    }
}
