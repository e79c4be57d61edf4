// Placeholder for the first-commit n.java (gms sign-in internals merged with other roles, still in
// pending.txt): only its (target, kind) form and kind 7, which puts a card scheme's image into the
// card-entry screen's card image. Delete this file when the real n.java is built.
package com.google.android.gms.auth.api.signin.internal;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.view.fragments.PaymentOptionsFragment;

public final class n implements OnFetchImageListener {
    public final int a_4;
    public final Object b_3;

    public n(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    public void onImageGenerated(ImageDetails details) {
        if (this.a_4 == 7) {
            ImageViewUtils.INSTANCE.setImage(((PaymentOptionsFragment) this.b_3).cardImage, details);
        }
    }
}
