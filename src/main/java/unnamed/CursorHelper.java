/*
 * Pairs one-line string, parcel and composer helpers with a class that implements several
 * single-method callback interfaces from different libraries. The kind field picks the body only
 * in invoke and apply; the other callbacks ignore it. The event-time constructors fix kind at 4,
 * 5, 6 or 7 and do not store their arguments. The remaining callbacks return a new TreeMap, build
 * a cipher object from a context, set a view's height from the insets, or return a shared executor
 * instance.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.f0;
import androidx.media3.common.y;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider;
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt;

import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;

public final class CursorHelper implements androidx.media3.common.util.n.a, com.google.common.base.Function,
        androidx.media3.extractor.metadata.id3.g.a, com.google.android.datatransport.runtime.scheduling.persistence.n.a,
        com.google.firebase.components.d, com.google.gson.internal.h, com.it_nomads.fluttersecurestorage.ciphers.c,
        androidx.core.view.t, FraudDetectionEnabledProvider {
    // Selects which body the shared callback methods run.
    public final int kind;

    public CursorHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The composer calls run in the order G, then e with the key, then f, and f's result is
     * returned to the caller.
     */
    public static Object composeAndGet(androidx.compose.runtime.j composer, int key) {
        composer.G();
        composer.e(key);
        return composer.f();
    }

    public static String appendViewValue(RecyclerView view, StringBuilder sb) {
        sb.append(view.B());
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * The size is appended to the prefix, e.g. prefix "count=" with size 3 gives "count=3";
     * message and that string are then passed to o.f in that order.
     */
    public static void logWithFormat(int size, String prefix, String message) {
        String str = new StringBuilder(prefix)
                .append(size)
                .toString();
        androidx.media3.common.util.o.f(message, str);
    }

    /**
     * Writes flags first and then b as 1 or 0, so a reader must read two ints in the same order; a
     * null b throws NullPointerException on unboxing.
     */
    public static void writeBoolean(Parcel out, int flags, Boolean b) {
        out.writeInt(flags);
        out.writeInt(b ? 1 : 0);
    }

    @Override
    public Object b() {
        return new TreeMap<>();
    }

    @Override
    public void invoke(Object listener) {
        // A listener of another type fails here with ClassCastException; every branch below only
        // calls getClass, so a null listener throws NullPointerException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (kind) {
            case 4:
                analyticsListener.getClass();
                break;
            case 5:
                analyticsListener.getClass();
                break;
            case 6:
                analyticsListener.getClass();
                break;
            default:
                analyticsListener.getClass();
        }
    }

    @Override
    public com.it_nomads.fluttersecurestorage.ciphers.a c(Context context) throws Exception {
        return new com.it_nomads.fluttersecurestorage.ciphers.d(context);
    }

    @Override
    public boolean provideFraudDetectionEnabled() {
        // The result comes straight from
        // FinancialConnectionsFraudDetectionRepositoryFactoryKt.a(), with no caching here.
        return FinancialConnectionsFraudDetectionRepositoryFactoryKt.a();
    }

    /**
     * Each event-time constructor fixes kind for invoke: 4 here, 6 for the (int, long, EventTime)
     * form, 5 for (EventTime, int) and 7 for (EventTime, boolean), which reaches invoke's default
     * branch.
     */
    public CursorHelper(AnalyticsListener.EventTime eventTime, androidx.media3.common.u value) {
        kind = 4;
    }

    public CursorHelper(int value, long time, AnalyticsListener.EventTime eventTime) {
        kind = 6;
    }

    public CursorHelper(AnalyticsListener.EventTime eventTime, int value) {
        kind = 5;
    }

    public CursorHelper(AnalyticsListener.EventTime eventTime, boolean value) {
        kind = 7;
    }

    @Override
    public boolean a(int id, int seekGroupIndex, int baseOffsetMs, int imageBytes, int movieBytes) {
        // Returns false for every combination of arguments.
        return false;
    }

    @Override
    public f0 g(View v, f0 insets) {
        // The target height is b_3 of the object returned by f(1) on the insets' a_4 field.
        int topInset = insets.a_4.f(1).b_3;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // The height is written back only when it differs, so repeated dispatches with the same
        // value skip setLayoutParams and the relayout it requests.
        if (lp.height != topInset) {
            lp.height = topInset;
            v.setLayoutParams(lp);
        }
        // The insets are returned as received, without being changed.
        return insets;
    }

    @Override
    public Object h(com.google.firebase.components.u container) {
        com.google.firebase.components.o<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a_4;
        // Returns the same n.INSTANCE whatever container is passed.
        return com.google.firebase.concurrent.n.INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Kind 8 returns field c of a y; every other kind treats input as a Cursor and returns
        // true only when it has at least one row, so an empty cursor gives false.
        switch (kind) {
            case 8:
                y item = (y) input;
                return item.c;
            default:
                return ((Cursor) input).getCount() > 0;
        }
    }
}
