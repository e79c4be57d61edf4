// Compile-only stand-in for commons-io's IOFunction under its R8 name c.
package org.apache.commons.io.function;

public interface c {
    Object apply(Object input) throws java.io.IOException;
}
