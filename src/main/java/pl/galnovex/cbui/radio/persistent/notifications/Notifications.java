/*
 * Keeps a persistent queue of active notifications, saved through PersistentStore.save under the
 * key "cb_notifications" and reloaded through restore. The active queue overrides its mutating
 * methods so that after each call it compares the head and size with their values before the call.
 * When either differs it caches the new value in lastNotification or notificationCount and pushes
 * it to the registered listeners. While the inherited restoring flag is set, addNotification parks
 * items in pendingNotifications; restore loads the saved array, clears the flag and merges those
 * items. The public mutators persist the whole queue after each change.
 */
package pl.galnovex.cbui.radio.persistent.notifications;

import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;
import pl.galnovex.common.util.lambda.Consumer;

import unnamed.ClassTag;
import unnamed.PersistentStore;

public class Notifications extends PersistentStore {

    static {
        ClassTag.of(Notifications.class);
    }

    /**
     * Each override snapshots peek() and size() before delegating, then notifyChange compares. For
     * example, offer(B) on [A] keeps head A, so notification listeners stay quiet, while the size
     * goes from 1 to 2 and count listeners receive 2; a later poll() changes both head and size,
     * so both kinds fire.
     */
    public final ConcurrentLinkedQueue<Notification> activeNotifications = new ConcurrentLinkedQueue<Notification>() {
        @Override
        public Notification poll() {
            final Notification last = peek();
            final int oldCount = size();
            final Notification value = super.poll();
            notifyChange(last, oldCount);
            return value;
        }

        public final void notifyChange(Notification last, int oldCount) {
            final Notification current = peek();
            final int newCount = size();

            // Objects.equal compares a null head safely, so emptying the queue posts null to
            // notification listeners and stores null as the last notification.
            if (!Objects.equal(last, current))
                postNotificationChanged(current);
            if (oldCount != newCount)
                postCountChanged(newCount);
        }

        @Override
        public boolean offer(Notification notification) {
            final Notification last = peek();
            final int oldCount = size();
            final boolean value = super.offer(notification);
            notifyChange(last, oldCount);
            return value;
        }

        @Override
        public boolean remove(Object o) {
            final Notification last = peek();
            final int oldCount = size();
            final boolean value = super.remove(o);
            notifyChange(last, oldCount);
            return value;
        }

        @Override
        public boolean addAll(Collection<? extends Notification> collection) {
            final Notification last = peek();
            final int oldCount = size();
            final boolean value = super.addAll(collection);
            notifyChange(last, oldCount);
            return value;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            final Notification last = peek();
            final int oldCount = size();
            final boolean value = super.removeAll(collection);
            notifyChange(last, oldCount);
            return value;
        }

        @Override
        public void clear() {
            final Notification last = peek();
            final int oldCount = size();
            super.clear();
            notifyChange(last, oldCount);
        }
    };
    /**
     * Holds notifications added while restoring is still true, so they are not wiped by the
     * clear() at the start of restore.
     */
    public final ConcurrentLinkedQueue<Notification> pendingNotifications = new ConcurrentLinkedQueue<>();

    public final ConcurrentLinkedQueue<Consumer<Integer>> countListeners = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Consumer<Notification>> notificationListeners = new ConcurrentLinkedQueue<>();

    /**
     * Both cached values are replayed to listeners that register later.
     */
    public final AtomicInteger notificationCount = new AtomicInteger(0);
    public final AtomicReference<Notification> lastNotification = new AtomicReference<>(null);

    public Notifications() {
        super("cb_notifications");
    }

    /**
     * Saves a snapshot array of the current queue; callers in this class pass null for onDone.
     */
    public final void persist(Runnable onDone) {
        final Notification[] activeNotificationsArray = new Notification[activeNotifications.size()];
        super.save(activeNotifications.toArray(activeNotificationsArray), onDone);
    }

