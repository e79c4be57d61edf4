// Stand-in for media3's DefaultExtractorsFactory (R8 name j), its extension loader (a) and the
// loader's constructor supplier (a_2), compile-only.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class j {
    public static final class a {
        public interface a_2 {
            Constructor a() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
                    java.lang.reflect.InvocationTargetException;
        }
    }
}
