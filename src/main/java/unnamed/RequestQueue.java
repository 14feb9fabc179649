/*
 * Closeable queue that takes ManagedResource items through enqueue, with an integer progress
 * callback.
 */
package unnamed;

public interface RequestQueue extends FrameOutput, AutoCloseable {
    interface ProgressListener {
        void onProgress(int i);
    }

    boolean enqueue(ManagedResource managedResource);
}
