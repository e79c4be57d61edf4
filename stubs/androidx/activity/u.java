// Stand-in for AndroidX's OnBackPressedCallback, as a merged Stripe lambda names it (reached only by branches that no job reaches): plain.
package androidx.activity;

public class u {
}
