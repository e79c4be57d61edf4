package com.payu.checkoutpro.utils;

import com.payu.assetprovider.enums.DrawableType;

/** Case numbers of the asset provider's drawable types, for switching on them. */
public final class f {
    public static final int[] $SwitchMap$com$payu$assetprovider$enums$DrawableType = new int[DrawableType.values().length];

    static {
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.PictureDrawable.ordinal()] = 1;
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.Bitmap.ordinal()] = 2;
    }

    private f() {
    }
}
