// Compile-only stand-in for Navigation Compose's ComposeNavigator-family navigator (R8 name d).
package androidx.navigation.compose;

public class d {
    public d(androidx.navigation.F.Provider provider) {
    }
}
