package unnamed;

/**
 * How long each GPS step waits before it runs, by battery state: the lower the battery, the
 * longer the wait, so the engine works less often; overheating waits longest; charging, a full
 * battery or no battery wait least. The battery receiver also records when charging started and
 * the battery's temperature class.
 */
public final class TaskTimingConfig {
    private static final TaskTimingConfig INSTANCE = new TaskTimingConfig();

    private volatile long delayMillis;
    private volatile long chargeStart = -1;
    private volatile float temperatureClass;

    public static TaskTimingConfig getInstance() {
        return INSTANCE;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setChargeStart(long chargeStart) {
        this.chargeStart = chargeStart;
    }

    public void setTemperatureClass(float temperatureClass) {
        this.temperatureClass = temperatureClass;
    }

    public void setDefaultMode() {
        delayMillis = 0;
    }

    public void setNormalLevel() {
        delayMillis = 0;
    }

    public void setFastCharge() {
        delayMillis = 0;
    }

    public void setMediumLevel() {
        delayMillis = 100;
    }

    public void setTrickleCharge() {
        delayMillis = 100;
    }

    public void setLowLevel() {
        delayMillis = 250;
    }

    public void setCriticalLevel() {
        delayMillis = 500;
    }

    public void setOverheatMode() {
        delayMillis = 500;
    }
}
