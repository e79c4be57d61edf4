// Stand-in for commons-io's NullOutputStream (R8 name b) and its INSTANCE (a), compile-only.
package org.apache.commons.io.output;

public final class b {
    public static final b a = new b();
}
