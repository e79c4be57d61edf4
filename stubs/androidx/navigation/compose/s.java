// Compile-only stand-in for Navigation Compose's NavController saver lambda (R8 name s).
package androidx.navigation.compose;

public final class s {
    public static final s a = new s();
}
