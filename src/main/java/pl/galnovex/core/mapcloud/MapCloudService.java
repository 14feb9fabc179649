/*
 * Fans out login and logout events to registered listeners and remembers the last event, so
 * listeners that register later still learn about a current login. registerService takes the write
 * lock while it changes the listener set. notifyLogin and notifyLogout take the read lock, so
 * several notifications may run together but never during a registration. Named services keep at
 * most one listener per name.
 */
package pl.galnovex.core.mapcloud;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.LogUtils2;
import unnamed.MapCloudListener;

public class MapCloudService {

    public static volatile MapCloudService instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * HashBiMap also requires each listener to belong to only one name; putting a listener that is
     * already bound to a different name throws IllegalArgumentException.
     */
    public final BiMap<String, MapCloudListener> services = HashBiMap.create();
    public final Set<MapCloudListener> listeners = Sets.newHashSet();
    public final AtomicReference<LastNotification> lastNotification = new AtomicReference<>(LastNotification.LOGOUT);
    public final AtomicReference<String> lastLoginName = new AtomicReference<>(null);

    static {
        LogUtils2.tagFor(MapCloudService.class);
    }

    public enum LastNotification {
        LOGIN, LOGOUT;
    }

    public static MapCloudService getInstance() {
        if (instance == null) {
            synchronized (MapCloudService.class) {
                if (instance == null) {
                    instance = new MapCloudService();
                }
            }
        }

        return instance;
    }

    public void registerService(String serviceName, MapCloudListener listener) {
        lock.writeLock().lock();
        try {
            if (serviceName != null) {
                // Replacing a named service drops its old listener from the broadcast set, so only
                // the newest listener for that name is notified.
                MapCloudListener previousListener = services.get(serviceName);
                if (previousListener != null) {
                    listeners.remove(previousListener);
                }

                services.put(serviceName, listener);
            }

            listeners.add(listener);
            // The last login is replayed while the write lock is held, so no notification can slip
            // in between this check and the add.
            if (lastNotification.get() == LastNotification.LOGIN) {
                listener.login(lastLoginName.get());
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void notifyLogout() {
        lock.readLock().lock();
        try {
            for (MapCloudListener listener : listeners) {
                listener.logout();
            }

            lastNotification.set(LastNotification.LOGOUT);
            lastLoginName.set(null);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void notifyLogin(String name) {
        lock.readLock().lock();
        try {
            for (MapCloudListener listener : listeners) {
                listener.login(name);
            }

            lastNotification.set(LastNotification.LOGIN);
            lastLoginName.set(name);
        } finally {
            lock.readLock().unlock();
        }
    }

}
