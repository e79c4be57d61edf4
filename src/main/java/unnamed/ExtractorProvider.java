/*
 * Mixes small formatting and hashing helpers with a class that answers several library callback
 * interfaces; kind changes only what get returns. a looks up an extractor constructor by
 * reflection, but only when a native library reports itself available. c returns a one-element
 * extractor array, and g adds the bottom inset to a view's bottom padding. h, b and run hand back
 * a registered executor, a new deque or a view check. The event-time constructor fixes kind at 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.view.f0;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.common.collect.S;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.flutter.util.ViewUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ExtractorProvider implements androidx.media3.common.util.n.a, androidx.media3.extractor.j.a.a_2,
        androidx.media3.extractor.q, TinkBugException.ThrowingSupplier, com.google.firebase.components.d,
        com.google.gson.internal.h, androidx.core.view.t, ViewUtils.ViewVisitor {
    // Selects which body the shared callback methods run.
    public final int kind;

    public ExtractorProvider(int kind) {
        this.kind = kind;
    }

    public static int hashCombine(int value, int offset, int factor) {
        // Integer.hashCode returns the value itself, so value 7, offset 3 and factor 31 give (7 +
        // 3) * 31 = 310; overflow wraps.
        int hash = Integer.hashCode(value);
        return (hash + offset) * factor;
    }

    /**
     * Reads one element with creator and appends it to list, then returns i + j as the caller's
     * running counter; that sum does not depend on the element read.
     */
    public static int readParcelableIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList list, int i, int j) {
        list.add(creator.createFromParcel(parcel));
        return i + j;
    }

    public static String formatInt(int number, String prefix) {
        return new StringBuilder(prefix)
                .append(number)
                .toString();
    }

    public static String formatObject(Object obj, String prefix) {
        return new StringBuilder(prefix)
                .append(obj)
                .toString();
    }

    public static StringBuilder buildString(String part0, String part1, String part2, String part3, String part4) {
        return new StringBuilder(part0)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4);
    }

    public static void registerSphincsPlus(org.bouncycastle.asn1.t oid) {
        org.bouncycastle.jce.provider.a.e(oid, new org.bouncycastle.pqc.jcajce.provider.sphincsplus.c());
    }

    // Loads the FLAC extractor reflectively, only when the native FLAC library is available.
    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Lookup and invocation failures propagate as checked exceptions to the caller; null is
        // returned only when the availability check does not return Boolean.TRUE.
        Class<?> theClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        Method isAvailableMethod = theClass.getMethod("isAvailable");
        Object available = isAvailableMethod.invoke(null);
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable without throwing.
        if (Boolean.TRUE.equals(available)) {
            Class<? extends androidx.media3.extractor.m> cls = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(androidx.media3.extractor.m.class);
            // Returns the constructor that takes one int, leaving both instantiation and the int's
            // value to the caller.
            return cls.getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override
    public Object get() {
        // Kind 8 returns deterministic AEAD parameters; every other kind returns the MAC
        // parameters from b().
        switch (kind) {
            case 8:
                return PredefinedDeterministicAeadParameters.a();
            default:
                return PredefinedMacParameters.b();
        }
    }

    @Override
    public Object h(com.google.firebase.components.u container) {
        com.google.firebase.components.o<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a_4;
        // The holder's get runs on each call, and its result is cast, so a value of another type
        // fails with ClassCastException.
        return (ScheduledExecutorService) lazyExecutor.get();
    }

    @Override
    public Object b() {
        return new ArrayDeque<>();
    }

    @Override
    public androidx.media3.extractor.m[] c() {
        // A new one-element array is built on each call, holding an mp4.f made with n.a.a and the
        // int 16.
        return new androidx.media3.extractor.m[]{new androidx.media3.extractor.mp4.f(androidx.media3.extractor.text.n.a.a, 16)};
    }

    @Override
    public boolean run(View v) {
        return ViewUtils.a(v);
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public ExtractorProvider(AnalyticsListener.EventTime eventTime, S values) {
        // Kind is fixed at 5 whatever eventTime and values are passed; neither is stored.
        kind = 5;
    }

    @Override
    public f0 g(View v, f0 insets) {
        // The bottom value is d of the object returned by f(7) on the insets' a_4 field.
        int bottomInset = insets.a_4.f(7).d;
        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();
        // Bottom padding becomes the inset plus 16 pixels, e.g. an inset of 48 gives 64, while
        // left, top and right keep their current padding.
        int paddingBottom = bottomInset + 16;
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The insets are returned as received, without being changed.
        return insets;
    }
}
