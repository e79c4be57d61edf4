// Stand-in for commons-io's IOConsumer under its R8 name a, compile-only (the merged dispatchers'
// R8 method names clash with other interfaces' under commons-io's real names).
package org.apache.commons.io.function;

public interface a {
    void accept(Object value) throws java.io.IOException;
}
