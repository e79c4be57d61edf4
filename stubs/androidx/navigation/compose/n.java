// Compile-only stand-in for Navigation Compose's DialogNavigator (R8 name n).
package androidx.navigation.compose;

public class n {
}
