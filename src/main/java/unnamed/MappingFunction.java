package unnamed;

import com.google.common.base.Function;

/** Guava Function whose mapping depends on kind; kind 8 maps a media3 track group to its track type. */
public final class MappingFunction implements Function<Object, Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 8:
                return ((androidx.media3.common.y) input).c;
            default:
                throw new IllegalStateException("no mapping of kind " + kind);
        }
    }
}
