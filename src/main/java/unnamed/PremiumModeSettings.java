/*
 * Offers one shared instance holding two separate kinds of state. The first is an in-memory
 * volatile flag toggled by enable and disable. The second is a pair of persisted traffic-data
 * preferences that isEnabled reads and that resetToDefaults and enableWithMediumQuality write.
 * isEnabled reflects only the stored send-data preference, never the flag. Every access path, the
 * companion, the lazy value and createInstance, ends at the Holder's eagerly built object, so they
 * all yield the same instance.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import pl.galnovex.common.traffic.TrafficRange;

/**
 * Simple wrapper to expose meaningful methods over app settings values.
 */
public final class PremiumModeSettings {

    public static final Companion Companion = new Companion(null);

    public static final kotlin.Lazy<PremiumModeSettings> instanceLazy = LazyKt.lazy(() -> createInstance());

    /**
     * Volatile so that isFlagSet sees the latest value without locking, while the two writers
     * synchronize on the instance.
     */
    public volatile boolean enabledFlag;

    public static final kotlin.Lazy<PremiumModeSettings> getInstanceLazy() {
        return instanceLazy;
    }

    public static final PremiumModeSettings createInstance() {
        return Holder.INSTANCE.getInstance();
    }

    public boolean isEnabled() {
        // Returns false when the key has never been stored.
        return PreferenceStore2.getPreferences().getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, false);
    }

    public synchronized void enable() {
        enabledFlag = true;
    }
    public boolean isFlagSet() {
        return enabledFlag;
    }

    public synchronized void disable() {
        enabledFlag = false;
    }

    public void resetToDefaults() {
        // The two keys are written one after the other, so a reader in between can see the new
        // send flag with the old range. The range is stored as the enum constant's name.
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, Boolean.FALSE);
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey, TrafficRange.DISABLED.name());
    }

    public void enableWithMediumQuality() {
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, Boolean.TRUE);
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey, TrafficRange.MEDIUM.name());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }

        public final PremiumModeSettings getInstance() {
            return getInstanceLazy().getValue();
        }
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final PremiumModeSettings instance = new PremiumModeSettings();

        public final PremiumModeSettings getInstance() {
            return instance;
        }
    }
}
