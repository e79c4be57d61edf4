/*
 * Groups string, hash, composer and ASN.1 helpers with a class implementing many single-method
 * interfaces, where kind matters only in invoke. The other methods create new objects: an
 * ArrayList, an analytics wrapper and a one-element WAV extractor array. The rest return fixed
 * parameters or an executor, set a view's height from the insets, look up a MIDI extractor
 * constructor by name, or throw a size-limit error. The event-time constructors set kind to 7 or
 * 8.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.focus.y;
import androidx.core.view.f0;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ViewHelper implements com.google.common.base.Function, androidx.media3.common.util.n.a,
        androidx.media3.common.util.n.b, androidx.media3.extractor.j.a.a_2, androidx.media3.extractor.q,
        TinkBugException.ThrowingSupplier, com.google.firebase.components.d, com.google.gson.internal.ObjectConstructor,
        androidx.core.view.t, org.apache.commons.io.function.a {
    // Selects which body the shared callback methods run.
    public final int kind;

    public ViewHelper(int kind) {
        this.kind = kind;
    }

    /**
     * For example, an empty list (hash 1) with seed 2 and mult 31 gives (1 + 2) * 31 = 93;
     * overflow wraps.
     */
    public static int hashCombineList(int seed, int mult, List items) {
        return (items.hashCode() + seed) * mult;
    }

    public static y createFocusRequester(androidx.compose.runtime.k composer) {
        // The new requester is passed to composer.C before it is returned, so the composer and the
        // caller hold the same instance.
        y requester = new y();
        composer.C(requester);
        return requester;
    }

    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendBoolAndString(StringBuilder sb, boolean flag, String str) {
        // The boolean is appended as "true" or "false", so true and "x" give "truex".
        sb.append(flag);
        sb.append(str);
        return sb.toString();
    }

    public static void logErrorToCashfree(Exception e, StringBuilder sb, com.cashfree.pg.base.logger.AppLogger logger, String tag) {
        // A null message is appended as "null" before the line is sent to the logger under tag.
        sb.append(e.getMessage());
        logger.log(tag, sb.toString());
    }

    public static void appendFourValues(StringBuilder sb, boolean b1, String v1, boolean b2, String v2) {
        // Appends in argument order and returns nothing, e.g. true, "a", false, "b" adds
        // "trueafalseb" to sb.
        sb.append(b1);
        sb.append(v1);
        sb.append(b2);
        sb.append(v2);
    }

    public static void writeStrings(org.bouncycastle.asn1.t target, String v1, String v2, String v3, String v4) {
        // The four strings go to target in argument order.
        target.v(v1);
        target.v(v2);
        target.v(v3);
        target.v(v4);
    }

    @Override
    public Object construct() {
        return new ArrayList<>();
    }

    @Override
    public Object apply(Object input) {
        return new androidx.media3.exoplayer.analytics.i((androidx.media3.common.util.d) input);
    }

    @Override
    public void invoke(Object listener) {
        // Kind 5 treats the listener as a v.c and signals the first rendered frame; kind 7 and all
        // others only cast it to AnalyticsListener.
        switch (kind) {
            case 5:
                ((androidx.media3.common.v.c) listener).onRenderedFirstFrame();
                break;
            case 7:
                ((AnalyticsListener) listener).getClass();
                break;
            default:
                ((AnalyticsListener) listener).getClass();
        }
    }

    @Override
    public void accept(Object feature) {
        // The cast runs first, so input of another type fails with ClassCastException before the
        // exception below is built.
        org.apache.commons.io.output.c output = (org.apache.commons.io.output.c) feature;
        // %,d inserts locale grouping separators, e.g. "2,147,483,647" in an English locale.
        String str2 = String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE);
        // Every call ends here by throwing; the method never returns normally.
        throw new IllegalArgumentException(str2);
    }

    @Override
    public f0 g(View v, f0 insets) {
        int topInset = insets.a_4.f(1).b_3;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // The height is written only when it differs, so equal repeated insets skip
        // setLayoutParams and the relayout it requests.
        if (lp.height != topInset) {
            lp.height = topInset;
            v.setLayoutParams(lp);
        }
        return insets;
    }

    @Override
    public Object get() {
        return PredefinedMacParameters.e();
    }

    @Override
    public Object h(com.google.firebase.components.u container) {
        // The value stored in c is cast, so a holder with any other type fails with
        // ClassCastException.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        // No availability check runs here; a missing class surfaces as ClassNotFoundException to
        // the caller.
        Class<?> theClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
        // asSubclass throws ClassCastException if the loaded class is not an m.
        Class<? extends androidx.media3.extractor.m> cls = theClass.asSubclass(androidx.media3.extractor.m.class);
        // Returns the no-argument constructor; the caller creates the instance.
        return cls.getConstructor();
    }

    @Override
    public void d(Object listener, androidx.media3.common.j flags) {
        // Only casts the listener, so a listener of another type throws ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }

    @Override
    public androidx.media3.extractor.m[] c() {
        // A new one-element array holding a fresh wav.a is built on each call.
        return new androidx.media3.extractor.m[]{new androidx.media3.extractor.wav.a()};
    }

    /**
     * Kind is fixed at 7 here and at 8 in the four-argument form; the event arguments are not
     * stored.
     */
    public ViewHelper(AnalyticsListener.EventTime eventTime, long value) {
        kind = 7;
    }

    public ViewHelper(AnalyticsListener.EventTime eventTime, int count, long first, long second) {
        kind = 8;
    }
}
