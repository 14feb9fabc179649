/*
 * Listens for battery-changed broadcasts and turns each one into a strategy that reconfigures
 * TaskTimingConfig. Each broadcast is classified in fixed priority as no battery, overheat,
 * unplugged, full or charging. The level is added to a ten-minute history of level changes, and a
 * least-squares slope over that history is passed with the level to the chosen strategy. Charging
 * state persists across broadcasts: entering or leaving the charging phase clears the history and
 * exchanges a charge start time with TaskTimingConfig.
 */
package pl.galnovex.common.map.br;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.favorites.task.AddGpsLastWithFixToFavoritesTask;
import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.AppSettings2;
import unnamed.ActionBroadcastReceiver;
import unnamed.ClassTag;
import unnamed.TaskTimingConfig;

/**
 * Instancja <code>BatteryStatusChangeReceiver</code> pozwala na dostosowanie pracy aplikacji do aktualnego stanu baterii urzadzenia.
 */
public class BatteryStatusChangeReceiver extends ActionBroadcastReceiver {

    static {
        ClassTag.of(BatteryStatusChangeReceiver.class);
    }

    /**
     * Czy trwa ladowanie akumulatora.
     */
    public boolean levelChargeActive = false;

    /**
     * Holds the TaskTimingConfig time saved when charging stops. The value -1 means no charging
     * phase has ended yet, and only another value is handed to setChargeStart when charging
     * resumes.
     */
    public long chargeStartTime = -1;

    /**
     * Keeps the history oldest first. Once recordLevel has run, the list is never empty, and an
     * entry is added only when the level differs from the newest one, so the slope is fitted
     * through points where the level changed.
     */
    public LinkedList<BatteryLevelSample> samples = new LinkedList<>();

    public BatteryStatusChangeReceiver(Context context) {
        super("android.intent.action.BATTERY_CHANGED", context);
    }

    /**
     * AC and USB count as plugged. Wireless counts only from API level 17, where its constant
     * exists; 0 (running on battery) and any other value give false.
     */
    public static boolean isPlugged(int plugged) {
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= 17) {
            if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        boolean present = extras.getBoolean("present", false);
        int status = extras.getInt(BatteryManager.EXTRA_STATUS);
        int scale = extras.getInt(BatteryManager.EXTRA_SCALE);
        int level = extras.getInt(BatteryManager.EXTRA_LEVEL);
        int plugged = extras.getInt(BatteryManager.EXTRA_PLUGGED);
        int health = extras.getInt(BatteryManager.EXTRA_HEALTH);

        // Sends the raw values to Crashlytics as status_health_level/scale_plugged; for example,
        // status 2, health 2, level 57 of 100 and plugged 2 give 2_2_57/100_2.
        FirebaseCrashlytics.getInstance().setCustomKey("battery", String.format(Locale.US, "%d_%d_%d/%d_%d", status, health, level, scale, plugged));

        int temperature = extras.getInt(BatteryManager.EXTRA_TEMPERATURE);
        String technology = extras.getString(BatteryManager.EXTRA_TECHNOLOGY);

        ActionStrategy actionStrategy;

        BatteryTemperatureClass batteryTemperatureClass = null;
        // The extra is in tenths of a degree Celsius, so 415 becomes 41.5 °C, which maps to WARM.
        // Readings of zero or below leave the class null, so setTemperatureClass is not called for
        // them.
        if (temperature > 0) {
            batteryTemperatureClass = BatteryTemperatureClass.fromTemperature(temperature / 10.0f, technology);
        }

        // The first match wins: the marker-file override, then presence, overheat health,
        // unplugged, full status and finally charging. An overheating battery on a charger is
        // therefore OVERHEAT, not charging.
        if (NoBatteryCheck.getInstance().isNoBattery()) {
            actionStrategy = ActionStrategy.NO_BATTERY;

        } else if (!present) {
            actionStrategy = ActionStrategy.NO_BATTERY;
        } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            actionStrategy = ActionStrategy.OVERHEAT;
        } else if (!isPlugged(plugged)) {
            actionStrategy = ActionStrategy.NOT_PLUGGED;

            // Leaving the charging phase queues an AddGpsLastWithFixToFavoritesTask, saves the
            // current TaskTimingConfig time for the next phase and clears the history. Full,
            // overheat and no-battery broadcasts never reset levelChargeActive, so only an
            // unplugged broadcast ends a phase.
            if (levelChargeActive) {
                NativeTaskExecutor.getInstance().submit(new AddGpsLastWithFixToFavoritesTask());
                chargeStartTime = TaskTimingConfig.getInstance().getTime();
                levelChargeActive = false;
                samples.clear();
            }
        } else if (isFull(status)) {
            actionStrategy = ActionStrategy.FULL_BATTERY;
        } else {

            actionStrategy = ActionStrategy.LEVEL_CHARGE;

            // Runs once per charging phase: a time saved by an earlier unplug is passed to
            // setChargeStart, and the history restarts so the slope reflects only this charge.
            if (!levelChargeActive) {
                levelChargeActive = true;
                if (chargeStartTime != -1) {
                    TaskTimingConfig.getInstance().setChargeStart(chargeStartTime);
                }
                samples.clear();
            }
        }

