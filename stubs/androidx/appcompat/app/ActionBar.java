// Stand-in for AppCompat's ActionBar, on the framework's: q = setDisplayHomeAsUpEnabled,
// w = setTitle (R8 names).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void q(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void w(CharSequence title) {
        bar.setTitle(title);
    }
}
