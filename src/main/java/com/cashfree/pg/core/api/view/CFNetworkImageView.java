package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The SDK's image view for logos. */
public class CFNetworkImageView extends ImageView {

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
