/*
 * LiveData observer that writes GlobalVaultFragment's texts, one stream per instance, chosen by
 * type. Type 0 sets the title text, type 1 sets the subtitle text, and any other type enables or
 * disables the action text from a Boolean. Enabling also tints the action text with the configured
 * primary color, while disabling gives it the fixed payu_color_8f9dbd color, so the color follows
 * the enabled state. Null text views are skipped.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringHasher;
import com.payu.ui.model.utils.ViewUtils;

public final class GlobalVaultTextObserver implements Observer {
    public final int type;
    public final GlobalVaultFragment owner;

    public GlobalVaultTextObserver(GlobalVaultFragment globalVaultFragment, int i) {
        this.type = i;
        this.owner = globalVaultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                TextView textView = this.owner.titleText;
                if (textView != null) {
                    textView.setText(str);
                    break;
                }
                break;
            case 1:
                String str2 = (String) obj;
                TextView textView2 = this.owner.subtitleText;
                if (textView2 != null) {
                    textView2.setText(str2);
                    break;
                }
                break;
            default:
                // The value must be a non-null Boolean, since it is unboxed below.
                Boolean bool = (Boolean) obj;
                GlobalVaultFragment globalVaultFragment = this.owner;
                if (bool.booleanValue()) {
                    TextView textView3 = globalVaultFragment.actionText;
                    if (textView3 != null) {
                        textView3.setEnabled(true);
                    }
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    Context requireContext = globalVaultFragment.requireContext();
                    TextView textView4 = globalVaultFragment.actionText;
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    // Stays null when the API layer or its config is missing; updateTextColor
                    // still receives the one_payu_colorPrimary resource.
                    String primaryColor = null;
                    if (apiLayer != null) {
                        BaseConfig config = apiLayer.getConfig();
                        if (config != null) {
                            primaryColor = config.getPrimaryColor();
                        }
                    }
                    viewUtils.updateTextColor(requireContext, textView4, primaryColor, StringHasher.one_payu_colorPrimary);
                } else {
                    TextView textView5 = globalVaultFragment.actionText;
                    if (textView5 != null) {
                        textView5.setEnabled(false);
                    }
                    TextView textView6 = globalVaultFragment.actionText;
                    if (textView6 != null) {
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when a false value arrives.
                        textView6.setTextColor(globalVaultFragment.requireContext().getColor(StringHasher.payu_color_8f9dbd));
                    }
                }
                break;
        }
    }
}
