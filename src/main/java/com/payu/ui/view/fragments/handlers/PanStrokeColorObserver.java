/*
 * Applies the PAN stroke colour posted by PanNumberHandler to the stroke of the handler's
 * cardNumberEditText field. While the PAN field has focus, the posted resource is ignored. The
 * configured primary colour string is passed instead, with the primary colour resource as
 * fallback. Otherwise the posted colour resource id is used.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class PanStrokeColorObserver implements Observer {

    public final PanNumberHandler panHandler;
    public final Context context;

    public PanStrokeColorObserver(PanNumberHandler panHandler, Context context) {
        this.panHandler = panHandler;
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        Integer colorId = (Integer) value;
        View panEditText = panHandler.panEditText;
        // A null PAN field counts as unfocused, so the posted value is used.
        if (panEditText != null && panEditText.hasFocus()) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config;
            String primaryColor;
            // A missing API layer or config passes a null primary colour, together with the
            // colorPrimary resource, to updateStrokeColor.
            if (apiLayer != null && (config = apiLayer.getConfig()) != null) {
                primaryColor = config.getPrimaryColor();
            } else {
                primaryColor = null;
            }
            ViewUtils.INSTANCE.updateStrokeColor(
                context, panHandler.cardNumberEditText, primaryColor,
                R.color.one_payu_colorPrimary);
        } else {
            // colorId is unboxed here, so a null posted value throws when the PAN field has no focus.
            ViewUtils.INSTANCE.updateStrokeColor(context, panHandler.cardNumberEditText, colorId.intValue());
        }

    }
}
