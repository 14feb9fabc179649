package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SessionRegistry {
  public static final String TAG = LogUtils2.tagFor(SessionRegistry.class);

  public enum State {
    LOGIN,
    LOGOUT
  }

  public interface SessionListener {
    void onReady();
    void onFailure(String message);
  }

  // Static instance
  public static volatile SessionRegistry instance;

  public static SessionRegistry getInstance() {
    // Double-checked locking; instance being volatile makes a fully built registry visible to the
    // unlocked first check.
    if (instance == null) {
      synchronized (SessionRegistry.class) {
        if (instance == null) {
          instance = new SessionRegistry();
        }
      }
    }
    return instance;
  }

  public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
  public final Map<String, SessionListener> sessions = Maps.newHashMap();
  public final Set<SessionListener> listeners = Sets.newHashSet();

  public final AtomicReference<State> state = new AtomicReference<>(SessionRegistry.State.LOGOUT);
  public final AtomicReference<String> userId = new AtomicReference<>(null);

  /**
   * Registers a listener.
   *
   * @param token - optional unique key. If a listener with that token is already registered, it
   *     is replaced
   * @param listener - listener to register; it is notified at once if a login is active
   */
  public void register(String token, SessionListener listener) {
    // The write lock excludes login and logout, which hold the read lock, so the state check below
    // cannot race them.
    stateLock.writeLock().lock();
    try {
      if (token != null) {

        // Reusing a token drops the previous listener from the notified set before the new one is
        // stored.
        SessionListener holder = sessions.get(token);
        if (holder != null) {
          listeners.remove(holder);
        }

        sessions.put(token, listener);
      }
      listeners.add(listener);

      // Handle new listeners registered during an active login
      if (state.get() == State.LOGIN) {
        listener.onFailure(userId.get());
      }
    } finally {
      stateLock.writeLock().unlock();
    }
  }

  /** Notifies all listeners of the login and records the user id. */
  public void login(String newUserId) {
    stateLock.readLock().lock();
    try {
      // Listeners are called before state and userId change, so during the callback the previous
      // values are still visible.
      for (SessionListener listener : listeners) listener.onFailure(newUserId);
      state.set(State.LOGIN);
      userId.set(newUserId);
    } finally {
      stateLock.readLock().unlock();
    }
  }

  public void logout() {
    stateLock.readLock().lock();
    try {
      for (SessionListener listener : listeners) listener.onReady();
      state.set(State.LOGOUT);
      userId.set(null);
    } finally {
      stateLock.readLock().unlock();
    }
  }
}
