// Compile-only stand-in for a Stripe serializable enum that R8 moved into this package (createSerializer), for a branch
// of a merged dispatcher that no job reaches.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableEnum {
    public static KSerializer createSerializer() {
        return null;
    }
}
