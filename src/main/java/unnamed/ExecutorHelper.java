/*
 * Groups string and hash helpers with a class that implements several single-method callback
 * interfaces, each instance choosing some bodies through kind. b creates one of two concurrent map
 * types, and accept either releases a field of its target or shuts down an executor. get and h
 * return fixed parameters or a registered executor, and fraud-detection errors are forwarded to a
 * reporting function.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.K;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.stripe.android.core.exception.StripeException;
import com.stripe.android.core.frauddetection.FraudDetectionErrorReporter;
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHelper implements androidx.media3.common.util.n.a, androidx.media3.common.util.h,
        TinkBugException.ThrowingSupplier, com.google.firebase.components.d, com.google.gson.internal.h,
        FraudDetectionErrorReporter {
    // Selects which body the shared callback methods run.
    public final int kind;

    public ExecutorHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The string's hash plus seed is multiplied by mult, e.g. seed 1, "a" (hash 97) and mult 31
     * give 98 * 31 = 3038; int overflow wraps silently and a null str throws.
     */
    public static int hashCombineString(int seed, String str, int mult) {
        return (str.hashCode() + seed) * mult;
    }

    /**
     * The class is appended through its toString, e.g. "Bad " with String.class and "!" gives "Bad
     * class java.lang.String!".
     */
    public static String formatWithClass(String value, Class type, String suffix) {
        return new StringBuilder(value)
                .append(type)
                .append(suffix)
                .toString();
    }

    /**
     * The throwable sits between value and suffix and is written through Throwable.toString, which
     * gives the class name followed by the message.
     */
    public static String formatWithThrowable(String value, String suffix, Throwable t) {
        return new StringBuilder(value)
                .append(t)
                .append(suffix)
                .toString();
    }

    /**
     * Returns the builder instead of a String so the caller can keep appending, e.g. 5 with "["
     * and "]" holds "[5]".
     */
    public static StringBuilder formatLong(long l, String prefix, String suffix) {
        return new StringBuilder(prefix)
                .append(l)
                .append(suffix);
    }

    @Override
    public Object b() {
        // Kind 9 gives a ConcurrentHashMap with no key order; any other kind gives a
        // ConcurrentSkipListMap, which keeps keys sorted and needs them to be mutually comparable.
        switch (kind) {
            case 9:
                return new ConcurrentHashMap<>();
            default:
                return new ConcurrentSkipListMap<>();
        }
    }

    @Override
    public Object get() {
        return PredefinedMacParameters.a();
    }

    @Override
    public Object h(com.google.firebase.components.u container) {
        // The value stored in b is cast, so a holder with any other type fails with
        // ClassCastException.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public void accept(Object target) {
        // Kind 5 releases field b of a K.b; any other kind shuts down an ExecutorService, which
        // lets queued tasks finish but refuses new ones.
        switch (kind) {
            case 5:
                ((K.b) target).b.release();
                break;
            default:
                ((ExecutorService) target).shutdown();
        }
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (kind) {
            case 3:
                analyticsListener.getClass();
                break;
            default:
                analyticsListener.getClass();
        }
    }

    @Override
    public void reportFraudDetectionError(StripeException e) {
        // The exception is handed on unchanged to b, with nothing done locally.
        FinancialConnectionsFraudDetectionRepositoryFactoryKt.b(e);
    }

    /**
     * Kind comes from the argument; eventTime and localState are not stored.
     */
    public ExecutorHelper(AnalyticsListener.EventTime eventTime, Object localState, int kind) {
        this.kind = kind;
    }
}
