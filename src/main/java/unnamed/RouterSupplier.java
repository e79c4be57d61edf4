/*
 * Supplies one value per kind through invoke. Kind 0 builds the Alignment serializer that
 * Alignment's lazy delegate depends on, and kinds 1 to 3 forward to static factories. Every other
 * kind, including negatives, returns KeyboardType.a().
 */
package unnamed;

import com.stripe.android.customersheet.DefaultCustomerSheetLoader;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.ui.core.elements.BlikConfig;
import com.stripe.android.ui.core.elements.KeyboardType;

import kotlin.jvm.functions.Function0;

public final class RouterSupplier implements Function0 {
    // Selects which supplier body invoke() runs.
    public final int kind;

    public RouterSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Alignment.Companion.serializer() gets its cached value from this branch, so
                // changing it changes that serializer.
                return Alignment.createSerializer();
            case 1:
                return DefaultCustomerSheetLoader.a();
            case 2:
                return ThemeKt.c();
            case 3:
                return BlikConfig.a();
            default:
                return KeyboardType.a();
        }
    }
}
