package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a lazily created value; kind 0 is the wakelock channels' codec. */
public final class LazyValueFactory implements Function0<Object> {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ValueCodec();
    }
}
