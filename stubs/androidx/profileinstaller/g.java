// Stand-in for a ProfileInstaller executor (R8 name g), compile-only.
package androidx.profileinstaller;

public final class g {
}
