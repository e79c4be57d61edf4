/*
 * Declares a serializable three-value enum whose serializer is built once, on first request, and
 * then reused. Companion.serializer() reads a lazy delegate that runs RouterSupplier kind 0, which
 * calls createSerializer(). That serializer maps Left, Center and Right to the names "left",
 * "center" and "right" by position in values().
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum Alignment {
    Left,
    Center,
    Right;

    private static final EnumEntries<Alignment> entries;

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION mode lets concurrent first callers each run the supplier, but only one result is
     * stored and every later call returns that one.
     */
    private static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouterSupplier(0));

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    private static final KSerializer $_childSerializers$lambda$0() {
        // The names array lines up with values() by index, so reordering constants requires
        // reordering the names too; the annotation array holds null for all three constants.
        return EnumsKt.createMarkedEnumSerializer("Alignment", values(), new String[]{"left", "center", "right"}, new Annotation[][]{null, null, null});
    }

    public static KSerializer createSerializer() {
        return $_childSerializers$lambda$0();
    }

    public static EnumEntries<Alignment> getEntries() {
        return entries;
    }

    public static final class Companion {
        public final KSerializer<Alignment> serializer() {
            return (KSerializer) $cachedSerializer$delegate.getValue();
        }
    }
}
