// Compile-only stand-in for AndroidX's ActivityResultRegistry with its R8 field names (a_4 request codes, e callbacks, d launched keys, f_3 parked results, g pending keys).
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<Integer, String> a_4 = new LinkedHashMap<>();
    public final Map<String, a> e = new LinkedHashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, Object> f_3 = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    public static final class a {
        public ActivityResultCallback a;
    }
}
