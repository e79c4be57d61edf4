/*
 * Bundles unrelated callbacks into one class: each interface method is a small adapter, and the
 * int passed to the main constructor picks which behavior apply and invoke take. apply turns a
 * media text cue into a Bundle of its text, spans, layout values and bitmap, or copies a chunk's
 * list. The other overrides hand off to Tink, Firebase, Compose selection and Stripe helpers, or
 * return fixed values. The static helpers are standalone shortcuts for StringBuilder appends,
 * hashing, a one-entry map and paired calls, and they share no state with instances.
 */
package androidx.compose.animation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.node.g$a$a;

import com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt;
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class c implements androidx.compose.foundation.text.selection.v, androidx.compose.ui.graphics.colorspace.i, androidx.media3.common.util.n.a, com.google.common.base.Function, androidx.media3.extractor.metadata.id3.g.a, androidx.core.view.t, PrimitiveConstructor.PrimitiveConstructionFunction, com.google.android.gms.tasks.b, com.google.firebase.components.d, FraudDetectionEnabledProvider {
    /**
     * Variant selector fixed at construction; apply treats 9 specially and invoke checks for 7,
     * and every other value takes the default branch.
     */
    public final int a_4;

    public c(int variant) {
        this.a_4 = variant;
    }

    /**
     * Adds the float's hash to the running hash, then multiplies, and int overflow wraps; e.g.
     * 0.0f, oldHash 5 and multiplyBy 31 give (0 + 5) * 31 = 155. Float.hashCode uses the bit
     * pattern, so -0.0f and 0.0f hash differently.
     */
    public static int c(float initialValue, int oldHash, int multiplyBy) {
        int hashCode = Float.hashCode(initialValue) + oldHash;
        return hashCode * multiplyBy;
    }

    /**
     * Append order differs from parameter order: constantVal comes before middleText and
     * multiplyWithParam after it, so d("w=", 3, 4, ", h=", ")") yields "w=3, h=4)". The builder is
     * returned unfinished so callers can keep appending.
     */
    public static StringBuilder d(String prefix, int constantVal, int multiplyWithParam, String middleText, String suffix) {
        return new StringBuilder(prefix).append(constantVal).append(middleText).append(multiplyWithParam).append(suffix);
    }

    /**
     * Returns a new mutable map holding just the one pair, with raw types so callers may add more
     * entries.
     */
    public static HashMap e(String key, String value) {
        HashMap that = new HashMap();
        that.put(key, value);
        return that;
    }

    /**
     * The five ints go to F.F one after another, left to right, so an exception from an earlier
     * call stops the later ones.
     */
    public static void j(int first, int second, int third, int fourth, int fifth) {
        androidx.media3.common.util.F.F(first);
        androidx.media3.common.util.F.F(second);
        androidx.media3.common.util.F.F(third);
        androidx.media3.common.util.F.F(fourth);
        androidx.media3.common.util.F.F(fifth);
    }

    /**
     * Folds two receiver calls into one: value is passed first, and only then are key and
     * composable passed.
     */
    public static void k(int value, androidx.compose.runtime.k receiver, int key, g$a$a composable) {
        receiver.C(value);
        receiver.u(key, composable);
    }

    /**
     * The message is appended to the caller's builder, so the builder stays changed after logging.
     * The whole builder, not only message, is logged at error level under tag.
     */
    public static void l(StringBuilder sb, String message, String tag) {
        sb.append(message);
        Log.e(tag, sb.toString());
    }

    /**
     * Appends in parameter order, with moreSourceStart written as its decimal digits; e.g. "a",
     * "b", 7, "c" adds "ab7c".
     */
    public static void m(StringBuilder builder, String appendThenedText, String text, int moreSourceStart, String thirdSourceText) {
        builder.append(appendThenedText);
        builder.append(text);
        builder.append(moreSourceStart);
        builder.append(thirdSourceText);
    }

    public static byte[] n(org.bouncycastle.asn1.B data, int parent) {
        return org.bouncycastle.asn1.b.x(data.y(parent)).y();
    }

    // Matches the frame ids COMM and MLLT; for major version 2 the first three letters are enough.
    @Override
    public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        if (id0 == 67 && id1 == 79 && id2 == 77) {
            if (id3 == 77 || majorVersion == 2) {
                return true;
            }
        }
        // Reached only when the COMM check fails; under major version 2, the first three MLL
        // letters match whatever the fourth id is.
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Variant 9 copies the chunk's list into an ImmutableList; any other variant, not just one
        // specific value, expects a text cue and serializes it.
        switch (this.a_4) {
            case 9:
                return com.google.common.collect.ImmutableList.copyOf(((androidx.media3.exoplayer.source.chunk.h) obj).a_4);
            default:
                androidx.media3.common.text.a value = (androidx.media3.common.text.a) obj;
                // getClass here acts only as an explicit null check: a null cue throws before any
                // Bundle is built.
                value.getClass();
                Bundle bundle = new Bundle();
                CharSequence charSequence = value.a_4;
                // A null text leaves both the text key and the span list key out of the Bundle.
                if (charSequence != null) {
                    bundle.putCharSequence(androidx.media3.common.text.a.s, charSequence);
                    if (charSequence instanceof Spanned) {
                        ArrayList arrayList = new ArrayList<>();
                        Spanned other = (Spanned) charSequence;
                        String removeHighlightSpans = androidx.media3.common.text.c.a;
                        // Each span kind is scanned over the whole text and packed through c.a
                        // with its own type code, 1 to 4, which tells the kinds apart inside the
                        // one list.
                        for (androidx.media3.common.text.e span : other.getSpans(0, other.length(), androidx.media3.common.text.e.class)) {
                            span.getClass();
                            Bundle resultBundle = new Bundle();
                            resultBundle.putString(androidx.media3.common.text.e.c, span.a);
                            resultBundle.putInt(androidx.media3.common.text.e.d, span.b);
                            arrayList.add(androidx.media3.common.text.c.a(other, span, 1, resultBundle));
                        }
                        for (androidx.media3.common.text.f span : other.getSpans(0, other.length(), androidx.media3.common.text.f.class)) {
                            span.getClass();
                            Bundle resultBundle2 = new Bundle();
                            resultBundle2.putInt(androidx.media3.common.text.f.d, span.a);
                            resultBundle2.putInt(androidx.media3.common.text.f.e, span.b);
                            resultBundle2.putInt(androidx.media3.common.text.f.f, span.c);
                            arrayList.add(androidx.media3.common.text.c.a(other, span, 2, resultBundle2));
                        }
                        for (androidx.media3.common.text.d span : other.getSpans(0, other.length(), androidx.media3.common.text.d.class)) {
                            // Type 3 spans carry no fields of their own, so a null extra Bundle is
                            // passed.
                            arrayList.add(androidx.media3.common.text.c.a(other, span, 3, null));
                        }
                        for (androidx.media3.common.text.g span : other.getSpans(0, other.length(), androidx.media3.common.text.g.class)) {
                            span.getClass();
                            Bundle resultBundle3 = new Bundle();
                            resultBundle3.putString(androidx.media3.common.text.g.b, span.a);
                            arrayList.add(androidx.media3.common.text.c.a(other, span, 4, resultBundle3));
                        }
                        // The span list key is set only when at least one span was found, so
                        // Spanned text without these spans is stored like a plain String.
                        if (!arrayList.isEmpty()) {
                            bundle.putParcelableArrayList(androidx.media3.common.text.a.t, arrayList);
                        }
                    }
                }
                bundle.putSerializable(androidx.media3.common.text.a.u, value.b);
                bundle.putSerializable(androidx.media3.common.text.a.v, value.c);
                bundle.putFloat(androidx.media3.common.text.a.y, value.e);
                bundle.putInt(androidx.media3.common.text.a.z, value.f);
                bundle.putInt(androidx.media3.common.text.a.A, value.g);
                bundle.putFloat(androidx.media3.common.text.a.B, value.h);
                bundle.putInt(androidx.media3.common.text.a.C, value.i);
                bundle.putInt(androidx.media3.common.text.a.D, value.n);
                bundle.putFloat(androidx.media3.common.text.a.E, value.o);
                bundle.putFloat(androidx.media3.common.text.a.F_2, value.j);
                bundle.putFloat(androidx.media3.common.text.a.G, value.k);
                bundle.putBoolean(androidx.media3.common.text.a.I, value.l);
                bundle.putInt(androidx.media3.common.text.a.H, value.m);
                bundle.putInt(androidx.media3.common.text.a.J, value.p);
                bundle.putFloat(androidx.media3.common.text.a.K, value.q);
                bundle.putInt(androidx.media3.common.text.a.L, value.r);
                // PNG is lossless, so Android ignores the quality argument 0; the compressed
                // bytes, not the Bitmap itself, go under key x, and a null bitmap adds no key.
                Bitmap bitmap = value.d;
                if (bitmap != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    androidx.media3.common.util.a.f(bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream));
                    bundle.putByteArray(androidx.media3.common.text.a.x, outputStream.toByteArray());
                }
                return bundle;
        }
    }

    @Override // androidx.compose.foundation.text.selection.v
    public androidx.compose.foundation.text.selection.u b(androidx.compose.foundation.text.selection.X source) {
        androidx.compose.foundation.text.selection.t info = source.c;
        // Both ends are mapped through info.a, one from field a and one from b_3; the flag is true
        // only when info.b() reports CROSSED.
        return new androidx.compose.foundation.text.selection.u(info.a(info.a), info.a(info.b_3), info.b() == androidx.compose.foundation.text.selection.n.CROSSED);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any key other than HmacKey fails the cast with ClassCastException rather than
        // GeneralSecurityException.
        return new ChunkedHmacImpl((HmacKey) key);
    }

    @Override // com.google.android.gms.tasks.b
    public Object f(Task task) {
        // Ignores the task entirely and always yields the boxed Integer 403.
        return 403;
    }

    @Override // androidx.core.view.t
    public androidx.core.view.f0 g(View view, androidx.core.view.f0 insets) {
        // Delegates inset handling to the activity's static helper and returns whatever insets it
        // gives back.
        return CashfreeSubscriptionVerificationActivity.y(view, insets);
    }

    @Override // com.google.firebase.components.d
    public Object h(com.google.firebase.components.u container) {
        // Builds b from two parts: what the container returns for the d dependency, held as a Set,
        // and one process-wide c instance.
        com.google.firebase.components.t dependency = com.google.firebase.components.t.a(com.google.firebase.platforminfo.d.class);
        Set platformInfos = container.c(dependency);
        com.google.firebase.platforminfo.c instance = com.google.firebase.platforminfo.c.b;
        // Lazy creation with a second check under the class lock: if two threads both see null,
        // the second finds the first's instance after taking the lock and does not build another.
        if (instance == null) {
            synchronized (com.google.firebase.platforminfo.c.class) {
                instance = com.google.firebase.platforminfo.c.b;
                if (instance == null) {
                    instance = new com.google.firebase.platforminfo.c();
                    com.google.firebase.platforminfo.c.b = instance;
                }
            }
        }
        return new com.google.firebase.platforminfo.b(platformInfos, instance);
    }

    @Override // androidx.compose.ui.graphics.colorspace.i
    public double i(double value) {
        // Identity transfer: 0.5 maps to 0.5, and negatives and values above 1 pass through
        // unchanged.
        return value;
    }

    @Override // androidx.media3.common.util.n.a
    public void invoke(Object obj) {
        int index = this.a_4;
        androidx.media3.exoplayer.analytics.b other = (androidx.media3.exoplayer.analytics.b) obj;
        // Both branches do the same thing: getClass only null-checks the listener, so a null obj
        // throws NullPointerException.
        switch (index) {
            case 7:
                other.getClass();
                return;
            default:
                other.getClass();
                return;
        }
    }

    @Override // com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider
    public boolean provideFraudDetectionEnabled() {
        // Returns whatever the Stripe factory helper reports, calling it again each time.
        return PaymentsFraudDetectionDataRepositoryFactoryKt.a();
    }

    /**
     * Only the variant is stored; eventTime, label and both long values are not kept in any field.
     */
    public c(androidx.media3.exoplayer.analytics.b.a eventTime, String label, long firstValue, long secondValue, int variant) {
        this.a_4 = variant;
    }
}
