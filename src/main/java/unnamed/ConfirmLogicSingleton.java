/*
 * Records which ids were confirmed recently: confirm posts a ConfirmEvent and stamps the id with
 * the current time, and each recording first drops stamps older than five minutes. isConfirmed and
 * shouldAutoConfirm read the same map without purging, so an id stays confirmed until a later
 * recording removes its stamp. getInstance keeps one shared instance at a time, and resetInstance
 * lets the next call build a fresh one.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

@SuppressLint("UseSparseArrays")
public class ConfirmLogicSingleton {
    public static final String TAG = ClassTag.of(ConfirmLogicSingleton.class);
    public static volatile ConfirmLogicSingleton instance = null;
    public HashMap<Integer, Long> timestamps = new HashMap<>();

    /**
     * Throws unless BuildFeatures.arSupported. Double-checked locking on the volatile field creates at
     * most one instance.
     */
    public static ConfirmLogicSingleton getInstance() {
        if (!BuildFeatures.arSupported) {
            throw new RuntimeException("try to create instance of ConfirmLogicSingleton in non AUTO_RADAR version");
        }
        if (instance == null) {
            synchronized (ConfirmLogicSingleton.class) {
                if (instance == null) {
                    instance = new ConfirmLogicSingleton();
                }
            }
        }
        return instance;
    }

    public static void resetInstance() {
        synchronized (ConfirmLogicSingleton.class) {
            instance = null;
        }
    }

    /**
     * The event is posted before recording, so listeners receive it even when the id is already
     * confirmed.
     */
    public boolean confirm(int id, int type) {
        EventDispatcher.getInstance().post(new ConfirmEvent(id, type));
        return recordAt(id, System.currentTimeMillis());
    }

    public final synchronized boolean recordAt(int id, long time) {
        purgeExpired(time);
        // put returns the earlier stamp, so the result is true only when the id had no unexpired
        // entry; a repeat within five minutes refreshes the time and returns false.
        return this.timestamps.put(Integer.valueOf(id), Long.valueOf(time)) == null;
    }

    public synchronized boolean isConfirmed(int id) {
        return this.timestamps.containsKey(Integer.valueOf(id));
    }

    public boolean shouldAutoConfirm(int id) {
        // Id 0 is never auto-confirmed, and a confirmed id is rejected before the application is
        // asked.
        if (id == 0 || isConfirmed(id)) {
            return false;
        }
        return GpsStateAwareApplication.getAutoMapa().isAutoConfirmable(id);
    }

    // drops entries recorded more than five minutes before the given time
    public synchronized void purgeExpired(long now) {
        // Keys are gathered first and removed afterwards, since removing while iterating the entry
        // set would throw ConcurrentModificationException. Example: at now 400000 a stamp of 50000
        // expires, but 100000 does not, because 400000 is not below itself.
        int i = 0;
        int found = 0;
        int[] expiredKeys = new int[this.timestamps.size()];
        for (Map.Entry<Integer, Long> data : this.timestamps.entrySet()) {
            if (data.getValue().longValue() + 300000 < now) {
                expiredKeys[found] = data.getKey().intValue();
                found++;
            }
        }
        while (i < found) {
            int key = expiredKeys[i];
            this.timestamps.remove(Integer.valueOf(key));
            i++;
        }
    }
}
