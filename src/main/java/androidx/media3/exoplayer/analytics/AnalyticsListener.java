/*
 * Defines the value types a listener receives and a listener interface whose callbacks all default
 * to empty bodies. EventTime is an immutable snapshot of ten fields that pair an event's own
 * timeline, window, period and position with the player's current ones. Events wraps a flag set
 * and keeps only the event times whose keys appear in it. Dispatch code builds an Events and hands
 * it to onEvents, so implementers override just the callbacks they need and inherit no-ops for the
 * rest.
 */
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.G;
import androidx.media3.common.t;
import androidx.media3.common.x;
import androidx.media3.exoplayer.P;
import androidx.media3.exoplayer.source.u;
import androidx.media3.exoplayer.source.w;

import java.util.Objects;

public interface AnalyticsListener {

    /**
     * Every field is final and set once in the constructor, so an instance is safe to use as a map
     * key.
     */
    public static final class EventTime {
        public final long realtimeMs;
        public final x timeline;
        public final int windowIndex;
        public final w.b mediaPeriodId;
        /**
         * Position of the event itself, kept apart from currentPlaybackPositionMs because the two
         * can differ when the event concerns another period.
         */
        public final long eventPlaybackPositionMs;
        public final x currentTimeline;
        public final int currentWindowIndex;
        public final w.b currentMediaPeriodId;
        public final long currentPlaybackPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, x timeline, int windowIndex, w.b mediaPeriodId, long eventPlaybackPositionMs, x currentTimeline, int currentWindowIndex, w.b currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Compares exactly the ten fields set by the constructor; exact-class matching keeps the
         * relation symmetric.
         */
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime that = (EventTime) o;
            // Primitive fields are compared first as a cheap early exit; object fields go through
            // Objects.equals, so two null timelines or period ids count as equal.
            return this.realtimeMs == that.realtimeMs && this.windowIndex == that.windowIndex && this.eventPlaybackPositionMs == that.eventPlaybackPositionMs && this.currentWindowIndex == that.currentWindowIndex && this.currentPlaybackPositionMs == that.currentPlaybackPositionMs && this.totalBufferedDurationMs == that.totalBufferedDurationMs && Objects.equals(this.timeline, that.timeline) && Objects.equals(this.mediaPeriodId, that.mediaPeriodId) && Objects.equals(this.currentTimeline, that.currentTimeline) && Objects.equals(this.currentMediaPeriodId, that.currentMediaPeriodId);
        }

        /**
         * Hashes the same ten fields that equals compares, which keeps equal instances on equal
         * hash codes.
         */
        public final int hashCode() {
            Long realtime = Long.valueOf(this.realtimeMs);
            Integer window = Integer.valueOf(this.windowIndex);
            Long eventPosition = Long.valueOf(this.eventPlaybackPositionMs);
            Integer currentWindow = Integer.valueOf(this.currentWindowIndex);
            Long currentPosition = Long.valueOf(this.currentPlaybackPositionMs);
            Long totalBuffered = Long.valueOf(this.totalBufferedDurationMs);
            // Objects.hash needs objects, so the primitive fields are boxed above; the field order
            // must stay fixed for hash codes to be stable.
            return Objects.hash(realtime, this.timeline, window, this.mediaPeriodId, eventPosition, this.currentTimeline, currentWindow, this.currentMediaPeriodId, currentPosition, totalBuffered);
        }
    }

    public final class Events {
        public final androidx.media3.common.j a;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Copies only those entries of the supplied event times whose keys are listed in the
         * flags, so extra entries are dropped.
         */
        public Events(androidx.media3.common.j flags, SparseArray<EventTime> eventTimes) {
            this.a = flags;
            SparseBooleanArray flagBits = flags.a;
            // Sized to the number of flags, since exactly one entry is added per flag.
            SparseArray<EventTime> eventTimesByFlag = new SparseArray<>(flagBits.size());
            for (int i = 0; i < flagBits.size(); i++) {
                // The key for the i-th flag comes from flags.a(i).
                int eventFlag = flags.a(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // Calling getClass throws NullPointerException when no event time exists for that
                // key, so every flag must have a matching time.
                eventTime.getClass();
                eventTimesByFlag.append(eventFlag, eventTime);
            }
            this.eventTimes = eventTimesByFlag;
        }

        /**
         * Looks the key up in the flags' SparseBooleanArray, which returns false for any key never
         * set.
         */
        public final boolean contains(int event) {
            return this.a.a.get(event);
        }
    }

    default void a(androidx.media3.exoplayer.h counters) {
    }

    default void c(int droppedFrames, long elapsedMs, EventTime eventTime) {
    }

    default void onEvents(P player, Events events) {
    }

    default void d(EventTime eventTime, u loadEventInfo) {
    }

    default void onPlayerError(t error) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void e(u mediaLoadData) {
    }

    default void onVideoSizeChanged(G videoSize) {
    }
}
