/*
 * Groups small adapters behind one class, several of them factories: a Flutter secure storage
 * cipher, a Gson container, an Ogg extractor array and a Tink AES-CMAC primitive, plus the sRGB
 * decoding curve and a release that does nothing. The int field chooses the branch in invoke, and
 * the two event constructors fix it at 6 or 7. Static helpers append to a StringBuilder, put two
 * ints into a map, or write a set's size to a Parcel before returning its iterator.
 */
package androidx.compose.animation;

import android.content.Context;
import android.os.Parcel;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class v implements androidx.compose.ui.graphics.colorspace.i, androidx.media3.common.util.n.a, androidx.media3.exoplayer.drm.e.b, androidx.media3.extractor.q, PrimitiveConstructor.PrimitiveConstructionFunction, com.google.gson.internal.h, com.it_nomads.fluttersecurestorage.ciphers.j {
    /**
     * Branch selector for invoke; 6 takes its own case and every other value takes the default.
     */
    public final int a;

    public v(int variant) {
        this.a = variant;
    }

    /**
     * Appends the number, then the text, and returns the built string; e.g. 12 and "px" added to
     * "w=" give "w=12px".
     */
    public static String d(StringBuilder sb, int constantVal, String text) {
        sb.append(constantVal);
        sb.append(text);
        return sb.toString();
    }

    /**
     * The boolean is appended as "true" or "false", followed by the char, then the whole builder
     * is returned as a String.
     */
    public static String f(StringBuilder sb, boolean mayContainChinese, char mayWithControlChar) {
        sb.append(mayContainChinese);
        sb.append(mayWithControlChar);
        return sb.toString();
    }

    /**
     * The count goes into the parcel first and iteration is left to the caller, who must write one
     * entry per element so the count matches.
     */
    public static Iterator g(Set current, Parcel destination) {
        destination.writeInt(current.size());
        return current.iterator();
    }

    /**
     * Both ints are boxed into the raw map; if the two keys are equal, intValue2 replaces intValue
     * under that key.
     */
    public static void h(int intValue, HashMap object, String mayTextByArray, int intValue2, String mayTextByHashmap) {
        object.put(mayTextByArray, intValue);
        object.put(mayTextByHashmap, intValue2);
    }

    public static void j(StringBuilder sb, int number, String text, int moreSourceInt, String moreSourceText) {
        sb.append(number);
        sb.append(text);
        sb.append(moreSourceInt);
        sb.append(moreSourceText);
    }

    @Override // com.it_nomads.fluttersecurestorage.ciphers.j
    public com.it_nomads.fluttersecurestorage.ciphers.g a(Context context, com.it_nomads.fluttersecurestorage.ciphers.a options) throws Exception {
        // Builds a new cipher object on each call; nothing is cached between calls.
        return new com.it_nomads.fluttersecurestorage.ciphers.f(context, options);
    }

    @Override // com.google.gson.internal.h
    public Object b() {
        // Returns a fresh, empty f on each call.
        return new com.google.gson.internal.f<>();
    }

    @Override // androidx.media3.extractor.q
    public androidx.media3.extractor.m[] c() {
        // Each call builds a new array holding exactly one Ogg extractor, so callers get their own
        // instances.
        return new androidx.media3.extractor.m[]{new androidx.media3.extractor.ogg.c()};
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Casts to AesCmacKey, so any other key type throws ClassCastException.
        return new ChunkedAesCmacImpl((AesCmacKey) key);
    }

    // sRGB electro-optical transfer function, applied symmetrically to negative values.
    @Override // androidx.compose.ui.graphics.colorspace.i
    public double i(double dbl) {
        // Works on the magnitude: 0.5 is above the 0.04045 knee, giving pow(0.5/1.055 +
        // 0.055/1.055, 2.4) ≈ 0.214, and -0.5 gets its sign back as -0.214; 0.02 falls on the
        // linear part, giving 0.02/12.92 ≈ 0.00155.
        double abs = dbl < 0.0d ? -dbl : dbl;
        return Math.copySign(abs >= 0.04045d ? Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * abs, dbl);
    }

    @Override // androidx.media3.common.util.n.a
    public void invoke(Object obj) {
        int index = this.a;
        androidx.media3.exoplayer.analytics.b other = (androidx.media3.exoplayer.analytics.b) obj;
        // Both cases do the same thing: getClass only null-checks the listener.
        switch (index) {
            case 6:
                other.getClass();
                return;
            default:
                other.getClass();
                return;
        }
    }

    /**
     * Nothing is held to free, so release does nothing and may be called any number of times.
     */
    @Override // androidx.media3.exoplayer.drm.e.b
    public void release() {
    }

    /**
     * Fixed to 6 so invoke takes case 6; the event arguments are not stored.
     */
    public v(androidx.media3.exoplayer.analytics.b.a eventTime, androidx.media3.exoplayer.source.r info, androidx.media3.exoplayer.source.u data) {
        this.a = 6;
    }

    /**
     * Fixed to 7, which invoke handles in its default branch; eventTime and value are not stored.
     */
    public v(androidx.media3.exoplayer.analytics.b.a eventTime, String value) {
        this.a = 7;
    }
}
