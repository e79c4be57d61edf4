/*
 * Builds the net banking payment-mode section: a header row, and a body holding a grid of up to
 * six bank cards, a show-more link, a save checkbox and a pay button. A header tap
 * (ViewClickDispatcher code 0) toggles the body and tells the activity to select or clear
 * NET_BANKING, while h() only opens it. A card tap (NetBankingOptionClickListener) outlines that
 * card through selectOption, stores its NetBankingData as the pay button's tag and enables pay.
 * expanded, saveEnabled and optionCards are the state these listeners share with this view.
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
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.ActionClickListener;
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowToggle;
import com.cashfree.pg.ui.hidden.checkout.subview.ButtonStyler;
import com.cashfree.pg.ui.hidden.utils.ImageUrlUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.payu.payuanalytics.analytics.utils.a;

import java.util.ArrayList;
import java.util.List;

public final class NetBankingPaymentModeView extends a {
  public final CFTheme theme;
  public final List<PaymentOption> paymentOptions;
  public final CashfreeNativeCheckoutActivity activity;
  public final OrderDetails orderDetails;
  public final ArrowToggle arrowToggle;
  public final RelativeLayout paymentModeLayout;
  public final LinearLayoutCompat bodyLayout;
  public final MaterialCheckBox saveCheckBox;
  public final MaterialButton payButton;
  public final TextView showMoreView;
  public final View rootView;
  /**
   * Mirrors the save checkbox through SaveCheckChangeListener; true matches the checked state set
   * at the end of the constructor.
   */
  public boolean saveEnabled = true;

  /**
   * These listeners are built before the constructor body runs but are only attached at its end,
   * after the views they touch are assigned.
   */
  public final ViewClickDispatcher rootClickListener = new ViewClickDispatcher(this, 0);
  public final DialogClickListener payClickListener = new DialogClickListener(this, 2);
  /**
   * Starts false, so the first header tap opens the body.
   */
  public boolean expanded = false;
  public final ArrayList<MaterialCardView> optionCards = new ArrayList<>();
  public final ActionClickListener showMoreListener = new ActionClickListener(this, 1);

  public NetBankingPaymentModeView(
          ViewGroup container,
          CFTheme cfTheme,
          OrderDetails orderDetails,
          CashfreeNativeCheckoutActivity activity,
          List<PaymentOption> paymentOptions) {

    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    // rootView is the container itself, since inflate with a root attaches the layout and returns
    // that root.
    rootView = inflater.inflate(LayoutIds.cf_item_payment_mode_nb, container);
    this.theme = cfTheme;
    this.paymentOptions = paymentOptions;
    this.activity = activity;
    this.orderDetails = orderDetails;

    TextView titleView = rootView.findViewById(ViewIds.tv_nb);
    LinearLayoutCompat iconLayout = rootView.findViewById(ViewIds.view_nb_ic);
    ImageView iconView = rootView.findViewById(ViewIds.iv_nb_ic);
    paymentModeLayout = rootView.findViewById(ViewIds.rl_nb_payment_mode);
    bodyLayout = rootView.findViewById(ViewIds.ll_nb_body);
    GridLayout appsGrid = rootView.findViewById(ViewIds.gl_cf_nb_apps);
    arrowToggle = new ArrowToggle(rootView.findViewById(ViewIds.iv_nb_arrow), cfTheme);
    showMoreView = rootView.findViewById(ViewIds.tv_show_more_nb);
    payButton = rootView.findViewById(ViewIds.btn_nb);
    saveCheckBox = rootView.findViewById(ViewIds.cb_nb_save);

    ButtonStyler.applyPayButtonStyle(payButton, orderDetails, cfTheme);

    // Applying themes
    int viewBgColor =
            Color.parseColor(
                    cfTheme.getNavigationBarBackgroundColor());
    int fontColor =
            Color.parseColor(
                    cfTheme.getPrimaryTextColor());
    int[][] checkboxStateList =
            new int[][] {
                    new int[] {android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
            };
    int[] checkboxColorList =
            new int[] {
                    viewBgColor,
                    Color.GRAY
            };
    ColorStateList colorStateList = ColorStateList.valueOf(viewBgColor);
    N.d.i(iconLayout, colorStateList);
    iconView.setImageTintList(ColorStateList.valueOf(viewBgColor));
    showMoreView.setTextColor(viewBgColor);
    titleView.setTextColor(fontColor);
    // The save checkbox uses the theme color when enabled and gray when disabled, pairing the two
    // arrays by index.
    saveCheckBox.setButtonTintList(new ColorStateList(checkboxStateList, checkboxColorList));

    // Applying themes ends

    appsGrid.setColumnCount(3);
    // Three columns by two rows fit exactly the six cards shown at most.
    appsGrid.setRowCount(2);
    // Pay stays disabled until a card is tapped.
    payButton.setEnabled(false);
    optionCards.clear();

    LayoutInflater appInflater = LayoutInflater.from(rootView.getContext());
    List<PaymentOption> displayPaymentOptions =
            paymentOptions.subList(0, Math.min(paymentOptions.size(), 6));
    for (PaymentOption option : displayPaymentOptions) {
      // A null root gives a detached card view, which gets its own layout params below before it
      // is added to the grid.
      View appView = appInflater.inflate(LayoutIds.cf_item_nb_option, null);
      MaterialCardView cv = appView.findViewById(ViewIds.cv_app);
      String imageUrl =
              ImageUrlUtils.getUrlFromKey(option.getNick(), "128/");
      TextView tvName = appView.findViewById(ViewIds.tv_name);
      CFNetworkImageView bankImage = appView.findViewById(ViewIds.iv_cf_nb_app);

      NetBankingData optionInfo =
              new NetBankingData(
                      option.getCode(), imageUrl, option.getSanitizedName());
      // The tag must be a NetBankingData, because selectOption casts every card's tag to it.
      cv.setTag(optionInfo);
      cv.setOnClickListener(new NetBankingOptionClickListener(this, optionInfo, cv, option));
      tvName.setText(optionInfo.name);
      optionCards.add(cv);

      GridLayout.n param = new GridLayout.n();
      // topMargin is in pixels, not dp.
      param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      param.topMargin = 8;
      param.a();
      param.b_3 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1f);
      appView.setLayoutParams(param);
      appsGrid.addView(appView);

      bankImage.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);
    }

    // Show more appears only when some options are left out of the grid; exactly six hides it.
    if (paymentOptions.size() > 6) {
      showMoreView.setVisibility(View.VISIBLE);
    } else {
      showMoreView.setVisibility(View.GONE);
    }

    paymentModeLayout.setOnClickListener(rootClickListener);
    showMoreView.setOnClickListener(showMoreListener);
    payButton.setOnClickListener(payClickListener);

    SaveCheckChangeListener saveCheckChangeListener = new SaveCheckChangeListener(this);
    saveCheckBox.setOnCheckedChangeListener(saveCheckChangeListener);
    // Set after the listener is attached, so if the box starts unchecked the change goes through
    // SaveCheckChangeListener; either way box and saveEnabled agree.
    saveCheckBox.setChecked(true);
  }

  @Override
  public boolean g() {
    // Header taps and h() keep this flag in step with the body's visibility.
    return expanded;
  }

  @Override
  public void h() {
    bodyLayout.setVisibility(View.VISIBLE);
    expanded = true;
    arrowToggle.expand();
    activity.selectPaymentMode(PaymentMode.NET_BANKING);
  }

  /**
   * Clears the stroke of every card whose code differs from code, leaving the matching card's
   * stroke for the caller to set. Passing -1, as the header tap does, clears every card (unless a
   * bank has code -1) and disables pay; the pay button's tag is left as it was.
   */
  public void selectOption(int code) {
    for (MaterialCardView cv : optionCards) {
      if (code != ((NetBankingData) cv.getTag()).code) {
        int color = cv.getContext().getColor(android.R.color.transparent);
        cv.setStrokeColor(color);
      }
    }

    if (code == -1) {
      payButton.setEnabled(false);
    }
  }

  /**
   * Immutable record of one bank card: selectOption compares code, and the card shows name. It is
   * stored as the card's tag and, once that card is tapped, as the pay button's tag.
   */
  public static final class NetBankingData {
    public final int code;
    public final String imageUrl;
    public final String name;

    public NetBankingData(int code, String imageUrl, String name) {
      this.code = code;
      this.imageUrl = imageUrl;
      this.name = name;
    }
  }
}
