package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.core.view.f0;
import androidx.media3.exoplayer.U;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.payu.ui.model.utils.SensitiveMasker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behaviour depends on mode: apply handles mode 8 and treats every other mode as a bundled cue,
 * while invoke handles mode 3 and otherwise only checks its argument.
 */
public final class MultiModeAdapter
        implements androidx.media3.common.util.n.a, com.google.common.base.Function, androidx.media3.extractor.q,
        androidx.core.view.t {
    public final int mode;

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Stores the masked str under field, replacing any earlier value, so obj is changed in place;
     * the whole JSON text is then masked again before it is returned.
     */
    public static String maskJsonField(SensitiveMasker masker, String str, JSONObject obj, String field) throws JSONException {
        obj.put(field, masker.maskSensitiveData(str));
        return masker.maskSensitiveData(obj.toString());
    }

    /**
     * A null prefix throws NullPointerException, but a null suffix is appended as "null".
     */
    public static String concatStrings(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * sb is changed in place; for example, 1.5f with 'x' appends "1.5x".
     */
    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void replyWithResult(com.reactnativestripesdk.utils.d method, String actionId,
                                       com.facebook.react.bridge.c promise) {
        promise.a(com.reactnativestripesdk.utils.e.d(method.toString(), actionId));
    }

    /**
     * This never returns normally: sb receives tag and message, the text goes to Intrinsics.throwUninitializedProperty, and then an
     * exception is thrown.
     */
    public static void appendAndFail(StringBuilder sb, String tag, String message) {
        sb.append(tag);
        sb.append(message);
        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty(sb.toString());
        throw null;
    }

    /**
     * sb is changed in place; a null exception message is logged as "null".
     */
    public static void logJsonError(Exception ex, StringBuilder sb, String tag) {
        sb.append(ex.getMessage());
        Log.d(tag, sb.toString());
    }

    @Override
    public Object apply(Object o1) {
        switch (mode) {
            case 8: {
                androidx.media3.exoplayer.hls.l player = (androidx.media3.exoplayer.hls.l) o1;
                player.v();
                androidx.media3.exoplayer.source.T groups = player.I;
                MappingFunction mapper = new MappingFunction(8);
                return com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(groups.b, mapper));
            }
        }
        {
            // Rebuilds a cue from its bundled form
            Bundle bundle = (Bundle) o1;
            androidx.media3.common.text.a.a_2 builder = new androidx.media3.common.text.a.a_2();
            // Spans are applied only when text is present, and they go onto a Spannable copy of
            // it.
            CharSequence text = bundle.getCharSequence(androidx.media3.common.text.a.s);
            if (text != null) {
                builder.a = text;
                builder.b = null;
                ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.text.a.t);
                if (parcelableArrayList != null) {
                    Spannable spannable = SpannableString.valueOf(text);
                    Iterator iterator = parcelableArrayList.iterator();
                    while (iterator.hasNext()) {
                        Bundle spanBundle = (Bundle) iterator.next();
                        int start = spanBundle.getInt(androidx.media3.common.text.c.a);
                        int end = spanBundle.getInt(androidx.media3.common.text.c.b);
                        int mode2 = spanBundle.getInt(androidx.media3.common.text.c.c);
                        // Without a type the value defaults to -1, and unknown types are skipped
                        // without error; only type 3 reads no body.
                        int spanType = spanBundle.getInt(androidx.media3.common.text.c.d, -1);
                        BaseBundle spanBody = spanBundle.getBundle(androidx.media3.common.text.c.e);
                        switch (spanType) {
                            case 1:
                                // getClass serves as a null check, so a missing body or string
                                // throws NullPointerException.
                                spanBody.getClass();
                                String family = spanBody.getString(androidx.media3.common.text.e.c);
                                family.getClass();
                                int style = spanBody.getInt(androidx.media3.common.text.e.d);
                                androidx.media3.common.text.e fontSpan = new androidx.media3.common.text.e(family, style);
                                spannable.setSpan(fontSpan, start, end, mode2);
                                break;
                            case 2:
                                spanBody.getClass();
                                int caption = spanBody.getInt(androidx.media3.common.text.f.d);
                                int description = spanBody.getInt(androidx.media3.common.text.f.e);
                                int thumbnail = spanBody.getInt(androidx.media3.common.text.f.f);
                                androidx.media3.common.text.f foregroundSpan =
                                        new androidx.media3.common.text.f(caption, description, thumbnail);
                                spannable.setSpan(foregroundSpan, start, end, mode2);
                                break;
                            case 3:
                                androidx.media3.common.text.d underlineSpan = new androidx.media3.common.text.d();
                                spannable.setSpan(underlineSpan, start, end, mode2);
                                break;
                            case 4:
                                spanBody.getClass();
                                String publicField = spanBody.getString(androidx.media3.common.text.g.b);
                                publicField.getClass();
                                androidx.media3.common.text.g absoluteSizeSpan = new androidx.media3.common.text.g(publicField);
                                spannable.setSpan(absoluteSizeSpan, start, end, mode2);
                                break;
                        }
                    }
                    // Text and bitmap exclude each other: setting one always clears the other.
                    builder.a = spannable;
                    builder.b = null;
                }
            }
            Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(androidx.media3.common.text.a.u);
            if (textAlignment != null) {
                builder.c = textAlignment;
            }
            Layout.Alignment multilineAlignment = (Layout.Alignment) bundle.getSerializable(androidx.media3.common.text.a.v);
            if (multilineAlignment != null) {
                builder.d = multilineAlignment;
            }
            // The parcelable bitmap wins over the byte form; if the bytes cannot be decoded,
            // decodeByteArray gives null and the text is still cleared.
            Bitmap cueBitmap = bundle.getParcelable(androidx.media3.common.text.a.w);
            if (cueBitmap != null) {
                builder.b = cueBitmap;
                builder.a = null;
            } else {
                byte[] bArray = bundle.getByteArray(androidx.media3.common.text.a.x);
                if (bArray != null) {
                    builder.b = BitmapFactory.decodeByteArray(bArray, 0, bArray.length);
                    builder.a = null;
                }
            }
            // Line value and line type are applied only as a pair; if either key is missing, both
            // keep their builder defaults.
            if (bundle.containsKey(androidx.media3.common.text.a.y) && bundle.containsKey(androidx.media3.common.text.a.z)) {
                float lineSize = bundle.getFloat(androidx.media3.common.text.a.y);
                int lineType = bundle.getInt(androidx.media3.common.text.a.z);
                builder.e = lineSize;
                builder.f = lineType;
            }
            if (bundle.containsKey(androidx.media3.common.text.a.A)) {
                builder.g = bundle.getInt(androidx.media3.common.text.a.A);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.B)) {
                builder.h = bundle.getFloat(androidx.media3.common.text.a.B);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.C)) {
                builder.i = bundle.getInt(androidx.media3.common.text.a.C);
            }
            // Size and size type likewise apply only together.
            if (bundle.containsKey(androidx.media3.common.text.a.E) && bundle.containsKey(androidx.media3.common.text.a.D)) {
                float size = bundle.getFloat(androidx.media3.common.text.a.E);
                int type = bundle.getInt(androidx.media3.common.text.a.D);
                builder.k = size;
                builder.j = type;
            }
            if (bundle.containsKey(androidx.media3.common.text.a.F_2)) {
                builder.l = bundle.getFloat(androidx.media3.common.text.a.F_2);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.G)) {
                builder.m = bundle.getFloat(androidx.media3.common.text.a.G);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.H)) {
                builder.o = bundle.getInt(androidx.media3.common.text.a.H);
                builder.n = true;
            }
            if (!bundle.getBoolean(androidx.media3.common.text.a.I, false)) {
                builder.n = false;
            }
            if (bundle.containsKey(androidx.media3.common.text.a.J)) {
                builder.p = bundle.getInt(androidx.media3.common.text.a.J);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.K)) {
                builder.q = bundle.getFloat(androidx.media3.common.text.a.K);
            }
            if (bundle.containsKey(androidx.media3.common.text.a.L)) {
                builder.r = bundle.getInt(androidx.media3.common.text.a.L);
            }
            return builder.a();
        }
    }

    @Override
    public androidx.media3.extractor.m[] c() {
        // Each call returns a fresh one-element array with a new extractor.
        return new androidx.media3.extractor.m[] { new androidx.media3.extractor.ts.e() };
    }

    @Override
    public f0 g(View view, f0 insets) {
        return CoreBaseActivity.y(view, insets);
    }

    @Override
    public void invoke(Object o1) {
        // Mode 3 sends the listener a player error built from the release timeout message; modes 4
        // to 7 only cast the argument and null-check it.
        switch (mode) {
            case 3: {
                androidx.media3.common.v.c listener = (androidx.media3.common.v.c) o1;
                U err = new U("Player release timed out.");
                listener.onPlayerError(new androidx.media3.exoplayer.o(2, err, 1003));
                return;
            }
            case 4: {
                ((androidx.media3.exoplayer.analytics.b) o1).getClass();
                return;
            }
            case 5: {
                ((androidx.media3.exoplayer.analytics.b) o1).getClass();
                return;
            }
            case 6: {
                ((androidx.media3.exoplayer.analytics.b) o1).getClass();
                return;
            }
            default: {
                ((androidx.media3.exoplayer.analytics.b) o1).getClass();
            }
        }
    }

    /**
     * These constructors ignore their arguments; the static type of the second argument picks the
     * mode: float gives 7, int 6, Exception 5 and boolean 4.
     */
    public MultiModeAdapter(androidx.media3.exoplayer.analytics.b.a eventTime, float count) {
        mode = 7;
    }

    public MultiModeAdapter(androidx.media3.exoplayer.analytics.b.a eventTime, int tracksInfo) {
        mode = 6;
    }

    public MultiModeAdapter(androidx.media3.exoplayer.analytics.b.a eventTime, Exception metadata) {
        mode = 5;
    }

    public MultiModeAdapter(androidx.media3.exoplayer.analytics.b.a eventTime, boolean videoSize) {
        mode = 4;
    }
}
