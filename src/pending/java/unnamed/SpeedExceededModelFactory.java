/*
 * Factory methods that wire the speed-exceeded settings screen. The ViewModel-factory creators
 * build factories from shared resources, navigation actions, setting objects and the provider
 * registry. The ViewModel creators pass those factories to a ViewModelProvider scoped to the
 * activity, so repeated calls on the same activity return the same stored ViewModel. The DSL and
 * controller creators then bind such a ViewModel to a LifecycleOwner and a theme.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class SpeedExceededModelFactory {
    public static SpeedExceededWarnItem createSpeedExceededWarnItem(SpeedExceededSettingActivity target, RouteViewModelFactory8 factory) {
        // ViewModelProvider keys by class, so the factory is consulted only when no
        // SpeedExceededWarnItem exists yet in the activity's store.
        return new ViewModelProvider(target, factory).get(SpeedExceededWarnItem.class);
    }

    public static SpeedLimitWarningSetting createSpeedLimitWarningSetting(SpeedExceededSettingActivity target, ViewModelFactory16 factory) {
        return new ViewModelProvider(target, factory).get(SpeedLimitWarningSetting.class);
    }

    public static BaseDslController createBaseDslController(LifecycleOwner owner, SpeedLimitRepeatOption dsl, ThemeViewModel theme) {
        return new BaseDslController(owner, dsl, theme);
    }

    public static SpeedLimitRepeatOption createSpeedLimitRepeatOption(SpeedExceededSettingActivity target, SpeedLimitRepeatViewModelFactory factory) {
        return new ViewModelProvider(target, factory).get(SpeedLimitRepeatOption.class);
    }

    public static SpeedLimitRepeatViewModelFactory createSpeedLimitRepeatViewModelFactory(ResourceAccessor resources, NavigationActions adapter, SpeedLimitRepeatDependencies dependencies, SoundSpeedLimitWarningSetting warningSetting, ProviderRegistry registry) {
        // The constructor takes registry first, unlike this method's parameter order; the other
        // ViewModel-factory creators below do the same.
        return new SpeedLimitRepeatViewModelFactory(registry, resources, adapter, dependencies, warningSetting);
    }

    public static RouteViewModelFactory8 createRouteViewModelFactory8(ResourceAccessor resources, NavigationActions adapter, SoundSpeedLimitWarningSetting warningSetting, ProviderRegistry registry) {
        return new RouteViewModelFactory8(registry, resources, adapter, warningSetting);
    }

    public static DefaultDsl2 createDefaultDsl2(LifecycleOwner owner, SpeedLimitWarningSetting listener, ThemeViewModel theme) {
        return new DefaultDsl2(owner, listener, theme);
    }

    public static NavigationActions createNavigationActions(SpeedExceededSettingActivity target, ResourceAccessor resources, SettingsModel settings) {
        // Callers get the NavigationActions interface, backed by a SettingsNavigatorImpl bound to
        // this activity.
        return new SettingsNavigatorImpl(target, resources, settings);
    }

    public static DslBinding createDslBinding(LifecycleOwner owner, SpeedExceededWarnItem dsl, ThemeViewModel theme) {
        return new DslBinding(owner, dsl, theme);
    }

    public static ViewModelFactory16 createViewModelFactory16(ResourceAccessor resources, NavigationActions adapter, SoundSpeedLimitSetting setting, SoundSpeedLimitWarningSetting warningSetting, ProviderRegistry registry) {
        return new ViewModelFactory16(registry, resources, adapter, setting, warningSetting);
    }
}
