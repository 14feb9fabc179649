/*
 * Fans DataSpec events out to registered SegmentListeners, passing itself and the fixed enabled
 * flag with each. setValue stores the current DataSpec and announces it. notifyIndex and detach
 * reuse that stored value, so they belong after setValue, and detach clears it at the end.
 * dispatchValue announces a caller-supplied DataSpec without storing it.
 */
package unnamed;

import java.util.ArrayList;
import androidx.media3.datasource.DataSpec;

public abstract class ListenerSet2 implements HttpStream {
    public DataSpec currentValue;
    /**
     * Counts added listeners, and the loops run up to this count; the only add path increments it
     * together with the list, so it matches listeners.size().
     */
    public int listenerCount;
    public final boolean enabled;
    public final ArrayList<SegmentListener> listeners;

    public ListenerSet2(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new ArrayList<>(1);
    }

    public final void detach() {
        DataSpec dataSpec = Util2.castNonNull(this.currentValue);
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onSegmentAdded(this, dataSpec, this.enabled);
        }
        this.currentValue = null;
    }

    public final void dispatchValue(DataSpec value) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onSegmentRemoved(this, value, this.enabled);
        }
    }

    public final void notifyIndex(int index) {
        DataSpec dataSpec = Util2.castNonNull(this.currentValue);
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onSegmentChanged(this, dataSpec, this.enabled, index);
        }
    }

    public final void setValue(DataSpec value) {
        this.currentValue = value;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onSegmentSelected(this, value, this.enabled);
        }
    }

    @Override
    public final void addTransferListener(SegmentListener segmentListener) {
        Preconditions3.requireNonNull(segmentListener);
        // contains compares with equals, so adding an equal listener again is ignored and no
        // listener is registered twice.
        if (!this.listeners.contains(segmentListener)) {
            this.listeners.add(segmentListener);
            this.listenerCount++;
        }
    }
}
