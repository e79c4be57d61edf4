package com.payu.ui.model.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.PayuToolbar;
import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;

/** Helpers of the checkout's views: states, messages, the keyboard, and the payment page's toolbar. */
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();
    /** The tooltip that shows, which one call hides. */
    private static com.payu.ui.model.widgets.ViewToolTip.Companion.TooltipView toolTip;
    /** The progress dialog's helper for the activity that shows it, which one call hides. */
    private static com.payu.ui.i progressHelper;
    /** Whether the progress dialog that the helper holds shows a message of its own (a later plain one gets its own). */
    private static boolean progressMessage;
    /** The message bar that shows, which dismissSnackBar takes away. */
    private static View snackBar;
    /** The height of the saved cards' list, kept for the next saved-cards screen (without and with "add card"). */
    private static int savedCardHeight;
    private static int savedCardHeightWithAddCard;

    public static void enableView(View view) {
        view.setEnabled(true);
    }

    public static void disableView(View view) {
        view.setEnabled(false);
    }

    public void openPrivacyUrl$one_payu_ui_sdk_android_release(Activity activity) {
    }

    /** Hides the keyboard that the view's window shows. */
    public static void hideSoftKeyboardFromToken(Activity activity, View view) {
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focused, 0);
        }
    }

    /** Shakes the view sideways, as a field does when what was typed in it is refused. */
    public static void shakeAnimationInView(View view) {
        if (view != null) {
            TranslateAnimation shake = new TranslateAnimation(0, 12, 0, 0);
            shake.setDuration(50);
            shake.setRepeatCount(5);
            shake.setRepeatMode(Animation.REVERSE);
            view.startAnimation(shake);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The payment page's toolbar: the amount to pay with the option's additional charge, in the
     * merchant's colours (white and black when the merchant sets none).
     */
    public static PayuToolbar getToolbar(Context context, Double additionalCharge) {
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null) {
            return null;
        }
        String amountText = apiLayer.getPayUPaymentParams().getAmount();
        double amount = amountText == null ? 0 : Double.parseDouble(amountText);
        amount += additionalCharge == null ? 0 : additionalCharge;
        BaseConfig config = apiLayer.getConfig();
        return new PayuToolbar(context.getString(R.string.payu_amount_text, Utils.getFormattedAmountValue(amount)),
                color(config.getBaseTextColor(), Color.BLACK), color(config.getPrimaryColor(), Color.WHITE));
    }

    private static int color(String color, int otherwise) {
        return color == null || color.isEmpty() ? otherwise : Color.parseColor(color);
    }

    public static boolean isInternetAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showNetworkError(Activity activity) {
        showSnackBar(activity.getString(R.string.payu_no_internet_connection), DrawableIds.verification, activity, ColorIds.payu_color_FCE9E9);
    }

    /** Shows a message with its icon at the bottom of the screen, on the colour given, for three seconds. */
    public static void showSnackBar(String message, int icon, Activity activity, int backgroundColor) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView bar = new TextView(activity);
        bar.setId(R.id.payu_snack_bar);
        bar.setText(message);
        bar.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        bar.setCompoundDrawablePadding(16);
        bar.setPadding(32, 32, 32, 32);
        bar.setTextColor(Color.BLACK);
        bar.setBackgroundColor(activity.getColor(backgroundColor));
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        snackBar = bar;
        bar.postDelayed(() -> content.removeView(bar), 3000);
    }

    public static void showSnackBar(String message, int icon, Activity activity) {
        if (activity != null) {
            showSnackBar(message, icon, activity, android.R.color.white);
        }
    }

    /** Shows an error message at the bottom of the screen that the view is on. */
    public static void showErrorSnackBar(View view, String message) {
        showSnackBar(message, DrawableIds.verification, activityOf(view.getContext()), ColorIds.payu_color_FCE9E9);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void dismissSnackBar() {
        if (snackBar != null && snackBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) snackBar.getParent()).removeView(snackBar);
        }
        snackBar = null;
    }

    /** Shows the checkout's progress dialog over the activity with the message, until hideProgressDialog. */
    public static void showProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        progressHelper = new com.payu.ui.i((androidx.fragment.app.FragmentActivity) activity);
        progressHelper.c = new PayUProgressDialog(activity, message, false, progressHelper);
        progressMessage = true;
        progressHelper.show();
    }

    public static int getSavedCardHeight() {
        return savedCardHeight;
    }

    public static void setSavedCardHeight(Integer height) {
        savedCardHeight = height == null ? 0 : height;
    }

    public static int getSavedCardHeightWithAddCard() {
        return savedCardHeightWithAddCard;
    }

    public static void setSavedCardHeightWithAddCard(Integer height) {
        savedCardHeightWithAddCard = height == null ? 0 : height;
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }

    public static void hideToolTip() {
        if (toolTip != null) {
            toolTip.close();
            toolTip = null;
        }
    }

    /** Shows the checkout's progress dialog over the screen of the context (its activity's one dialog). */
    public static void showProgressDialog(Context context) {
        if (!(context instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        if (progressHelper == null || progressHelper.a != context || progressMessage) {
            hideProgressDialog();
            progressHelper = new com.payu.ui.i((androidx.fragment.app.FragmentActivity) context);
            progressMessage = false;
        }
        progressHelper.show();
    }

    public static void hideProgressDialog() {
        if (progressHelper != null) {
            progressHelper.hide();
            progressHelper = null;
        }
    }

    /** Colours the text in the merchant's colour ("#rrggbb"), else in the colour given. */
    public static void updateTextColor(Context context, TextView view, String color, int colorId) {
        if (view != null) {
            view.setTextColor(color(color, context.getColor(colorId)));
        }
    }

    /** Draws the view's outline in the merchant's colour ("#rrggbb"), else in the colour given. */
    public static void updateStrokeColor(Context context, View view, String color, int colorId) {
        if (view != null && view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground().mutate()).setStroke(2, color(color, context.getColor(colorId)));
        }
    }

    public static void changeProgressBarColor(View progressBar, String color) {
        if (progressBar instanceof ProgressBar) {
            ((ProgressBar) progressBar).setIndeterminateTintList(ColorStateList.valueOf(color(color, Color.BLACK)));
        }
    }

    /** Draws the view's outline in the colour given. */
    public static void updateStrokeColor(Context context, View view, int colorId) {
        if (view != null && view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground().mutate()).setStroke(2, context.getColor(colorId));
        }
    }

    /** Draws the view's outline in the plain (unfocused) colour. */
    public static void updateStrokeColor(Context context, View view) {
        updateStrokeColor(context, view, R.color.payu_color_338f9dbd);
    }

    /** Tints the view's background in the merchant's colour, else in the colour given. */
    public static void updateBackgroundColor(Context context, View view, String color, int defaultColorId) {
        if (view != null) {
            view.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color(color, context.getColor(defaultColorId))));
        }
    }

    /** Writes a button's text in the merchant's text colour (#RRGGBB), when the merchant sets one. */
    public static void updateButtonTextColor(TextView button, String color) {
        if (button != null && color != null && !color.isEmpty()) {
            button.setTextColor(Color.parseColor(color));
        }
    }

    public static void showSoftKeyboard$one_payu_ui_sdk_android_release(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /** A tooltip of the model's title and message under the anchor. */
    public static void showTextToolTip(Activity activity, View anchor, Object position, com.payu.ui.model.models.ToolTipModel model) {
        showToolTip(activity, anchor, model, 0);
    }

    /** As showTextToolTip, with the model's picture (a card's back, for its CVV) above the text. */
    public static void showImageToolTip(Activity activity, View anchor, Object position, com.payu.ui.model.models.ToolTipModel model) {
        showToolTip(activity, anchor, model, DrawableIds.payu_cards_placeholder);
    }

    private static void showToolTip(Activity activity, View anchor, com.payu.ui.model.models.ToolTipModel model, int image) {
        if (activity == null || anchor == null || activity.isFinishing()) {
            return;
        }
        hideToolTip();
        toolTip = new com.payu.ui.model.widgets.ViewToolTip.Companion.TooltipView(activity, anchor, model.title + "\n" + model.message, image);
        toolTip.show(activity.findViewById(android.R.id.content));
    }

    /** Keeps the overlay the size of the root view while it shows; the listener is handed back to be removed. */
    public static android.view.ViewTreeObserver.OnGlobalLayoutListener attachViewTreeListener(View root, View overlay) {
        if (root == null || overlay == null) {
            return null;
        }
        android.view.ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            ViewGroup.LayoutParams params = overlay.getLayoutParams();
            if (params != null && params.height != root.getHeight()) {
                params.height = root.getHeight();
                overlay.setLayoutParams(params);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static void removeViewTreeListener(android.view.ViewTreeObserver.OnGlobalLayoutListener listener, View root) {
        if (listener != null && root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
