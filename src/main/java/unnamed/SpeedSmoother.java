/*
 * Holds a target delay that the preset setters and step methods all route through setDelay, which
 * clamps it and then persists it. recordSpeed keeps a rolling window in delayHistory, which feeds
 * averageDelayHistory and delayLeft. It also fills speedSamples once to settle a one-time outlier
 * flag. Code that touches delayHistory locks on it.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Vector;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/** Keeps the update delay between a minimum and 200 ms, persists it and tracks recent delays. */
public class SpeedSmoother {

    /**
     * Creates the shared instance on the first call; the constructor is public, so separate
     * instances can also exist.
     */
    public static SpeedSmoother getInstance() {
        if (instance == null) {
            instance = new SpeedSmoother();
        }
        return instance;
    }

    /**
     * Field initializers run before this body, so minDelay is already 33 and savedDelay is -1 when
     * setDelay clamps below.
     */
    public SpeedSmoother() {
        maxSpeed = 250;
        preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        // Restores the stored delay, or 33 if none is stored. savedDelay now matches it, so
        // setDelay writes only if clamping changes the value.
        savedDelay = preferences.getLong(SAVED_DELAY_KEY, 33);
        setDelay(savedDelay);
        // Seeds the window so delayLeft's lastElement has an element before the first recordSpeed.
        delayHistory.add(Long.valueOf(0));
    }

    public void setDelaySlowest() {
        setDelayMax();
    }

    public void setDelayMax() {
        setDelay(200);
    }

    public long targetDelay;
    public static SpeedSmoother instance;
    public long minDelay = 33;
    public final long maxSpeed;
    public Vector<Long> delayHistory = new Vector<Long>(5);
    public Vector<Long> speedSamples = new Vector<Long>(10);
    public Boolean speedOutlier = null;
    public SharedPreferences preferences;
    public static final String TAG = PrefKeys.classTag(SpeedSmoother.class);
    public static final String SAVED_DELAY_KEY = SpeedSmoother.class.getName() + ".SAVED_DELAY";
    public long savedDelay = -1;

    /**
     * The upper bound is applied first, so a minimum above 200 wins: with minDelay 250, a target
     * of 300 becomes 200 and then 250.
     */
    public void clampDelay() {
        if (targetDelay > 200) {
            targetDelay = 200;
        }

        if (targetDelay < minDelay) {
            targetDelay = minDelay;
        }
    }

    public void setDelay(long delay) {
        targetDelay = delay;
        clampDelay();
        persistDelay();
    }

    public void setDelayFast() {
        setDelay(100);
    }

    /**
     * Clamps without persisting, so a target raised by the new minimum is saved only on the next
     * setDelay.
     */
    public void setMinDelay(int userMinDelay) {
        minDelay = userMinDelay;
        clampDelay();
    }

    public void setDelayNormal() {
        setDelay(33);
    }

    public void setDelaySlow() {
        setDelay(67);
    }

    /**
     * Integer mean that divides by the sample count, so an empty list throws; recordSpeed calls it
     * only once the list is full. Ten samples summing to 2600 give 260.
     */
    public final long averageSpeed() {
        long sum = 0;
        for (long speed: speedSamples) {
            sum += speed;
        }
        return (sum / (long)speedSamples.size());
    }

    public long getDelay() {
        return targetDelay;
    }

    /**
     * Steps down by 16 and then clamps: from 33 this gives 17, which becomes 33 with the default
     * minimum.
     */
    public void decreaseDelay() {
        setDelay(targetDelay - 16);
    }

    /**
     * Skips the write when the clamped value equals the last saved one.
     */
    public final void persistDelay() {
        if (targetDelay == savedDelay)
            return;
        savedDelay = targetDelay;
        PreferenceStore2.putValue(SAVED_DELAY_KEY, targetDelay);
    }

    public long averageDelayHistory() {
        long avg = 0L;
        long sum = 0L;
        // Returns 0 for an empty window; otherwise an integer mean, such as [0, 40] giving 20.
        synchronized (delayHistory) {
            if (delayHistory.size() == 0)
                return 0L;
            else {
                int i = 0;
                while (i < delayHistory.size()) {
                    sum += delayHistory.get(i);
                    ++i;
                }
            }
            avg = sum / (long)delayHistory.size();
        }
        return avg;
    }

    public long delayLeft() {
        long left = 0L;
        synchronized (delayHistory) {
            // The time left is the target minus the newest recorded value, floored at 0: a target
            // of 50 with 20 gives 30, and with 70 gives 0.
            left = targetDelay - delayHistory.lastElement();
            if (left < 0L) {
                left = 0L;
            }
        }
        return left;
    }

    public long getTargetDelay() {
        return targetDelay;
    }

    public void increaseDelay() {
        setDelay(targetDelay + 16);
    }

    public void recordSpeed(long speed, boolean overrideOutlier) {
        synchronized (delayHistory) {
            // Drops the oldest entries until fewer than capacity remain, then appends, so the
            // window holds at most 5 values and its capacity never grows.
            while (delayHistory.size() > delayHistory.capacity() - 1)
                delayHistory.remove(0);
            delayHistory.add(speed);
            // The first 10 non-override values fill speedSamples. The next such value is not
            // stored but sets the outlier flag from their average, and sampling then stops for
            // good.
            if (!overrideOutlier && speedOutlier == null) {
                if (speedSamples.size() < speedSamples.capacity())
                    speedSamples.add(speed);
                else {
                    speedOutlier = (averageSpeed()) >= 250;
                }
            }
        }
    }

    public boolean isSpeedOutlier() {
        // Reports false until the outlier decision has been made.
        if (speedOutlier == null)
            return false;
        return speedOutlier;
    }

    public void setDelayMedium() {
        setDelay(50);
    }

}
