/*
 * Reference-counted holder for a playback Looper. The first acquireLooper starts a dedicated
 * HandlerThread unless a looper was passed in, and the releaseLooper call that brings the count to
 * zero quits that thread. Both methods synchronize on lock, so refCount, thread and looper change
 * together.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class PlaybackLooperHolder {

    public Looper looper;
    public final Object lock;
    public int refCount;
    public HandlerThread thread;

    public PlaybackLooperHolder() {
        this(null);
    }

    public PlaybackLooperHolder(Looper looper) {
        this.lock = new Object();
        this.looper = looper;
        this.thread = null;
        this.refCount = 0;
    }

    public Looper acquireLooper() {
        Looper result;
        synchronized (this.lock) {
            if (this.looper == null) {
                // A null looper is only valid when there are no holders and no thread; -16 is
                // Android's audio thread priority.
                Preconditions3.checkState(this.refCount == 0 && this.thread == null);
                this.thread = new HandlerThread("ExoPlayer:Playback", -16);
                this.thread.start();
                this.looper = this.thread.getLooper();
            }
            this.refCount++;
            result = this.looper;
        }
        return result;
    }

    public void releaseLooper() {
        synchronized (this.lock) {
            // Each release must pair with an earlier acquire; for example, two acquires followed
            // by two releases quit the thread on the second release.
            Preconditions3.checkState(this.refCount > 0);
            int remaining = this.refCount - 1;
            this.refCount = remaining;
            // A looper given to the constructor has no thread, so it is kept when refCount reaches
            // zero.
            if (remaining == 0 && this.thread != null) {
                this.thread.quit();
                this.thread = null;
                this.looper = null;
            }
        }
    }
}
