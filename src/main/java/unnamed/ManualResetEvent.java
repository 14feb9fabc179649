/*
 * Implements a manually reset signal on the object's own monitor: set raises the flag and wakes
 * all waiters, and the flag stays raised until consume clears it. Waits loop on the flag, so a
 * spurious wakeup just waits again, and each wait is preceded by a clock reset.
 */
package unnamed;

public class ManualResetEvent {
    public final TimeSource2 clock;
    public boolean signaled;

    public ManualResetEvent() {
        this(TimeSource2.DEFAULT);
    }

    public ManualResetEvent(TimeSource2 clock2) {
        this.clock = clock2;
    }

    public synchronized boolean set() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    /**
     * Reads and lowers the flag in one locked step, so only the first consumer after a set gets
     * true.
     */
    public synchronized boolean consume() {
        boolean result;
        result = this.signaled;
        this.signaled = false;
        return result;
    }

    public synchronized void waitOne() throws InterruptedException {
        while (!this.signaled) {
            this.clock.reset();
            wait();
        }
    }

    public synchronized void waitUninterruptibly() {
        boolean interrupted = false;
        while (!this.signaled) {
            try {
                this.clock.reset();
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean isSet() {
        return this.signaled;
    }

    /**
     * A zero or negative timeout only polls. The remaining time is recomputed after each wake:
     * timeout 100 at time 1000 gives deadline 1100, and a wake at 1040 without the signal waits 60
     * more. Interrupts are absorbed and re-flagged on return.
     */
    public synchronized boolean waitOne(long waitTimeoutMs) {
        if (waitTimeoutMs <= 0) {
            return this.signaled;
        }
        long startTime = this.clock.elapsedRealtime();
        long endTime = waitTimeoutMs + startTime;
        if (endTime < startTime) {
            // the deadline overflowed, so wait without a timeout
            waitUninterruptibly();
        } else {
            boolean interrupted = false;
            while (!this.signaled && startTime < endTime) {
                try {
                    this.clock.reset();
                    wait(endTime - startTime);
                } catch (InterruptedException e2) {
                    interrupted = true;
                }
                startTime = this.clock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.signaled;
    }
}
