// Compile-only stand-in for a Compose text type (R8 name y), type only.
package androidx.compose.ui.text;

public class y {
}
