// Compile-only stand-in for a Compose shared-content owner (R8 name w): d its keyed entries.
package androidx.compose.animation;

import java.util.HashMap;
import java.util.Map;

public class w {
    public final Map<Object, Object> d = new HashMap<>();
}
