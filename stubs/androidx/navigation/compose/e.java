// Compile-only stand-in for Navigation Compose's ComposeNavigator (R8 name e).
package androidx.navigation.compose;

public class e {
}
