/*
 * Holds a seek tolerance window, in microseconds, before and after a requested position, and picks
 * which of two sync points a seek should snap to. The shared zero window means an exact seek that
 * returns the position unchanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.Assertions;

public final class x0 {

    public static final x0 c;
    public final long a_4;
    public final long b;

    static {
        x0 zero = new x0(0L, 0L);
        new x0(Long.MAX_VALUE, Long.MAX_VALUE);
        new x0(Long.MAX_VALUE, 0L);
        new x0(0L, Long.MAX_VALUE);
        c = zero;
    }

    public x0(long toleranceBeforeUs, long toleranceAfterUs) {
        // A negative tolerance fails the check with IllegalArgumentException.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.a_4 = toleranceBeforeUs;
        this.b = toleranceAfterUs;
    }

    /**
     * Picks the sync point inside [position - before, position + after]; if both are inside, the
     * closer wins and ties go to syncUs1; if neither is, the lower bound is returned. Example:
     * position 100, tolerances 10 and 10, syncs 95 and 108 both lie in [90,110], their distances
     * are 5 and 8, so the result is 95.
     */
    public final long a(long positionUs, long syncUs1, long syncUs2) {
        long toleranceBeforeUs = this.a_4;
        long toleranceAfterUs = this.b;
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }
        String str = androidx.media3.common.util.F.a_4;
        long upperUs = positionUs + toleranceAfterUs;
        long lowerUs = positionUs - toleranceBeforeUs;
        // Saturate the window bounds when the arithmetic overflows.
        if (((toleranceBeforeUs ^ positionUs) & (positionUs ^ lowerUs)) < 0) {
            lowerUs = Long.MIN_VALUE;
        }
        if (((toleranceAfterUs ^ upperUs) & (positionUs ^ upperUs)) < 0) {
            upperUs = Long.MAX_VALUE;
        }
        boolean z = true;
        boolean z2 = (lowerUs <= syncUs1) & (syncUs1 <= upperUs);
        boolean z3 = (lowerUs <= syncUs2) & (syncUs2 <= upperUs);
        if (!z2 || !z3) {
            if (z2) {
                return syncUs1;
            }
            if (!z3) {
                return lowerUs;
            }
            return syncUs2;
        }
        if (Math.abs(syncUs1 - positionUs) <= Math.abs(syncUs2 - positionUs)) {
            z = false;
        }
        if (z) {
            return syncUs2;
        }
        return syncUs1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && x0.class == obj.getClass()) {
            x0 other = (x0) obj;
            return this.a_4 == other.a_4 && this.b == other.b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int before mixing, so equal objects still hash the same, as
        // equals requires.
        return (((int) this.a_4) * 31) + ((int) this.b);
    }
}
