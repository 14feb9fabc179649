/*
 * Boolean setting stored through BooleanPreference, whose key and default value come from string
 * resources and whose accepted keys and values come from array resources. Each write also forwards
 * the value to the navigation settings updater through setBlockades. After the base class handles
 * addItem, a BaseEntry item makes a weakly referenced activity redirect to its start screen and
 * reapply its UI flags. enableAutoNightlyUpdate and disableAutoNightlyUpdate are shorthands for
 * persistBoolean.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class AutoNightlyUpdatePreference extends BooleanPreference {
    public final NavigationSettingsUpdater settingsRepository;
    /**
     * Weak so the preference does not keep the activity alive; nothing in this class assigns it,
     * so it stays null unless a caller sets the public field.
     */
    public WeakReference<BaseActivityObject<?>> listenerRef;

    public AutoNightlyUpdatePreference(NavigationSettingsUpdater settingsRepository, PreferenceStore4 sharedPreferences,
                                       ResourceAccessor resourceProvider) {
        super(sharedPreferences, resourceProvider);
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.settingsRepository = settingsRepository;
    }

    public final boolean isAutoNightlyUpdate() {
        return readBoolean();
    }

    @Override
    public void persistBoolean(boolean value) {
        // The base write runs first and the updater second; if the base write throws, the updater
        // is not told.
        super.persistBoolean(value);
        settingsRepository.setBlockades(value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.addItem(item);
        // Only BaseEntry items trigger the refresh; a null or cleared reference skips it without
        // error.
        if (item instanceof BaseEntry) {
            WeakReference<BaseActivityObject<?>> weakReference = this.listenerRef;
            if (weakReference != null) {
                Intrinsics.checkNotNull(weakReference);
                if (weakReference.get() != null) {
                    WeakReference<BaseActivityObject<?>> weakReference2 = this.listenerRef;
                    Intrinsics.checkNotNull(weakReference2);
                    BaseActivityObject<?> activity = weakReference2.get();
                    Intrinsics.checkNotNull(activity);
                    // The redirect runs before the UI flags are applied.
                    activity.redirectToStartScreen();
                    activity.applyUiFlags();
                }
            }
        }
    }

    @Override
    public String getFallbackKey() {
        String string = this.resources.getString(R.string.settings_general_auto_nightly_update_default_value);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getKey2() {
        String string = this.resources.getString(R.string.settings_general_auto_nightly_update_key);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public int getId() {
        // Array of accepted keys, paired index by index with the values array returned by
        // getDefaultId.
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    public final void enableAutoNightlyUpdate() {
        persistBoolean(true);
    }

    public final void disableAutoNightlyUpdate() {
        persistBoolean(false);
    }
}