        // Level as a fraction of scale; 57 of 100 gives 0.57, which the strategies compare with
        // bounds such as 0.1 and 0.9.
        float currentLevel = ((float) level) / scale;
        boolean levelChanged = recordLevel(currentLevel);
        float slope = computeChargeSlope();
        // recordLevel always leaves at least one sample, so getLast cannot fail here. The newest
        // timestamp, the time of the latest level change, is what the strategy receives as
        // chargeStartTime.
        long chargeStart = samples.getLast().timestamp;

        if (batteryTemperatureClass != null) {
            TaskTimingConfig.getInstance().setTemperatureClass(batteryTemperatureClass.getThreshold());
        }

        AppBase.getAppBase().setBatteryActionStrategy(actionStrategy.name());
        actionStrategy.apply(slope, currentLevel, levelChanged, chargeStart);
    }

    /**
     * Drops samples older than ten minutes and appends the level if it differs from the newest
     * sample; it returns true if anything was removed, shifted or added. A lone stale sample is
     * never removed: its timestamp moves forward one minute per pass until it is inside the
     * window. For example, a sample 25 minutes old is shifted 16 times and ends up 9 minutes old.
     */
    public final boolean recordLevel(float newLevel) {
        long currentTime = System.currentTimeMillis();
        boolean listChanged = false;

        // 10 minut wstecz.
        long topTime = currentTime - 600000L;
        while (!samples.isEmpty() && samples.getFirst().timestamp <= topTime) {
            if (samples.size() == 1) {
                samples.getFirst().timestamp += 60000L;
            } else {
                samples.removeFirst();
            }

            listChanged = true;
        }

        BatteryLevelSample latestSample = samples.isEmpty() ? null : samples.getLast();
        if (latestSample == null || latestSample.level != newLevel) {
            samples.add(new BatteryLevelSample(newLevel, currentTime));
            listChanged = true;
        }

        return listChanged;
    }

    public final boolean isFull(int status) {
        return status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Metoda uzywana do obliczenia prostej regresji liniowej (uzywajac metody najmniejszych kwadratow).
     */
    public final float computeChargeSlope() {
        // Returns 0 for fewer than two samples or when every level equals the first one. Otherwise
        // it fits level against seconds since the oldest sample, so the result is the level
        // fraction per second.
        int sampleCount = samples.size();

        int rawSampleCount = samples.size();
        if (rawSampleCount < 2) {
            return 0.0f;
        } else {
            boolean isMonotonic = true;
            Iterator<BatteryLevelSample> iter = samples.iterator();
            
            if (iter.hasNext()) {
                float firstLevel = iter.next().level;
                while (iter.hasNext()) {
                    if (firstLevel != iter.next().level) {
                        isMonotonic = false;
                        break;
                    }
                }
            }

            if (isMonotonic) {
                return 0.0f;
            } else {
                long firstTime = (samples.get(0)).timestamp;
                float Sx = 0.0f, Sy = 0.0f, Sxy = 0.0f, Sxx = 0.0f;

                for (BatteryLevelSample sample : samples) {
                    // Example: 0.50 at 0 s and 0.52 at 120 s give n=2, Sx=120, Sy=1.02, Sxy=62.4
                    // and Sxx=14400. The slope is then (124.8−122.4)/(28800−14400), about 1.67E-4
                    // per second.
                    float x = (float) (sample.timestamp - firstTime) / 1000.0f;
                    Sx += x;
                    Sy += sample.level;
                    Sxy += x * sample.level;
                    Sxx += x * x;
                }

                return ((float) sampleCount * Sxy - Sx * Sy) / ((float) sampleCount * Sxx - Sx * Sx);
            }
        }
    }

    /**
     * Definiuje co zrobic w roznych fazach baterii telefonu.
     */
    public enum ActionStrategy {

        NO_BATTERY() {
            @Override
            public void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime) {
                TaskTimingConfig.getInstance().setDefaultMode();
            }
        },

        NOT_PLUGGED() {
            @Override
            public void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime) {
                // Only the level matters on battery: below 0.1 is critical, below 0.3 low, below
                // 0.5 medium, otherwise normal; for example, 0.25 selects low.
                if (level < 0.1f) {
                    TaskTimingConfig.getInstance().setCriticalLevel();
                } else if (level < 0.3f) {
                    TaskTimingConfig.getInstance().setLowLevel();
                } else if (level < 0.5f) {
                    // A mniej niz przez polowe

                    TaskTimingConfig.getInstance().setMediumLevel();
                } else {
                    // w przeciwnym wypadku jest ok

                    TaskTimingConfig.getInstance().setNormalLevel();
                }
            }
        },

        FULL_BATTERY() {
            @Override
            public void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime) {
                TaskTimingConfig.getInstance().setDefaultMode();
            }
        },

        OVERHEAT() {
            @Override
            public void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime) {
                TaskTimingConfig.getInstance().setOverheatMode();
            }
        },

        LEVEL_CHARGE() {
            // Wall-clock time of the previous apply call, -1 before the first. As a field of an
            // enum constant, it is shared by every receiver for the life of the process.
            private long lastInvok = -1;

            @Override
            public void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime) {
                long now = System.currentTimeMillis();
                long timeSinceChargeStarted = now - chargeStartTime;
                long timeSinceLastInvoke = now - lastInvok;

                // Wykonanie co 2 minuty od ostatniej zmiany poziomu, w przeciwnym razie tylko przy zmianie poziomu.
                boolean allowExec = levelChanged;
                // Checks the 2, 4, 6 and 8 minute marks after the last level change. A mark passes
                // when it is at least timeSinceChargeStarted and below timeSinceChargeStarted plus
                // timeSinceLastInvoke; for example, 100 s and 30 s pass at 120 s, since 120≥100
                // and 90<100. Past 8 minutes, only levelChanged allows execution.
                for (int i = 1; i * 120000L < 600000L; ++i) {
                    if (i * 120000L - timeSinceLastInvoke < timeSinceChargeStarted
                            && i * 120000L >= timeSinceChargeStarted) {
                        allowExec = true;
                        break;
                    }
                }

                if (allowExec && GpsStateAwareApplication.getAutoMapa().isEnabled()) {
                    // Order matters: above 0.9 gives default mode and above 0.75 with non-negative
                    // speed gives fast charge. Below 0.25 with speed under 3.3333334E-5 gives
                    // trickle. Below 0.1, reached only at or above that speed, gives overheat
                    // mode, then come fast for that speed and trickle for negative speed. Speeds
                    // in [0, 3.3333334E-5) at levels 0.25 to 0.75 match nothing and leave the mode
                    // unchanged.
                    if (level > 0.9) {
                        TaskTimingConfig.getInstance().setDefaultMode();
                    } else if (level > 0.75f && chargeSpeed >= 0.0f) {
                        TaskTimingConfig.getInstance().setFastCharge();
                    } else if (level < 0.25f && chargeSpeed < 3.3333334E-5f) {
                        TaskTimingConfig.getInstance().setTrickleCharge();
                    } else if (level < 0.1) {
                        TaskTimingConfig.getInstance().setOverheatMode();
                    } else if (chargeSpeed >= 3.3333334E-5f) {
                        TaskTimingConfig.getInstance().setFastCharge();
                    } else if (chargeSpeed < 0.0f) {
                        TaskTimingConfig.getInstance().setTrickleCharge();
                    }
                }

                // Updated even when nothing was applied, so the next call's window is measured
                // from this call.
                lastInvok = now;
            }
        };

        /**
         * @param chargeSpeed     Szybkosc aktualnego ladowania
         * @param level           Aktualny poziom akumulatora
         * @param levelChanged    zmiana na akumulatorze
         * @param chargeStartTime Czas ostatniej zmiany poziomu akumulatora
         */
        public abstract void apply(float chargeSpeed, float level, boolean levelChanged, long chargeStartTime);

    }

    /**
     * Created once per process by double-checked locking on the volatile field. The NOBATTERY
     * marker file is checked only in the constructor, so adding or deleting it later has no effect
     * until the class is loaded again.
     */
    public static final class NoBatteryCheck {

        public static volatile NoBatteryCheck instance;
        public final boolean noBattery;

        public NoBatteryCheck() {
            noBattery = new File(AppSettings2.getDataDirectory(), "NOBATTERY").exists();
        }

        public static NoBatteryCheck getInstance() {
            if (instance == null) {
                synchronized (NoBatteryCheck.class) {
                    if (instance == null) {
                        instance = new NoBatteryCheck();
                    }
                }
            }
            return instance;
        }

        public boolean isNoBattery() {
            return noBattery;
        }
    }

    public static class BatteryLevelSample {

        public float level;
        
        public long timestamp;
        
        public BatteryLevelSample(float level, long timestamp) {
            this.level = level;
            this.timestamp = timestamp;
        }
    }

    /**
     * Temperatures of 48 °C and above are HOT, from 38 °C WARM and below that NORMAL. The
     * threshold of the chosen class is what handleBroadcast passes to setTemperatureClass.
     */
    public enum BatteryTemperatureClass {
        NORMAL() {
            @Override
            public int getThreshold() {
                return 50;
            }
        },

        WARM() {
            @Override
            public int getThreshold() {
                return 100;
            }
        },

        HOT() {
            @Override
            public int getThreshold() {
                return 200;
            }
        };

        public static BatteryTemperatureClass fromTemperature(float temperatureCelsius, String technology) {
            BatteryTemperatureClass result = NORMAL;

            if (temperatureCelsius >= 48.0f) {
                result = HOT;
            } else if (temperatureCelsius >= 38.0f) {
                result = WARM;
            }

            return result;
        }

        public abstract int getThreshold();
    }
}
