/*
 * Builds the EMI payment-mode header row inside a container. It inflates the layout, tints the
 * icon, arrow and title from the theme, and sends row clicks to an OnClickDispatcher built with
 * this view and code 2. The order details, activity and EMI options are kept in public fields;
 * nothing in this class reads them. g() always returns false and h() does nothing, so this row
 * never opens a body of its own.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.N;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.OnClickDispatcher;
import com.payu.payuanalytics.analytics.utils.a;

import java.util.List;

public final class EmiPaymentModeView extends a {
  public final CashfreeNativeCheckoutActivity activity;
  public final OrderDetails orderDetails;
  public final List<EmiOption> emiOptions;

  public EmiPaymentModeView(
          ViewGroup container,
          CFTheme cfTheme,
          OrderDetails orderDetails,
          CashfreeNativeCheckoutActivity activity,
          List<EmiOption> emiOptions) {
    View view =
            LayoutInflater.from(container.getContext())
                    .inflate(LayoutIds.cf_item_payment_mode_emi, container);
    this.activity = activity;
    this.orderDetails = orderDetails;
    this.emiOptions = emiOptions;
    TextView emiTitle = view.findViewById(ViewIds.tv_emi);
    LinearLayoutCompat iconLayout = view.findViewById(ViewIds.view_emi_ic);
    ImageView emiIconView = view.findViewById(ViewIds.iv_emi_ic);
    ImageView arrow = view.findViewById(ViewIds.iv_emi_arrow);
    // These colors pair with the states below by index: an enabled arrow gets the primary text
    // color, a disabled one white.
    int[] colors = new int[] {Color.parseColor(cfTheme.getPrimaryTextColor()), Color.WHITE};
    int[][] states =
            new int[][] {
                    new int[] {android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
            };
    ColorStateList colorStateList = new ColorStateList(states, colors);
    arrow.setImageTintList(colorStateList);
    RelativeLayout paymentModeLayout = view.findViewById(ViewIds.rl_emi_payment_mode);

    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad theme
    // color fails construction.
    int viewBgColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
    int fontColor = Color.parseColor(cfTheme.getPrimaryTextColor());

    ColorStateList bgColorStateList = ColorStateList.valueOf(viewBgColor);
    N.d.i(iconLayout, bgColorStateList);
    emiIconView.setImageTintList(ColorStateList.valueOf(viewBgColor));
    emiTitle.setTextColor(fontColor);

    // This is the only click handler set here; the view passes itself as the dispatcher's target.
    paymentModeLayout.setOnClickListener(new OnClickDispatcher(this, 2));
  }

  @Override
  public boolean g() {
    return false;
  }

  @Override
  public void h() {
  }
}