    public final void postNotificationChanged(Notification current) {
        lastNotification.set(current);
        notifyListeners(current);
    }

    public final void postCountChanged(int count) {
        notificationCount.set(count);
        onCountChanged(count);
    }

    private void dispatchCount(int count) {
        // Iterating over a snapshot array means listeners added or removed during dispatch do not
        // disturb this loop.
        Consumer<Integer>[] array = new Consumer[countListeners.size()];
        for (Consumer<Integer> listener : countListeners.toArray(array)) {
            listener.accept(count);
        }
    }

    private void dispatchNotification(Notification notification) {
        Consumer<Notification>[] array = new Consumer[notificationListeners.size()];
        for (Consumer<Notification> listener : notificationListeners.toArray(array)) {
            listener.accept(notification);
        }
    }

    /**
     * Values that are not a Notification array are ignored, and the restoring flag then stays
     * unchanged.
     */
    @Override
    public void restore(Serializable value) {
        if (value instanceof Notification[]) {
            final Notification[] restored = (Notification[]) value;
            // Clearing first makes the saved set replace whatever the queue held, rather than
            // being appended to it.
            this.activeNotifications.clear();

            if (restored.length > 0) {
                this.activeNotifications.addAll(Lists.newArrayList(restored));
            }
            // The flag is cleared before draining, so from here on addNotification writes straight
            // to the active queue.
            this.restoring.set(false);

            // With nothing pending, nothing changes beyond the saved state, so no save is needed.
            if (pendingNotifications.size() == 0)
                return;


            // move notifications queued during restore into the active queue and persist them
            while (pendingNotifications.size() > 0) {
                // Each pass copies the pending items into the active queue and then drops from
                // pending everything now present there; the loop repeats to pick up items added by
                // callers that saw the flag still set.
                activeNotifications.addAll(pendingNotifications);
                pendingNotifications.removeAll(activeNotifications);
            }

            persist(null);
        }
    }

    /**
     * Builds a snapshot list of notifications that are instances of type and match params, then
     * removes them in one call; the queue is persisted only when at least one matched.
     */
    public void removeMatching(Class<? extends Notification> type, final Object... params) {
        final AbstractCollection<Notification> matching = FluentIterable.from(activeNotifications)
                .filter(notification -> type.isInstance(notification) && matches(params, notification))
                .toList();

        if (matching.isEmpty())
            return;

        activeNotifications.removeAll(matching);
        persist(null);
    }

    public void addNotification(Notification notification) {
        // The NULL sentinel is compared by identity and never stored.
        if (notification == Notification.NULL)
            return;

        if (restoring.get()) {
            this.pendingNotifications.add(notification);
            return;
        }

        this.activeNotifications.add(notification);
        persist(null);
    }

    /**
     * Persists even when the notification was not in the queue.
     */
    public void dismiss(Notification notification) {
        this.activeNotifications.remove(notification);
        persist(null);
    }

    /**
     * A new listener first receives the current count, but only when it is above zero, so it never
     * gets an initial 0.
     */
    public void addCountListener(final Consumer<Integer> listener) {
        final int count = notificationCount.get();
        if (count > 0) {
            listener.accept(count);
        }
        this.countListeners.add(listener);
    }

    /**
     * A new listener first receives the current head, if there is one.
     */
    public void addNotificationListener(final Consumer<Notification> listener) {
        final Notification last = lastNotification.get();
        if (last != null) {
            listener.accept(last);
        }
        this.notificationListeners.add(listener);
    }

    /**
     * Overridable hook; by default it forwards to every count listener.
     */
    public void onCountChanged(int count) {
        dispatchCount(count);
    }

    public void notifyListeners(Notification notification) {
        dispatchNotification(notification);
    }

    /**
     * Null notifications never match; otherwise the notification itself decides.
     */
    public static boolean matches(Object[] params, final Notification notification) {
        return notification != null && notification.matches(params);
    }
}
