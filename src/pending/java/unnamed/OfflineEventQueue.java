package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * A queue of events that are cached to disk while offline and restored when back online.
 */
public class OfflineEventQueue {
  public final static String TAG = LogTags.of(OfflineEventQueue.class);
  public final LinkedBlockingDeque<RequestKey> queue = new LinkedBlockingDeque<>();
  public final EventDiskCache cache;

  public OfflineEventQueue(final EventDiskCache cache) {
    this.cache = cache;
  }

  /**
   * Switches the queue between online and offline. Going offline moves the queued events to disk,
   * going online restores the events from disk to the front of the queue.
   * @return True if online and events are present in the in-memory queue.
   */
  public boolean switchState(final boolean isOnline) {
    if (isOnline) {
      final List<RequestKey> restorable = cache.takeAll();
      // Walking the list from its end and pushing each event to the front keeps the disk order
      // ahead of events queued since: restored [a, b, c] with queue [x] becomes [a, b, c, x].
      final ListIterator<RequestKey> iter = restorable.listIterator(restorable.size());

      while (iter.hasPrevious()) {
        queue.offerFirst(iter.previous());
      }

      Logger.tagged(TAG).verbose("Switched state to ONLINE, uncached %d events from disk.", restorable.size());
    } else if (!queue.isEmpty()) {
      // Reached only when events are queued; going offline with an empty queue leaves the disk
      // cache untouched.
      final List<RequestKey> drained = new ArrayList<>();
      queue.drainTo(drained);
      cache.putAll(drained);
      Logger.tagged(TAG).verbose("Switched state to OFFLINE, caching %d events to disk.", drained.size());
    }

    // False when going offline, since the queue was just drained to disk.
    return isOnline && !queue.isEmpty();
  }

  /**
   * Checks if queue is drained, ie. size of in-memory and on-disk backed queues is 0.
   * @return True if drained, false otherwise.
   */
  public boolean isDrained() {
    return queue.isEmpty() && cache.isEmpty();
  }

  /**
   * Enqueues the request to the queue.
   * @param requestKey A key of request to enqueue
   */
  public void enqueue(final RequestKey requestKey) {
    queue.add(requestKey);
  }

  /**
   * Empties the disk cache and clears the in-memory queue.
   */
  public void clearQueue() {
    // The returned list is discarded; takeAll is called only to empty the disk cache.
    cache.takeAll();
    queue.clear();
  }

  /**
   * Restores all of the given requests to the front of the queue.
   * @param requests Requests to restore.
   */
  public void restoreFirst(final List<RequestKey> requests) {
    // Each request is pushed to the front in turn, so [a, b] ends up as [b, a, ...] at the head.
    for (RequestKey request : requests) {
      queue.offerFirst(request);
    }
  }

  /**
   * Moves all requests of the queue into the given buffer.
   * @param buffer A buffer to fill with requests from the queue.
   */
  public void drainTo(final List<RequestKey> buffer) {
    queue.drainTo(buffer);
  }
}
