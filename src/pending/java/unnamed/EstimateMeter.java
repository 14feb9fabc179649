/*
 * Defines a source of bandwidth estimates that reports each sample to listeners, with each
 * callback posted to the listener's own Handler. Listeners are kept as holders in a copy-on-write
 * list. Adding first removes any holder for the same listener instance, so a listener is
 * registered at most once, with its most recent handler. Removal marks a holder released before
 * dropping it from the list. Dispatch posts only to holders whose released flag is not set.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface EstimateMeter
{
    SegmentListener getEstimator();

    long getBitrateEstimate();

    /**
     * Implementations that do not measure time to first byte inherit this unset value.
     */
    default long getTimeToFirstByteUs()
    {
        // Unset time marker (Long.MIN_VALUE + 1).
        return -9223372036854775807L;
    }

    void addEventListener(Handler eventHandler, EstimateListener eventListener);

    void removeEventListener(EstimateListener eventListener);

    interface EstimateListener
    {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
        
        final class ListenerRegistry
        {
            /**
             * Each loop over this list walks a snapshot, so adding or removing during iteration
             * never throws.
             */
            public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
            
            /**
             * Registers a listener to receive events.
             *
             * @param eventHandler The handler for events.
             * @param eventListener The listener for events.
             */
            public void addListener(Handler eventHandler, EstimateListener eventListener)
            {
                Preconditions3.requireNonNull(eventHandler);
                Preconditions3.requireNonNull(eventListener);
                // Remove first in case an instance of the same listener is already registered.
                removeListener(eventListener);
                listeners.add(new ListenerHolder(eventHandler, eventListener));
            }
            
            /**
             * Removes a listener of events.
             *
             * @param eventListener The listener to remove.
             */
            public void removeListener(EstimateListener eventListener)
            {
                // Listeners match by identity, not equals(). Removing inside this loop is allowed
                // because the loop reads a snapshot.
                for (ListenerHolder listenerHolder : listeners)
                {
                    if (listenerHolder.listener == eventListener)
                    {
                        listenerHolder.release();
                        listeners.remove(listenerHolder);
                    }
                }
            }
            
            public void dispatchBandwidthSample(int elapsedMs, long bytes, long bitrate)
            {
                for (ListenerHolder listenerHolder : listeners)
                {
                    // This skips holders released by a removal that the snapshot has not yet seen.
                    if (!listenerHolder.released)
                    {
                        // The sample values are captured now and delivered later on the handler's
                        // thread. A removal made after posting does not cancel a callback that is
                        // already queued.
                        listenerHolder.handler.post(() -> listenerHolder.listener.onBandwidthSample(elapsedMs, bytes, bitrate));
                    }
                }
            }
            
            public static final class ListenerHolder
            {
                /**
                 * Set once by release() and never cleared; a released holder is also removed from
                 * the list.
                 */
                public boolean released;
                public final Handler handler;
                public final EstimateListener listener;
                
                public ListenerHolder(Handler handler, EstimateListener eventListener)
                {
                    this.handler = handler;
                    listener = eventListener;
                }
                
                public void release()
                {
                    released = true;
                }
            }
        }
    }
}
