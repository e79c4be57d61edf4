// Stand-in for Compose's SaverScope (reached only by branches that no job reaches): plain.
package androidx.compose.runtime.saveable;

public interface p {
}
