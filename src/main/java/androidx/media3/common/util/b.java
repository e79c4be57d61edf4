package androidx.media3.common.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.a0;
import androidx.compose.animation.T;
import androidx.compose.foundation.C0;
import androidx.compose.foundation.D0;
import androidx.compose.foundation.y0;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.B0;
import androidx.navigation.L;

import java.security.AccessController;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static helpers. Each Parcel writer lays a field out as a header int, a length int, then the
 * payload.
 */
public class b {
    public static ExecutorService a_4;

    /**
     * Writes a section containing a Parcelable array to the parcel.
     *
     * @param dest The parcel to write the array value.
     * @param header The section header.
     * @param val The parcelable array to write.
     * @param parcelableFlags Additional flags about how the object should be written.
     */
    public static void A(Parcel dest, int header,
            Parcelable[] val, int parcelableFlags) {
        // A null array writes nothing, not even a header, so the field is left out entirely.
        if (val == null) {
            return;
        }
        // The returned position is where the payload starts. It must be handed to D once all
        // elements are written.
        int pos = b.C(dest, header);
        int N = val.length;
        dest.writeInt(N);

        // Each element starts with one int: 0 for a null element, otherwise the element's byte
        // length.
        for (int i=0; i<N; i++) {
            Parcelable item = val[i];
            if (item == null) {
                dest.writeInt(0);
            } else {
                // Writes 1 as a placeholder, then overwrites it with the size once the element has
                // been written.
                int methodStart = dest.dataPosition();
                dest.writeInt(1);
                int start = dest.dataPosition();
                item.writeToParcel(dest, parcelableFlags);
                int end = dest.dataPosition();
                // Goes back to the placeholder to store the element's length, then returns to the
                // end so later writes follow it.
                dest.setDataPosition(methodStart);
                dest.writeInt(end - start);
                dest.setDataPosition(end);
            }
        }
        b.D(dest, pos);
    }

    /**
     * Same layout as A, but every element is written with flags 0.
     */
    public static void B(Parcel dest, int header, List val) {
        if (val == null) {
            return;
        }

        int pos = b.C(dest, header);
        int size = val.size();
        dest.writeInt(size);

        for (int i=0; i<size; i++) {
            // Each non-null element must be Parcelable, or this cast throws ClassCastException.
            Parcelable item = (Parcelable) val.get(i);
            if (item == null) {
                dest.writeInt(0);
            } else {
                int methodStart = dest.dataPosition();
                dest.writeInt(1);
                int start = dest.dataPosition();
                item.writeToParcel(dest, 0);
                int end = dest.dataPosition();
                dest.setDataPosition(methodStart);
                dest.writeInt(end - start);
                dest.setDataPosition(end);
            }
        }

        b.D(dest, pos);
    }

