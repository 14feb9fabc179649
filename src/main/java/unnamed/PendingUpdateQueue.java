/*
 * A process-wide set of pending keys, reached through a lazily created singleton that uses
 * double-checked locking on a volatile field. addIfAbsent claims a key and reports whether it was
 * new. A key is released either directly by removeKey, or by sending the message from
 * obtainUpdateMessage, which the main-thread handler turns into removeKey. All set access is
 * synchronized on the instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;

import pl.galnovex.common.util.PrefKeys;

public class PendingUpdateQueue {

    public static final String TAG = PrefKeys.classTag(PendingUpdateQueue.class);
    public static volatile PendingUpdateQueue instance;

    public HashSet<String> pendingKeys = new HashSet<>();

    /**
     * Drops the singleton so the next getInstance builds a fresh one with an empty set; code still
     * holding the old instance keeps using its set.
     */
    public static void clearInstance() {
        if (instance != null) {
            synchronized (PendingUpdateQueue.class) {
                if (instance != null) {
                    instance = null;
                }
            }
        }
    }

    public static PendingUpdateQueue getInstance() {
        if (instance == null) {
            synchronized (PendingUpdateQueue.class) {
                if (instance == null) {
                    instance = new PendingUpdateQueue();
                }
            }
        }
        return instance;
    }

    // Message 4097 carries a key to remove on the main thread.
    public Handler handler = new Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4097) {
                String releaseId = (String) msg.obj;
                removeKey(releaseId);
            }
        }
    };

    public synchronized void removeKey(String key) {
        pendingKeys.remove(key);
    }

    public synchronized boolean addIfAbsent(String key) {
        // HashSet.add returns false for a key already present, so only the first caller per key
        // gets true until that key is removed.
        if (pendingKeys.add(key)) {
            return true;
        } else {
            return false;
        }
    }

    public Message obtainUpdateMessage(String releaseId) {
        // Obtaining the message removes nothing; the key is released only after the caller sends
        // it and the main looper handles it.
        return handler.obtainMessage(4097, releaseId);
    }

}
