/*
 * Declares a closeable source that reports start, stop, cancel, segment and optional per-sample
 * events to a listener set through setListener.
 */
package unnamed;

public interface EventSource extends Source, AutoCloseable {

    void setListener(Listener listener);

    interface Listener {

        void onStart();

        void onStop();

        void onCancel();

        void onSegment(long durationUs, long durationThreshold);

        default void onSample(int sampleIndex) {
        }

    }

}
