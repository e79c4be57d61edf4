package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for a logo at a URL. It shows the placeholder and keeps the URL; the logo itself is
 * not fetched here.
 */
public class CFNetworkImageView extends AppCompatImageView {
    private String url;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url, int placeholderRes) {
        this.url = url;
        setImageResource(placeholderRes);
    }

    public void loadUrl(String url, Drawable placeholder) {
        this.url = url;
        setImageDrawable(placeholder);
    }

    public String getUrl() {
        return url;
    }
}