    /**
     * Reserves a section to be later written.
     *
     * @param dest The parcel to create the parcel section in.
     * @param header The section header.
     */
    public static int C(Parcel dest, int header) {
        // The header must fit in the low 16 bits. The upper 16 bits are always set to 0xFFFF, so
        // the length int that follows applies.
        dest.writeInt(0xffff0000 | header);
        // Placeholder for the payload length, filled in by D.
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /**
     * Ends the previously created parcel section.
     *
     * @param dest The parcel to write the parcel section to.
     * @param pos The start position in bytes of the parcel section to end.
     */
    public static void D(Parcel dest, int pos) {
        int currPos = dest.dataPosition();
        // The length int sits 4 bytes before the payload start. Example: C at position 0 returns
        // 8; if the payload ends at 20, this writes 12 at offset 4 and restores position 20.
        dest.setDataPosition(pos - 4);
        dest.writeInt(currPos - pos);
        dest.setDataPosition(currPos);
    }

    /**
     * Writes a section header with the size packed into the upper 16 bits.
     *
     *  @param dest The parcel to write the header to.
     *  @param header The section header.
     *  @param size The value placed in the upper 16 bits.
     */
    public static void E(Parcel dest, int header, int size) {
        // The header must fit in the low 16 bits. A size above 0xFFFF loses its upper bits to the
        // shift.
        dest.writeInt(
                header | (size << 16));
    }

    /**
     * Creates a long representing two floating point numbers as a single unit.
     *
     * <p>It packs the [Float.floatToRawIntBits] representations of both params into a single
     * non-float number.
     *
     * @param f1 The first float number.
     * @param f2 The second float number.
     * @return Returns the packed number.
     */
    public static final long a(float f1, float f2) {
        // f1 goes in the high 32 bits and f2 in the low 32. The mask stops a negative f2 from
        // sign-extending over f1. Example: 1.0f and 2.0f give 0x3F80000040000000.
        long packed = (((long) Float.floatToRawIntBits(f1)) << 32) |
                (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
        // Reading the field initializes its class.
        int ignored = androidx.compose.ui.unit.g.c;
        return packed;
    }

    /**
     * Creates a long representing two floating point numbers as a single unit.
     *
     * <p>It packs the [Float.floatToRawIntBits] representations of both params into a single
     * non-float number.
     *
     * @param f1 The first float number.
     * @param f2 The second float number.
     * @return Returns the packed number.
     */
    public static final long b(float f1, float f2) {
        long packed = (((long) Float.floatToRawIntBits(f1)) << 32) |
                (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
        // Reading the field initializes its class.
        int ignored = androidx.compose.ui.unit.h.d;
        return packed;
    }

    public static final androidx.navigation.F c (Context context) {
        androidx.navigation.F navController = new androidx.navigation.F(context);
        navController.v.a(new androidx.navigation.compose.d(navController.v));
        navController.v.a(new androidx.navigation.compose.e());
        navController.v.a(new androidx.navigation.compose.n());
        return navController;
    }
    public static final void d(int index, String s) {
        // An index outside the string throws StringIndexOutOfBoundsException from charAt instead.
        if (s.charAt(index) != '-') {
            throw new IllegalArgumentException(a0.c(index, "Expected '-' (hyphen) at index ", ", but was \'").append(s.charAt(index)).append('\'').toString());
        }
    }

    /**
     * Compares two packed values.
     *
     * A value whose low 32 bits are non-zero sorts before one whose low 32 bits are zero.
     * Otherwise the floats held in the high 32 bits are compared by the sign of their difference.
     *
     * @param v1 The first packed value.
     * @param v2 The second packed value.
     *
     * @return Returns -1, 0 or 1.
     */
    public static final int e(long v1, long v2) {
        boolean v1IsFloatPair = ((int) (v1 & 0xffffffffL)) != 0;
        boolean v2IsFloatPair = ((int) (v2 & 0xffffffffL)) != 0;

        if (v1IsFloatPair != v2IsFloatPair) {
            return v1IsFloatPair ? -1 : 1;
        }

        float v1a = Float.intBitsToFloat((int) (v1 >> 32));
        float v2a = Float.intBitsToFloat((int) (v2 >> 32));
        // If the difference is NaN, for instance from a NaN input or infinity minus infinity,
        // signum is NaN and the cast gives 0, so the pair counts as equal.
        return (int) Math.signum(v1a - v2a);
    }

    public static int f(int color, int ratio) {
        // The new alpha is alpha * ratio / 255, truncated. Example: alpha 200 with ratio 128 gives
        // 25600 / 255 = 100.
        return androidx.core.graphics.a.f(color, (Color.alpha(color) * ratio) / 255);
    }

    public static final androidx.compose.animation.core.t g (androidx.compose.animation.core.t source) {
        androidx.compose.animation.core.t vector = source.c();
        int size = vector.b();
        for (int index = 0; index < size; index++) {
            vector.e(source.a(index), index);
        }
        return vector;
    }

    public static final void h (long value, byte[] bytes, int offset, int endGap, int startGap) {
        int packed = 0;
        // Walks the bytes of value from index 7 - endGap down to 8 - startGap, most significant
        // first. That is startGap - endGap bytes, and bytes needs twice that much room from offset
        // on. Example: endGap 0, startGap 8 covers all 8 bytes and writes 16.
        for (int i = 7 - endGap; i > 7 - startGap; i--) {
            packed = (int) (value >> (i * 8) & 255);
            packed = kotlin.text.c.a_4[packed];
            // Each table entry yields two output bytes, high byte first.
            bytes[offset++] = (byte) (packed >> 8);
            bytes[offset++] = (byte) packed;
        }
    }

    /**
     * Synchronized so concurrent first calls create only one executor.
     */
    public static synchronized Executor i() {
        if (a_4 == null) {
            // Reading the field initializes its class.
            String ignored = F.a_4;
            a_4 =
                    Executors.newSingleThreadExecutor(
                            new D("ExoPlayer:BackgroundExecutor"));
        }
        return a_4;
    }

    public static int j(int attr, View view) {
        Context context = view.getContext();
        TypedValue typedValue = com.google.android.material.resources.b.c(attr, view.getContext(), view.getClass().getCanonicalName());
        // A non-zero resourceId means the attribute points at a color resource, so that resource
        // is read. Otherwise data already holds the color.
        if (typedValue.resourceId != 0) {
            return context.getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static int k (Context context, int attr, int defaultValue) {
        Integer resolved = null;
        TypedValue typedValue = com.google.android.material.resources.b.a (context, attr);
        if (typedValue != null) {
            if (typedValue.resourceId != 0) {
                resolved = context.getColor(typedValue.resourceId);
            } else {
                resolved = typedValue.data;
            }
        }

        // defaultValue is used only when the attribute does not resolve at all.
        if (resolved != null) {
            return resolved;
        }
        return defaultValue;
    }

    public static boolean l(int color) {
        // A color of 0 always returns false.
        return color != 0 && androidx.core.graphics.a.c(color) > 0.5d;
    }

    public static int m(float ratio, int base, int other) {
        // Other's alpha is scaled by ratio and rounded. Example: ratio 0.5 on alpha 255 gives 128.
        return androidx.core.graphics.a.d(androidx.core.graphics.a.f(other, Math.round(ratio * Color.alpha(other))), base);    }
    public static Class n(String className) {
        try {
            ClassLoader classLoader = org.bouncycastle.jce.provider.a.class.getClassLoader();
            // A null class loader falls back to loading through a privileged action.
            return classLoader != null
                    ? classLoader.loadClass(className)
                    : (Class)AccessController.doPrivileged(new org.bouncycastle.jcajce.provider.symmetric.util.a(className));
        } catch (ClassNotFoundException e) {
            // Only a missing class maps to null. Other exceptions propagate.
            return null;
        }
    }
    public static String o(int state) {
        try {
            Class clazz = Class.forName("com.google.android.gms.tapandpay.TapAndPay");
            Object idv = clazz.getField("TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION").get(clazz);
            // Fields are checked in this order and the first match wins. A field missing further
            // down still lets the earlier states map.
            if (idv instanceof Integer && state == (Integer) idv) return "TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION";

            Object pending = clazz.getField("TOKEN_STATE_PENDING").get(clazz);
            if (pending instanceof Integer && state == (Integer) pending) return "TOKEN_STATE_PENDING";

            Object suspended = clazz.getField("TOKEN_STATE_SUSPENDED").get(clazz);
            if (suspended instanceof Integer && state == (Integer) suspended) return "TOKEN_STATE_SUSPENDED";

            Object active = clazz.getField("TOKEN_STATE_ACTIVE").get(clazz);
            if (active instanceof Integer && state == (Integer) active) return "TOKEN_STATE_ACTIVE";

            Object felicaPending = clazz.getField("TOKEN_STATE_FELICA_PENDING_PROVISIONING").get(clazz);
            if (felicaPending instanceof Integer && state == (Integer) felicaPending) return "TOKEN_STATE_FELICA_PENDING_PROVISIONING";

            Object untokenized = clazz.getField("TOKEN_STATE_UNTOKENIZED").get(clazz);
            if (untokenized instanceof Integer && state == (Integer) untokenized) return "TOKEN_STATE_UNTOKENIZED";

            return "UNKNOWN";
        } catch (Exception e) {
            android.util.Log.e("StripeTapAndPay", "There was a problem mapping the token state with Google TapAndPay: " + e.getMessage());
            return "UNKNOWN";
        }
    }

    public static final androidx.navigation.F p (L[] graphs, androidx.compose.runtime.j composer) {
        composer.e(-312215566);
        Context context = (Context) composer.w(AndroidCompositionLocals_androidKt.b_3);
        // A new array, so later changes to the caller's graphs array do not reach it.
        Object[] inputs = Arrays.copyOf(graphs, graphs.length);
        T t = new T(context, 5);
        androidx.compose.runtime.saveable.o saver = androidx.compose.runtime.saveable.n.a_4;
        androidx.compose.runtime.saveable.o navSaver = new androidx.compose.runtime.saveable.o(0, androidx.navigation.compose.s.a, t);
        androidx.navigation.F navController = (androidx.navigation.F) com.payu.custombrowser.widgets.b.t(inputs, navSaver, new androidx.datastore.core.C(context, 2), composer, 72, 4);
        for (L it : graphs) {
            navController.v.a(it);
        }
        composer.G();
        return navController;
    }

    public static final D0 q (androidx.compose.runtime.j composer) {
        composer.e(-1464256199);
        androidx.compose.runtime.saveable.o saver = D0.i;
        Object[] init = new Object[0];
        composer.e(-699453458);
        boolean invalid = composer.h(0);
        Object value = composer.f();
        if (invalid || value == androidx.compose.runtime.j.a.a) {
            value = new y0(0, 0);
            composer.C(value);
        }
        kotlin.jvm.functions.Function0 initializer = (kotlin.jvm.functions.Function0) value;
        composer.G();
        D0 s = (D0) com.payu.custombrowser.widgets.b.t(init, saver, initializer, composer, 72, 4);
        composer.G();
        return s;
    }

    public static androidx.compose.ui.f r(androidx.compose.ui.f modifier, D0 state) {
        return androidx.compose.ui.e.a(modifier, B0.a_4, new C0(state));
    }

    /**
     * Writes a section containing a bundle value to the parcel.
     *
     * @param dest The parcel to write the bundle value.
     * @param header The section header.
     * @param val The bundle value to write.
     */
    public static void s(Parcel dest, int header, Bundle val) {
        // Like every writer here, a null value writes no section at all.
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeBundle(val);
        b.D(dest, pos);
    }

    public static void t(Parcel dest, int header, byte[] val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeByteArray(val);
        b.D(dest, pos);
    }

    public static void u(Parcel dest, int header, IBinder val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeStrongBinder(val);
        b.D(dest, pos);
    }

    public static void v(Parcel dest, int header, int[] val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeIntArray(val);
        b.D(dest, pos);
    }

    public static void w(Parcel dest, int header, List val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        int size = val.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Each element must be a non-null Integer. A null throws NullPointerException on
            // unboxing.
            dest.writeInt((Integer)val.get(i));
        }
        b.D(dest, pos);
    }

    public static void x(Parcel dest, int header, Parcelable val, int parcelableFlags) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        val.writeToParcel(dest, parcelableFlags);
        b.D(dest, pos);
    }

    public static void y(Parcel dest, int header, String val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeString(val);
        b.D(dest, pos);
    }

    public static void z(Parcel dest, int header, String[] val) {
        if (val == null) {
            return;
        }
        int pos = b.C(dest, header);
        dest.writeStringArray(val);
        b.D(dest, pos);
    }
}
