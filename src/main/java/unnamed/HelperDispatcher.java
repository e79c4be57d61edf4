/*
 * Combines size, string, parcel, composer and logging helpers with a class that implements several
 * callback and factory interfaces, where kind affects only invoke. Each interface method returns a
 * fixed or freshly built object: a stream constant, its input cast to an mp4 type, a new
 * LinkedHashSet, an installer name, MAC parameters, or a registrar result for a component
 * container. Two constructors set kind, one fixing it at 5 and the other taking it as an argument.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import androidx.compose.runtime.P0;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.H;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.payu.custombrowser.Bank;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class HelperDispatcher implements androidx.media3.common.util.n.a, com.google.common.base.Function,
        TinkBugException.ThrowingSupplier, com.google.firebase.platforminfo.f.a, com.google.firebase.components.d,
        com.google.gson.internal.ObjectConstructor, org.apache.commons.io.function.b {
    // Selects which body the shared callback methods run.
    public final int kind;

    public HelperDispatcher(int kind) {
        this.kind = kind;
    }

    public static int computeTotalSize(int field, int baseSize, int computedSize, int childSize) {
        // computeUInt32SizeNoTag gives the varint byte length of field read as unsigned: 1 for 0
        // to 127, 2 for 128, and 5 for any negative value. The other three sizes are added as
        // given.
        int fieldSize = CodedOutputStream.computeUInt32SizeNoTag(field);
        return fieldSize + baseSize + computedSize + childSize;
    }

    /**
     * For example, prefix "n=", number 5 and suffix ";" give "n=5;".
     */
    public static String formatWithInt(int number, String prefix, String suffix) {
        return new StringBuilder(prefix)
                .append(number)
                .append(suffix)
                .toString();
    }

    public static String formatWithLong(long number, String prefix) {
        return new StringBuilder(prefix)
                .append(number)
                .toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .toString();
    }

    /**
     * The count is written before the caller writes elements, so a reader must read that int first
     * and then that many items; the iterator walks the same list.
     */
    public static Iterator writeSizeAndIterate(List items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }

    public static void invokeComposable(int index, androidx.compose.runtime.internal.a composable, P0 state,
            androidx.compose.runtime.j composer, int changed) {
        // The composable gets index boxed as its third argument, and only after it returns is e
        // called with changed.
        composable.invoke(state, composer, Integer.valueOf(index));
        composer.e(changed);
    }

    public static void outputFormat(androidx.media3.common.k.a builder, H output) {
        // Builds a k from the builder's current settings and passes it to output's d.
        output.d(new androidx.media3.common.k(builder));
    }

    public static void logErrorAnalytics(Exception e, StringBuilder sb, Bank bank, String tag) {
        // A null message is appended as the text "null" before the analytics event is sent.
        sb.append(e.getMessage());
        bank.addEventAnalytics(tag, sb.toString());
    }

    @Override
    public Object a(org.apache.commons.io.output.c output) {
        return org.apache.commons.io.output.b.a;
    }

    @Override
    public Object apply(Object input) {
        // Returns the same object only cast, so input of another type throws ClassCastException.
        return (androidx.media3.extractor.mp4.k) input;
    }

    @Override
    public Object construct() {
        // LinkedHashSet keeps insertion order and drops duplicates.
        return new LinkedHashSet<>();
    }

    // Returns the installer package name, or an empty string when it is unknown.
    @Override
    public String d(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Only a non-null name goes through FirebaseCommonRegistrar.a, so that call never receives
        // null.
        if (installerPackageName != null) return FirebaseCommonRegistrar.a(installerPackageName);
        return "";
    }

    @Override
    public Object get() {
        return PredefinedMacParameters.d();
    }

    @Override
    public Object h(com.google.firebase.components.u container) {
        // The container is passed straight to the registrar, and its result is returned as is.
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Kind 5 comes from the playback-state constructor, and other values come from the
        // three-argument one.
        switch (kind) {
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

    public HelperDispatcher(AnalyticsListener.EventTime eventTime, int playbackState, int newPlaybackState, boolean flag) {
        // Kind is fixed at 5 whatever states and flag are passed; none of them is stored.
        kind = 5;
    }

    public HelperDispatcher(AnalyticsListener.EventTime eventTime, Object state, int kind) {
        this.kind = kind;
    }
}
