/*
 * Estimates frame rate from frame timestamps using two windows: current receives every sample,
 * while previous is restarted as a candidate whenever current is not stable. Once the candidate is
 * stable it is swapped in, so the estimate follows a new rhythm without waiting for current to
 * shed its flagged intervals. Results are reported only while current is stable. Otherwise the
 * getters return the sentinel or -1.
 */
package unnamed;

import java.util.Arrays;

public final class FrameRateEstimator {
    public int stallCount;
    public SampleWindow current = new SampleWindow();
    public SampleWindow previous = new SampleWindow();
    /**
     * Sentinel for no sample yet; the duration getters return the same value when not ready.
     */
    public long lastTimestamp = -9223372036854775807L;
    public boolean pending = false;
    public boolean ready = false;

    public void addSample(long timestamp) {
        this.current.addSample(timestamp);
        if (!this.current.isStable() || this.pending) {
            long previousTimestamp = this.lastTimestamp;
            if (previousTimestamp != -9223372036854775807L) {
                // The candidate restarts from the previous timestamp when it is freshly started or
                // its latest interval was irregular, so it measures the newest rhythm.
                if (!this.ready || this.previous.isLastOutlier()) {
                    this.previous.clear();
                    this.previous.addSample(this.lastTimestamp);
                }
                this.ready = true;
                this.previous.addSample(timestamp);
            }
        } else {
            this.ready = false;
        }
        // The stable candidate becomes current. The old current becomes previous and is cleared
        // when the next candidate starts, because ready is false here.
        if (this.ready && this.previous.isStable()) {
            SampleWindow sampleWindow = this.current;
            this.current = this.previous;
            this.previous = sampleWindow;
            this.ready = false;
            this.pending = false;
        }
        this.lastTimestamp = timestamp;
        // stallCount counts consecutive samples that leave current unstable, and any stable one
        // resets it.
        if (this.current.isStable()) {
            this.stallCount = 0;
        } else {
            this.stallCount++;
        }
    }

    public long getTotalDuration() {
        return isReady() ? this.current.getTotal() : -9223372036854775807L;
    }

    public long getAverageDuration() {
        return isReady() ? this.current.getMean() : -9223372036854775807L;
    }

    public float getFrameRate() {
        // Timestamps are treated as nanoseconds. Example: a mean of 16666666 gives 1e9 / 16666666
        // ≈ 60 fps.
        return isReady() ? (float) (1.0E9d / this.current.getMean()) : -1.0f;
    }

    public boolean isReady() {
        return this.current.isStable();
    }

    public int getStallCount() {
        return this.stallCount;
    }

    public void reset() {
        this.current.clear();
        this.previous.clear();
        this.ready = false;
        this.lastTimestamp = -9223372036854775807L;
        this.stallCount = 0;
    }

    /**
     * Judges each interval against the first one. total and intervalCount hold only regular
     * intervals, and a ring of 15 flags marks the recent irregular ones.
     */
    public static final class SampleWindow {
        public long intervalCount;
        public long lastTime;
        public long sampleCount;
        public long firstSample = 0;
        public long lastSample = 0;
        public final boolean[] outlierFlags = new boolean[15];
        public long total = 0;
        public int outlierCount = 0;

        /**
         * Sample index n uses slot n % 15, so index 17 reuses slot 2 and overwrites its older
         * verdict.
         */
        public static int slotFor(long index) {
            return (int) (index % 15L);
        }

        public void addSample(long timestamp) {
            long count = this.sampleCount;
            if (count == 0) {
                this.firstSample = timestamp;
            } else if (count == 1) {
                // The first interval becomes the reference that later intervals are compared with,
                // and it also seeds the total.
                this.total = this.lastSample = timestamp - this.firstSample;
                this.intervalCount = 1;
            } else {
                long delta = timestamp - this.lastTime;
                int slotFor = slotFor(count);
                // a frame within 1 ms of the first interval counts as regular
                if (Math.abs(delta - this.lastSample) <= 1000000) {
                    this.intervalCount++;
                    this.total += delta;
                    boolean[] flags = this.outlierFlags;
                    // A regular interval clears any flag left in this slot 15 samples earlier,
                    // keeping outlierCount equal to the number of set flags.
                    if (flags[slotFor]) {
                        flags[slotFor] = false;
                        this.outlierCount--;
                    }
                } else {
                    boolean[] flags = this.outlierFlags;
                    if (!flags[slotFor]) {
                        flags[slotFor] = true;
                        this.outlierCount++;
                    }
                }
            }
            this.sampleCount++;
            this.lastTime = timestamp;
        }

        public boolean isLastOutlier() {
            long count = this.sampleCount;
            if (count == 0) {
                return false;
            }
            // count - 1 is the latest sample's index. With one sample, slot 0 was never set, so
            // the result is false.
            return this.outlierFlags[slotFor(count - 1)];
        }

        public long getMean() {
            long count = this.intervalCount;
            return count == 0 ? 0L : this.total / count;
        }

        public long getTotal() {
            return this.total;
        }

        public boolean isStable() {
            // Needs at least 16 samples and no set flag among the recent verdicts in the ring.
            return this.sampleCount > 15 && this.outlierCount == 0;
        }

        /**
         * firstSample, lastSample and lastTime are left alone because samples 0 and 1 overwrite
         * them before they are read.
         */
        public void clear() {
            this.sampleCount = 0L;
            this.intervalCount = 0L;
            this.total = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }
    }
}
