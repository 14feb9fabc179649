/*
 * Static setters that store each injected dependency into its own field of a given
 * SoundMessagesSettingsActivity. Each method assigns one reference and returns. None checks for
 * null, reads other fields or depends on call order, so calling a setter again just replaces the
 * stored reference. The activity fields are assigned directly, so they must stay visible to this
 * class.
 */
package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class SoundMessagesSettingsFieldSetters {
    /**
     * Unlike its siblings, this name lacks Field, yet it sets the themeManager field.
     */
    public static void setTheme(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ThemeManager themeManager) {
        soundMessagesSettingsActivity.themeManager = themeManager;
    }

    public static void setDslSubclassField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, DslSubclass dslSubclass) {
        soundMessagesSettingsActivity.dslSubclass = dslSubclass;
    }

    public static void setResourceAccessorField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ResourceAccessor resourceAccessor) {
        soundMessagesSettingsActivity.resourceAccessor = resourceAccessor;
    }

    /**
     * messagesMenu, messagesAlerts, messagesVoice and messagesUnits are four separate fields, each
     * with its own setter.
     */
    public static void setMessagesMenuField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, MessagesMenu messagesMenu) {
        soundMessagesSettingsActivity.messagesMenu = messagesMenu;
    }

    public static void setNavigationActionsField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, NavigationActions navigationActions) {
        soundMessagesSettingsActivity.navigationActions = navigationActions;
    }

    public static void setNavigationSettingsUpdaterField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, NavigationSettingsUpdater navigationSettingsUpdater) {
        soundMessagesSettingsActivity.navigationSettingsUpdater = navigationSettingsUpdater;
    }

    /**
     * Sets themedViewModel; the next setter fills the separate themeViewModel field.
     */
    public static void setThemedViewModelField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ThemedViewModel themedViewModel) {
        soundMessagesSettingsActivity.themedViewModel = themedViewModel;
    }

    /**
     * Targets themeViewModel, a different field and type from themedViewModel above.
     */
    public static void setThemeViewModelField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ThemeViewModel themeViewModel) {
        soundMessagesSettingsActivity.themeViewModel = themeViewModel;
    }

    public static void setProviderRegistryField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ProviderRegistry providerRegistry) {
        soundMessagesSettingsActivity.providerRegistry = providerRegistry;
    }

    /**
     * ExtendedDsl and ExtendedDsl3 are distinct types held in distinct fields, so each needs its
     * own setter.
     */
    public static void setExtendedDslField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ExtendedDsl extendedDsl) {
        soundMessagesSettingsActivity.extendedDsl = extendedDsl;
    }

    public static void setMessagesAlertsField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, MessagesAlerts messagesAlerts) {
        soundMessagesSettingsActivity.messagesAlerts = messagesAlerts;
    }

    public static void setSettingsDataSourceField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, SettingsDataSource settingsDataSource) {
        soundMessagesSettingsActivity.settingsDataSource = settingsDataSource;
    }

    public static void setUpdateLoaderField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, UpdateLoader updateLoader) {
        soundMessagesSettingsActivity.updateLoader = updateLoader;
    }

    /**
     * Fills extendedDsl3 only; extendedDsl keeps whatever its own setter stored.
     */
    public static void setExtendedDsl3Field(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ExtendedDsl3 extendedDsl3) {
        soundMessagesSettingsActivity.extendedDsl3 = extendedDsl3;
    }

    public static void setScaleSliderItemField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, ScaleSliderItem scaleSliderItem) {
        soundMessagesSettingsActivity.scaleSliderItem = scaleSliderItem;
    }

    /**
     * dslWrapper3 is separate from dslSubclass, which setDslSubclassField sets.
     */
    public static void setDslWrapper3Field(SoundMessagesSettingsActivity soundMessagesSettingsActivity, DslWrapper3 dslWrapper3) {
        soundMessagesSettingsActivity.dslWrapper3 = dslWrapper3;
    }

    public static void setMessagesVoiceField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, MessagesVoice messagesVoice) {
        soundMessagesSettingsActivity.messagesVoice = messagesVoice;
    }

    public static void setMessagesUnitsField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, MessagesUnits messagesUnits) {
        soundMessagesSettingsActivity.messagesUnits = messagesUnits;
    }

    /**
     * The stored subscription is the same object the caller passed, not a copy.
     */
    public static void setLifecycleBoundSubscriptionField(SoundMessagesSettingsActivity soundMessagesSettingsActivity, LifecycleBoundSubscription lifecycleBoundSubscription) {
        soundMessagesSettingsActivity.lifecycleBoundSubscription = lifecycleBoundSubscription;
    }
}
