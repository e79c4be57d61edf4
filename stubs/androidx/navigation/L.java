// Compile-only stand-in for AndroidX Navigation's Navigator (R8 name L), type only.
package androidx.navigation;

public class L {
}
