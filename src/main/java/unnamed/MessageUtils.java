/*
 * Serves the generated channel code. deepEquals compares message values by structure, and
 * wrapError turns a thrown exception into the list that a failed reply carries.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Helpers of the pigeon messages: deep equality and the error reply. */
public final class MessageUtils {
    private MessageUtils() {
    }

    /**
     * Primitive arrays compare by content, lists element by element in order, and maps by size and
     * then each key's value recursively. Anything else falls back to equals. Example: [1, [2]]
     * equals [1, [2]], but a byte[] against an int[] falls through to equals, which is false.
     */
    public static boolean deepEquals(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if (a instanceof int[] && b instanceof int[]) {
            return Arrays.equals((int[]) a, (int[]) b);
        }
        if (a instanceof long[] && b instanceof long[]) {
            return Arrays.equals((long[]) a, (long[]) b);
        }
        if (a instanceof double[] && b instanceof double[]) {
            return Arrays.equals((double[]) a, (double[]) b);
        }
        if (a instanceof List && b instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                if (!deepEquals(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> left = (Map<?, ?>) a;
            Map<?, ?> right = (Map<?, ?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                // containsKey is needed because get gives null both for a missing key and for a
                // key mapped to null.
                if (!right.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** The error reply, as DispatchHandler kind 0 builds it. */
    public static List<Object> wrapError(Throwable ex) {
        if (ex instanceof SentinelException) {
            // A SentinelException yields three nulls in place of its details.
            return Arrays.asList(null, null, null);
        }
        // Otherwise the list holds the class's simple name, then toString, then the cause and full
        // stack trace as one string.
        return Arrays.asList(ex.getClass().getSimpleName(), ex.toString(),
                "Cause: " + ex.getCause() + ", Stacktrace: " + Log.getStackTraceString(ex));
    }
}
