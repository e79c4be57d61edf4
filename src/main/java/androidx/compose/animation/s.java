package androidx.compose.animation;

public interface s extends I {
}
