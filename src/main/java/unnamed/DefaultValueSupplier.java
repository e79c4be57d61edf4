/*
 * Acts as a no-argument supplier whose invoke returns a value chosen by kind. Kinds 0 to 8 each
 * have their own branch, and every other value, including negatives, falls to the last one. Each
 * branch forwards to a static factory or constructor, so the result type differs per kind and
 * callers must cast the Object they get.
 */
package unnamed;

import com.stripe.android.EphemeralKeyManager;
import com.stripe.android.core.frauddetection.FraudDetectionDataRepositoryKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.ui.core.elements.Capitalization;
import com.stripe.android.ui.core.elements.PlaceholderSpec;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.view.CardNumberEditText;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    // Selects which supplier body invoke() runs.
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A new serializer is created on each call; any caching must be done by whoever
                // holds this supplier.
                return SerializableEnum.createSerializer();
            case 1:
                return new com.reactnativestripesdk.c();
            case 2:
                return EphemeralKeyManager.Factory.Default.a();
            case 3:
                return FraudDetectionDataRepositoryKt.a();
            case 4:
                return LinkButtonKt.a();
            case 5:
                return Capitalization.a();
            case 6:
                return PlaceholderSpec.PlaceholderField.a();
            case 7:
                return StripeThemeKt.a();
            case 8:
                return DropdownFieldUIKt.e();
            default:
                // Reached by kind 9 and by every kind outside 0 to 8.
                return CardNumberEditText.g();
        }
    }
}
