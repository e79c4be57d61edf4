// Stand-in for AndroidX's ActivityResult (reached only by branches that no job reaches): plain.
package androidx.activity.result;

public class a {
}
