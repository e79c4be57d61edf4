// Compile-only stand-in for Tika's SafeContentHandler, for a branch of a merged dispatcher that no job reaches.
package org.apache.tika.sax;

public class SafeContentHandler {
    public interface Output {
        void write(char[] ch, int start, int length);
    }

    public static void a(SafeContentHandler handler, char[] ch, int start, int length) {
    }

    public static void b(SafeContentHandler handler, char[] ch, int start, int length) {
    }
}
