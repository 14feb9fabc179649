/*
 * Static provider methods that wire the sound-messages settings screen in three tiers. First,
 * view-model factories are built from a ResourceAccessor, a NavigationActions, a ProviderRegistry
 * and screen-specific preferences or settings. Then each factory is handed to a ViewModelProvider
 * on the SoundMessagesSettingsActivity to get its matching view model. Finally each view model is
 * combined with a DaggerViewPresenter and a ThemeViewModel into a view-side object. The
 * NavigationActions used by the first tier is built by provideDataSource, defined last.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public abstract class SoundSettingsFactories {

    /**
     * This factory and the scoped navigation-commands one take the most inputs: a first-command
     * preference, the first-command sound setting and the decoded result. The constructor takes
     * the registry first, although it is this method's last parameter, so argument order differs
     * between the two.
     */
    public static SoundCommandsViewModelFactory provideSoundCommandsViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, FirstCommandPreference ospPreference,
                                                   FirstCommandSoundSetting pttSetting, DecodedResult arResult, ProviderRegistry automationWorkerAccessor) {
        return new SoundCommandsViewModelFactory(automationWorkerAccessor, rsa, navigationActions, ospPreference, pttSetting, arResult);
    }

    /**
     * Same inputs as the commands factory minus the first-command preference: the units factory
     * gets the first-command sound setting and the decoded result.
     */
    public static SoundUnitsViewModelFactory provideSoundUnitsViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, FirstCommandSoundSetting pttSetting, DecodedResult arResult,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new SoundUnitsViewModelFactory(automationWorkerAccessor, rsa, navigationActions, pttSetting, arResult);
    }

    /**
     * Takes no preference at all; the decoded result is its only screen-specific input, and this
     * factory later produces SoundVoiceSetting.
     */
    public static RouteViewModelFactory3 provideRouteViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, DecodedResult arResult,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new RouteViewModelFactory3(automationWorkerAccessor, rsa, navigationActions, arResult);
    }

    /**
     * This factory and those for route distance, welcome, corners, GPS, third command, straight
     * ahead and themed settings each take one preference plus the three shared inputs, with the
     * registry moved to the first constructor argument.
     */
    public static AutoViewModelFactory provideAutoViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, PoiSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new AutoViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    public static ViewModelFactory4 provideViewModelFactory4(ResourceAccessor rsa, NavigationActions navigationActions, RouteDistanceSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new ViewModelFactory4(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    public static WelcomeSoundViewModelFactory provideWelcomeSoundViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, WelcomeSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new WelcomeSoundViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    public static SoundCornersViewModelFactory provideSoundCornersViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, CornersSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new SoundCornersViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    public static GpsSoundViewModelFactory provideGpsSoundViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, GpsSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new GpsSoundViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    /**
     * ViewModelFactory5 is paired with the third-command preference and later yields
     * SoundSequenceThirdCommandSetting.
     */
    public static ViewModelFactory5 provideViewModelFactory5(ResourceAccessor rsa, NavigationActions navigationActions, ThirdCommandSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new ViewModelFactory5(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    /**
     * The scoped factory mixes both patterns: one navigation-commands preference plus the
     * first-command setting and the decoded result; it later produces
     * SoundNavigationCommandsViewModel.
     */
    public static ScopedViewModelFactory provideScopedViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, NavigationCommandsPreference preference,
                                                 FirstCommandSoundSetting pttSetting, DecodedResult arResult, ProviderRegistry automationWorkerAccessor) {
        return new ScopedViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference, pttSetting, arResult);
    }

    public static StraightAheadViewModelFactory provideStraightAheadViewModelFactory(ResourceAccessor rsa, NavigationActions navigationActions, StraightAheadSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new StraightAheadViewModelFactory(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    public static SettingsViewModelFactory2 provideSettingsViewModelFactory2(ResourceAccessor rsa, NavigationActions navigationActions, ThemedSoundPreference preference,
                                                 ProviderRegistry automationWorkerAccessor) {
        return new SettingsViewModelFactory2(automationWorkerAccessor, rsa, navigationActions, preference);
    }

    /**
     * Builds a SoundMessagesListener from the message-sequence preference and the decoded result;
     * it serves as the factory for SoundMessageSequencePreference below.
     */
    public static SoundMessagesListener provideSoundMessagesListener(ResourceAccessor rsa, NavigationActions navigationActions, MessageSequenceSoundPreference preference,
                                                 DecodedResult arResult, ProviderRegistry automationWorkerAccessor) {
        return new SoundMessagesListener(automationWorkerAccessor, rsa, navigationActions, preference, arResult);
    }

    /**
     * From here the methods turn factories into view models kept in the activity's ViewModelStore:
     * a later call with the same activity and class returns the stored instance and does not
     * consult the factory again.
     */
    public static SoundWelcomeSettingsItem provideSoundWelcomeSettingsItem(SoundMessagesSettingsActivity target, WelcomeSoundViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundWelcomeSettingsItem.class);
    }

    public static SoundUnitsSetting provideSoundUnitsSetting(SoundMessagesSettingsActivity target, SoundUnitsViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundUnitsSetting.class);
    }

    public static SoundCommandsSetting provideSoundCommandsSetting(SoundMessagesSettingsActivity target, SoundCommandsViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundCommandsSetting.class);
    }

    public static SoundVoiceSetting provideSoundVoiceSetting(SoundMessagesSettingsActivity target, RouteViewModelFactory3 factory) {
        // The voice setting comes from RouteViewModelFactory3, the factory whose only
        // screen-specific input is the decoded result.
        return new ViewModelProvider(target, factory).get(SoundVoiceSetting.class);
    }

    public static ThemedSettingItem provideThemedSettingItem(SoundMessagesSettingsActivity target, SettingsViewModelFactory2 factory) {
        return new ViewModelProvider(target, factory).get(ThemedSettingItem.class);
    }

    public static SoundMessageSequencePreference provideSoundMessageSequencePreference(SoundMessagesSettingsActivity target, SoundMessagesListener factory) {
        // SoundMessagesListener is passed as the factory here, so it must implement
        // ViewModelProvider.Factory for this call to compile.
        return new ViewModelProvider(target, factory).get(SoundMessageSequencePreference.class);
    }

    public static SoundSequenceThirdCommandSetting provideSoundSequenceThirdCommandSetting(SoundMessagesSettingsActivity target, ViewModelFactory5 factory) {
        return new ViewModelProvider(target, factory).get(SoundSequenceThirdCommandSetting.class);
    }

    public static RouteDistanceSoundSetting provideRouteDistanceSoundSetting(SoundMessagesSettingsActivity target, ViewModelFactory4 factory) {
        // The route-distance setting comes from ViewModelFactory4, which was built from
        // RouteDistanceSoundPreference.
        return new ViewModelProvider(target, factory).get(RouteDistanceSoundSetting.class);
    }

    public static GpsSoundCommandSetting provideGpsSoundCommandSetting(SoundMessagesSettingsActivity target, GpsSoundViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(GpsSoundCommandSetting.class);
    }

    public static SoundStraightAheadSetting provideSoundStraightAheadSetting(SoundMessagesSettingsActivity target, StraightAheadViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundStraightAheadSetting.class);
    }

    public static SoundCornersItem provideSoundCornersItem(SoundMessagesSettingsActivity target, SoundCornersViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundCornersItem.class);
    }

    public static SoundNavigationCommandsViewModel provideSoundNavigationCommandsViewModel(SoundMessagesSettingsActivity target, ScopedViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SoundNavigationCommandsViewModel.class);
    }

    public static PoiSoundSettingsItem providePoiSoundSettingsItem(SoundMessagesSettingsActivity target, AutoViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(PoiSoundSettingsItem.class);
    }

    /**
     * From here each method combines one view model from the tier above with a DaggerViewPresenter
     * and a ThemeViewModel; only the view-model type and the wrapper class differ. This one wraps
     * the POI sound setting item.
     */
    public static SettingsDataSource provideSettingsDataSource(DaggerViewPresenter viewPresenter,
                                                  PoiSoundSettingsItem model, ThemeViewModel themeViewModel) {
        return new SettingsDataSource(viewPresenter, model, themeViewModel);
    }

    public static ThemedViewModel provideThemedViewModel(DaggerViewPresenter viewPresenter,
                                                 ThemedSettingItem model, ThemeViewModel themeViewModel) {
        return new ThemedViewModel(viewPresenter, model, themeViewModel);
    }

    public static MessagesAlerts provideMessagesAlerts(DaggerViewPresenter viewPresenter,
                                                 SoundNavigationCommandsViewModel model, ThemeViewModel themeViewModel) {
        // MessagesAlerts receives the navigation-commands view model produced by the scoped
        // factory.
        return new MessagesAlerts(viewPresenter, model, themeViewModel);
    }

    public static MessagesVoice provideMessagesVoice(DaggerViewPresenter viewPresenter,
                                                 SoundVoiceSetting model, ThemeViewModel themeViewModel) {
        return new MessagesVoice(viewPresenter, model, themeViewModel);
    }

    public static MessagesSequence provideNavigationCommandsViewModel(DaggerViewPresenter viewPresenter,
                                                 SoundSequenceThirdCommandSetting model, ThemeViewModel themeViewModel) {
        // The view model passed is the third-command sequence setting; the navigation-commands
        // view model goes to provideMessagesAlerts instead.
        return new MessagesSequence(viewPresenter, model, themeViewModel);
    }

    public static LifecycleBoundSubscription provideLifecycleBoundSubscription(DaggerViewPresenter viewPresenter,
                                                   SoundStraightAheadSetting model, ThemeViewModel themeViewModel) {
        // LifecycleBoundSubscription here wraps the straight-ahead setting.
        return new LifecycleBoundSubscription(viewPresenter, model, themeViewModel);
    }

    public static MessagesMenu provideMessagesMenu(DaggerViewPresenter viewPresenter,
                                                  SoundWelcomeSettingsItem model, ThemeViewModel themeViewModel) {
        return new MessagesMenu(viewPresenter, model, themeViewModel);
    }

    public static UpdateLoader provideUpdateLoader(DaggerViewPresenter viewPresenter,
                                           GpsSoundCommandSetting model, ThemeViewModel themeViewModel) {
        // UpdateLoader here wraps the GPS command setting.
        return new UpdateLoader(viewPresenter, model, themeViewModel);
    }

    public static MessagesUnits provideMessagesUnits(DaggerViewPresenter viewPresenter,
                                                  SoundUnitsSetting model, ThemeViewModel themeViewModel) {
        return new MessagesUnits(viewPresenter, model, themeViewModel);
    }

    public static DslWrapper3 provideDslWrapper3(DaggerViewPresenter viewPresenter,
                                                  SoundCommandsSetting model, ThemeViewModel themeViewModel) {
        return new DslWrapper3(viewPresenter, model, themeViewModel);
    }

    public static DslSubclass provideDslSubclass(DaggerViewPresenter viewPresenter,
                                                  SoundMessageSequencePreference model, ThemeViewModel themeViewModel) {
        // DslSubclass wraps the message-sequence preference, the view model whose factory is the
        // SoundMessagesListener.
        return new DslSubclass(viewPresenter, model, themeViewModel);
    }

    public static ExtendedDsl provideExtendedDsl(DaggerViewPresenter viewPresenter,
                                             SoundCornersItem model, ThemeViewModel themeViewModel) {
        return new ExtendedDsl(viewPresenter, model, themeViewModel);
    }

    public static ExtendedDsl3 provideExtendedDsl3(DaggerViewPresenter viewPresenter,
                                           RouteDistanceSoundSetting model, ThemeViewModel themeViewModel) {
        return new ExtendedDsl3(viewPresenter, model, themeViewModel);
    }

    public static NavigationActions provideDataSource(SoundMessagesSettingsActivity mActivity,
                                                     ResourceAccessor resourceAccessor, SettingsRepository repository) {
        // Returns the settings navigator, built from the activity, resources and a
        // SettingsRepository, that the factories above receive as NavigationActions.
        return new SettingsNavigatorImpl(mActivity, resourceAccessor, repository);
    }
}
