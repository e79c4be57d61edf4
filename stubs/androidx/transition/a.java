// Stand-in for AndroidX's AutoTransition (R8 name a): a type only.
package androidx.transition;

public class a {
}
