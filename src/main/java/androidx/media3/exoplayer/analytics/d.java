/*
 * Bundles several unrelated single-method callbacks into one class. Only c() reads the int field
 * a: it picks the extractor array returned. invoke switches on a too, but every branch acts the
 * same. The other interface methods and the two static helpers ignore a and forward straight to
 * other code.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Parcel;

import androidx.media3.exoplayer.source.r;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.google.firebase.components.u;
import com.google.firebase.datatransport.TransportRegistrar;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;

import java.io.Serializable;

public final class d implements androidx.media3.common.util.n.a, com.google.common.base.Function, androidx.media3.extractor.q, com.google.android.gms.tasks.f, com.cashfree.pg.base.SerializableCallback, com.google.firebase.components.d, javax.inject.Provider {
    public final int a;

    public d(int i) {
        this.a = i;
    }

    /**
     * Returns the key paired with formatter metadata built from the three strings, ready to be
     * collected into a map.
     */
    public static kotlin.Pair b(String str, String str2, String str3, String key) {
        PhoneNumberFormatter.Metadata metadata = new PhoneNumberFormatter.Metadata(str, str2, str3);
        return new kotlin.Pair<>(key, metadata);
    }

    /**
     * Writes the int i and then the value; the Integer is unboxed, so a null value throws
     * NullPointerException.
     */
    public static void d(Parcel parcel, int i, Integer value) {
        parcel.writeInt(i);
        parcel.writeInt(value);
    }

    @Override
    public void onResult(Serializable serializable) {
        AnalyticsUtil.a((Boolean) serializable);
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Maps each item to its field b, for use with Guava transforms.
        return ((androidx.media3.extractor.text.c) obj).b;
    }

    @Override // androidx.media3.extractor.q
    public final androidx.media3.extractor.m[] c() {
        // A value of 5 yields an extractor class from the amr package; every other value,
        // including 0 to 2, yields one from the ts package.
        switch (this.a) {
            case 5:
                return new androidx.media3.extractor.m[]{new androidx.media3.extractor.amr.a()};
            default:
                return new androidx.media3.extractor.m[]{new androidx.media3.extractor.ts.a()};
        }
    }

    @Override
    public final void f(Exception exc) {
        CoreBaseActivity.x(exc);
    }

    @Override // javax.inject.Provider
    public Object get() {
        return AnalyticsRequestFactory.a();
    }

    @Override // com.google.firebase.components.d
    public final Object h(u uVar) {
        return TransportRegistrar.b(uVar);
    }

    @Override // androidx.media3.common.util.n.a
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Every case only null-checks the listener.
        switch (this.a) {
            case 0:
                analyticsListener.getClass();
                break;
            case 1:
                analyticsListener.getClass();
                break;
            case 2:
                analyticsListener.getClass();
                break;
            default:
                analyticsListener.getClass();
                break;
        }
    }

    /**
     * Both event-time arguments are discarded here and in the two constructors below; only the
     * selector value survives.
     */
    public d(AnalyticsListener.EventTime eventTime, androidx.media3.common.b bVar) {
        this.a = 0;
    }

    public d(AnalyticsListener.EventTime eventTime, int i, int i2) {
        // Only i2 is kept as the selector; i is ignored.
        this.a = i2;
    }

    public d(AnalyticsListener.EventTime eventTime, r rVar, androidx.media3.exoplayer.source.u uVar) {
        this.a = 2;
    }
}
