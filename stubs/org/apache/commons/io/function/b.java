// Stand-in for commons-io's IOFunction under its R8 name b, compile-only.
package org.apache.commons.io.function;

public interface b {
    Object a(org.apache.commons.io.output.c output);
}
