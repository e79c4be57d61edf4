package androidx.compose.animation;

public final class t implements s, I {
    public final I a;

    public t(I source) {
        this.a = source;
    }
}
