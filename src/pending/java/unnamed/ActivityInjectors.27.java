package unnamed;

import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

/**
 * Dependency-injection subcomponent builders and member injectors for the app's
 * activities, fragments and services.
 */
public final class ActivityInjectors {

    /**
     * Subcomponent for a VoicePlaceSearchFragment. It is created by
     * VoicePlaceSearchFragmentBuilder, which hands over the seeded fragment.
     */
    public static final class VoicePlaceSearchInjector implements VoicePlaceSearchSubcomponent {
        public final VoicePlaceSearchInjector self = this;
        public final AppComponent2 component;

        /**
         * The fragment argument is not stored. Nothing is written to any fragment until inject is
         * called, so this injector can be applied to whichever VoicePlaceSearchFragment is passed
         * there.
         */
        public VoicePlaceSearchInjector(AppComponent2 component, VoicePlaceSearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(VoicePlaceSearchFragment fragment) {
            // Delegates and drops the returned fragment. Callers that want the instance back can
            // call injectVoicePlaceSearchFragment directly.
            injectVoicePlaceSearchFragment(fragment);
        }

        /**
         * Sets the night-mode member first, then the fragment's own members. Each provider is
         * asked for a value at this moment, so two injections get the same object only if that
         * provider hands out a shared one.
         */
        public final VoicePlaceSearchFragment injectVoicePlaceSearchFragment(VoicePlaceSearchFragment fragment) {
            NightModeFragmentMembersInjector.injectNightMode(fragment, component.nightModeProvider.get());
            // Comes from a component method rather than a provider field, and that method is
            // called again on every injection.
            VoicePlaceSearchFragmentMembersInjector.injectSpeechRecognizer(fragment, component.speechRecognizer());
            VoicePlaceSearchFragmentMembersInjector.injectPermissionChecker(fragment, component.permissionCheckerProvider.get());
            VoicePlaceSearchFragmentMembersInjector.injectSearchHistory(fragment, component.searchHistoryProvider.get());
            return fragment;
        }
    }

    /**
     * Subcomponent for OnlineInstantUpdateActivity. It supplies only the night-mode member.
     */
    public static final class OnlineInstantUpdateInjector implements OnlineInstantUpdateSubcomponent {
        public final OnlineInstantUpdateInjector self = this;
        public final AppComponent2 component;

        /**
         * The activity argument is not kept. Members are written only when inject runs.
         */
        public OnlineInstantUpdateInjector(AppComponent2 component, OnlineInstantUpdateActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(OnlineInstantUpdateActivity activity) {
            injectOnlineInstantUpdateActivity(activity);
        }

        /**
         * Only night mode is set here. Any other members of this activity keep whatever value they
         * already had.
         */
        public final OnlineInstantUpdateActivity injectOnlineInstantUpdateActivity(OnlineInstantUpdateActivity activity) {
            NightModeActivityMembersInjector.injectNightMode(activity, component.nightModeProvider.get());
            return activity;
        }
    }

    /**
     * Injects the members declared on BaseAppCompatFragmentActivity. Because inject takes the base
     * type, a subclass passed here receives only these four members and never its own.
     */
    public static final class BaseFragmentActivityInjector implements ActivityInjector {
        public final BaseFragmentActivityInjector self = this;
        public final AppComponent2 component;

        /**
         * The activity argument is not kept. Members are written only when inject runs.
         */
        public BaseFragmentActivityInjector(AppComponent2 component, BaseAppCompatFragmentActivity baseActivity) {
            this.component = component;
        }

        @Override
        public void inject(BaseAppCompatFragmentActivity baseActivity) {
            injectActivityInfo(baseActivity);
        }

        /**
         * All four members are written on every call, so injecting the same activity twice
         * replaces the earlier values.
         */
        public final BaseAppCompatFragmentActivity injectActivityInfo(BaseAppCompatFragmentActivity instance) {
            BaseActivityFieldInjectorInjector.injectNightMode(instance, component.nightModeProvider.get());
            // The route provider comes from a static factory, not from the component. It therefore
            // does not go through the component's provider fields like its neighbours do.
            BaseActivityFieldInjectorInjector.injectRouteProvider(instance, RouteProviderFactory.routeProvider());
            BaseActivityFieldInjectorInjector.injectMapState(instance, component.mapStateProvider.get());
            BaseActivityFieldInjectorInjector.injectLvm(instance, component.lvmProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for the splash screen. It sets the largest group of members in this file.
     */
    public static final class SplashScreenActivityInstanceImpl implements SplashScreenComponent {
        public final SplashScreenActivityInstanceImpl self = this;
        public final AppComponent2 component;

        public SplashScreenActivityInstanceImpl(AppComponent2 component, SplashScreenActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        /**
         * Night mode is set first, then the splash screen's own members in a fixed order. The view
         * model factory and update checker come from component methods called once per injection;
         * the rest come from provider fields.
         */
        public final SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
            NightModeActivityMembersInjector.injectNightMode(activity, component.nightModeProvider.get());
            SplashScreenActivityMembersInjector.injectViewModelFactory(activity, component.startupViewModelFactory());
            SplashScreenActivityMembersInjector.injectAndroidAutoService(activity, component.androidAutoServiceProvider.get());
            SplashScreenActivityMembersInjector.injectMapDataManager(activity, component.mapDataManagerProvider.get());
            SplashScreenActivityMembersInjector.injectLicenseManager(activity, component.licenseManagerProvider.get());
            SplashScreenActivityMembersInjector.injectUpdateChecker(activity, component.updateChecker());
            SplashScreenActivityMembersInjector.injectAccountManager(activity, component.accountManagerProvider.get());
            SplashScreenActivityMembersInjector.injectPermissionChecker(activity, component.permissionCheckerProvider.get());
            return activity;
        }
    }

    /**
     * Builds a FlutterActivityInjector2. The intended use is to construct it, call seedInstance,
     * then call build. Every builder below follows the same contract.
     */
    public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {
        /**
         * Public and mutable. A later seedInstance call replaces the earlier instance, and
         * whichever was set last is used at build time.
         */
        public AMFlutterOnlyOneFragmentActivity activity;
        public final AppComponent2 component;

        /**
         * The tag is not read. This overload only delegates to the one-argument constructor.
         */
        public FlutterOnlyOneActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public FlutterActivityInjector2 build() {
            Providers.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
            return new FlutterActivityInjector2Impl(component, activity);
        }

        @Override
        public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
            // Null is rejected here at seeding time, so build never sees a null activity passed
            // through this method.
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterOnlyOneActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Same seed-then-build contract as FlutterOnlyOneActivityBuilder. It produces a
     * FlutterActivityInjectorImpl for an AMFlutterFragmentActivity.
     */
    public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
        public AMFlutterFragmentActivity activity;
        public final AppComponent2 component;

        public FlutterActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public FlutterActivityInjector build() {
            Providers.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
            return new FlutterActivityInjectorImpl(component, activity);
        }

        @Override
        public void seedInstance(AMFlutterFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public FlutterActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a ScreenInjectorImpl for a LocalDataDialogFragment under the same seed-then-build
     * contract.
     */
    public static final class ScreenInjectorBuilder extends ScreenInjector.Builder {
        public LocalDataDialogFragment fragment;
        public final AppComponent2 component;

        public ScreenInjectorBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public ScreenInjector build() {
            Providers.checkBuilderRequirement(fragment, LocalDataDialogFragment.class);
            return new ScreenInjectorImpl(component, fragment);
        }

        @Override
        public void seedInstance(LocalDataDialogFragment fragment) {
            this.fragment = Providers.checkNotNull(fragment);
        }

        public ScreenInjectorBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a MergeConflictDialogSubcomponentImpl for a MergeConflictDialog. seedInstance must
     * run before build.
     */
    public static final class MergeConflictDialogSubcomponentBuilder extends MergeConflictDialogSubcomponent.Builder {
        public MergeConflictDialog dialog;
        public final AppComponent2 component;

        public MergeConflictDialogSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public MergeConflictDialogSubcomponent build() {
            Providers.checkBuilderRequirement(dialog, MergeConflictDialog.class);
            return new MergeConflictDialogSubcomponentImpl(component, dialog);
        }

        @Override
        public void seedInstance(MergeConflictDialog dialog) {
            this.dialog = Providers.checkNotNull(dialog);
        }

        public MergeConflictDialogSubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a PointOptionsBarMenuSubcomponentImpl for a PointOptionsBarMenuFragment. seedInstance
     * must run before build.
     */
    public static final class PointOptionsBarMenuFragmentBuilder extends PointOptionsBarMenuSubcomponent.Builder {
        public PointOptionsBarMenuFragment fragment;
        public final AppComponent2 component;

        public PointOptionsBarMenuFragmentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public PointOptionsBarMenuSubcomponent build() {
            Providers.checkBuilderRequirement(fragment, PointOptionsBarMenuFragment.class);
            return new PointOptionsBarMenuSubcomponentImpl(component, fragment);
        }

        @Override
        public void seedInstance(PointOptionsBarMenuFragment fragment) {
            this.fragment = Providers.checkNotNull(fragment);
        }

        public PointOptionsBarMenuFragmentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a ViewModelOwnerSubcomponentImpl from a seeded ViewModelOwner. Null is refused in
     * seedInstance.
     */
    public static final class ViewModelOwnerBuilder extends ViewModelOwnerSubcomponent.Builder {
        public ViewModelOwner owner;
        public final AppComponent2 component;

        public ViewModelOwnerBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public ViewModelOwnerSubcomponent build() {
            Providers.checkBuilderRequirement(owner, ViewModelOwner.class);
            return new ViewModelOwnerSubcomponentImpl(component, owner);
        }

        @Override
        public void seedInstance(ViewModelOwner owner) {
            this.owner = Providers.checkNotNull(owner);
        }

        public ViewModelOwnerBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds the VoicePlaceSearchInjector defined above. The seeded fragment is passed along, but
     * that injector does not keep it.
     */
    public static final class VoicePlaceSearchFragmentBuilder extends VoicePlaceSearchSubcomponent.Builder {
        public VoicePlaceSearchFragment fragment;
        public final AppComponent2 component;

        public VoicePlaceSearchFragmentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public VoicePlaceSearchSubcomponent build() {
            Providers.checkBuilderRequirement(fragment, VoicePlaceSearchFragment.class);
            return new VoicePlaceSearchInjector(component, fragment);
        }

        @Override
        public void seedInstance(VoicePlaceSearchFragment fragment) {
            this.fragment = Providers.checkNotNull(fragment);
        }

        public VoicePlaceSearchFragmentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a MapCloudSettingsSubcomponentV2Impl for a MapCloudSettingsActivity. seedInstance
     * must run before build.
     */
    public static final class MapCloudSettingsSubcomponentBuilder extends MapCloudSettingsSubcomponent.Builder {
        public MapCloudSettingsActivity activity;
        public final AppComponent2 component;

        public MapCloudSettingsSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public MapCloudSettingsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, MapCloudSettingsActivity.class);
            return new MapCloudSettingsSubcomponentV2Impl(component, activity);
        }

        @Override
        public void seedInstance(MapCloudSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public MapCloudSettingsSubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a NmeaLocationServiceV2Impl. The seeded object here is a service rather than an
     * activity, but the contract is unchanged.
     */
    public static final class NmeaLocationServiceSubcomponentBuilder extends NmeaLocationServiceSubcomponent.Builder {
        public NmeaLocationService service;
        public final AppComponent2 component;

        public NmeaLocationServiceSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public NmeaLocationServiceSubcomponent build() {
            Providers.checkBuilderRequirement(service, NmeaLocationService.class);
            return new NmeaLocationServiceV2Impl(component, service);
        }

        @Override
        public void seedInstance(NmeaLocationService service) {
            this.service = Providers.checkNotNull(service);
        }

        public NmeaLocationServiceSubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a LoginActivitySubcomponentImpl for a LoginActivity. seedInstance must run before
     * build.
     */
    public static final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
        public LoginActivity activity;
        public final AppComponent2 component;

        public LoginActivitySubcomponentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public LoginActivitySubcomponent build() {
            Providers.checkBuilderRequirement(activity, LoginActivity.class);
            return new LoginActivitySubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(LoginActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public LoginActivitySubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds the OnlineInstantUpdateInjector defined above, which sets only night mode.
     */
    public static final class OnlineInstantUpdateInjectorBuilder extends OnlineInstantUpdateSubcomponent.Builder {
        public OnlineInstantUpdateActivity activity;
        public final AppComponent2 component;

        public OnlineInstantUpdateInjectorBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public OnlineInstantUpdateSubcomponent build() {
            Providers.checkBuilderRequirement(activity, OnlineInstantUpdateActivity.class);
            return new OnlineInstantUpdateInjector(component, activity);
        }

        @Override
        public void seedInstance(OnlineInstantUpdateActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public OnlineInstantUpdateInjectorBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds the BaseFragmentActivityInjector defined above. It accepts any
     * BaseAppCompatFragmentActivity, but the resulting injector writes only the four base-class
     * members.
     */
    public static final class BaseActivitySubcomponentBuilder extends ActivityInjector.Builder {
        public BaseAppCompatFragmentActivity activity;
        public final AppComponent2 component;

        public BaseActivitySubcomponentBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public ActivityInjector build() {
            Providers.checkBuilderRequirement(activity, BaseAppCompatFragmentActivity.class);
            return new BaseFragmentActivityInjector(component, activity);
        }

        @Override
        public void seedInstance(BaseAppCompatFragmentActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public BaseActivitySubcomponentBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a MapSettingsComponentImpl from a seeded MapSettings instance. Null is refused in
     * seedInstance.
     */
    public static final class MapSettingsBuilder extends MapSettingsComponent.Builder {
        public MapSettings settings;
        public final AppComponent2 component;

        public MapSettingsBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public MapSettingsComponent build() {
            Providers.checkBuilderRequirement(settings, MapSettings.class);
            return new MapSettingsComponentImpl(component, settings);
        }

        @Override
        public void seedInstance(MapSettings settings) {
            this.settings = Providers.checkNotNull(settings);
        }

        public MapSettingsBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a VehicleDataSpeedLimitsSubcomponentImpl for a VehicleDataSpeedLimitsSettingsActivity
     * under the same contract.
     */
    public static final class VehicleDataSpeedLimitsActivityBuilder extends VehicleDataSpeedLimitsSubcomponent.Builder {
        public VehicleDataSpeedLimitsSettingsActivity activity;
        public final AppComponent2 component;

        public VehicleDataSpeedLimitsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public VehicleDataSpeedLimitsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, VehicleDataSpeedLimitsSettingsActivity.class);
            return new VehicleDataSpeedLimitsSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(VehicleDataSpeedLimitsSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public VehicleDataSpeedLimitsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * This is a builder like the others, not a provider of values. It builds a
     * VehicleDataSubcomponentImpl for a VehicleDataSettingsActivity.
     */
    public static final class VehicleDataSettingsProvider extends VehicleDataSubcomponent.Builder {
        public VehicleDataSettingsActivity activity;
        public final AppComponent2 component;

        public VehicleDataSettingsProvider(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public VehicleDataSubcomponent build() {
            Providers.checkBuilderRequirement(activity, VehicleDataSettingsActivity.class);
            return new VehicleDataSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(VehicleDataSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public VehicleDataSettingsProvider(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a SpeedExceededSettingInjectorImpl for a SpeedExceededSettingActivity. seedInstance
     * must run before build.
     */
    public static final class SpeedExceededSettingActivityBuilder extends SpeedExceededSettingInjector.Builder {
        public SpeedExceededSettingActivity activity;
        public final AppComponent2 component;

        public SpeedExceededSettingActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public SpeedExceededSettingInjector build() {
            Providers.checkBuilderRequirement(activity, SpeedExceededSettingActivity.class);
            return new SpeedExceededSettingInjectorImpl(component, activity);
        }

        @Override
        public void seedInstance(SpeedExceededSettingActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public SpeedExceededSettingActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a SoundMessagesSettingsComponentImpl for a SoundMessagesSettingsActivity.
     * seedInstance must run before build.
     */
    public static final class SoundMessagesActivityBuilder extends SoundMessagesSettingsComponent.Builder {
        public SoundMessagesSettingsActivity activity;
        public final AppComponent2 component;

        public SoundMessagesActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public SoundMessagesSettingsComponent build() {
            Providers.checkBuilderRequirement(activity, SoundMessagesSettingsActivity.class);
            return new SoundMessagesSettingsComponentImpl(component, activity);
        }

        @Override
        public void seedInstance(SoundMessagesSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public SoundMessagesActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a BluetoothSettingsSubcomponentImpl for a BluetoothSettingsActivity. seedInstance
     * must run before build.
     */
    public static final class BluetoothSettingsActivityBuilder extends BluetoothSettingsSubcomponent.Builder {
        public BluetoothSettingsActivity activity;
        public final AppComponent2 component;

        public BluetoothSettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public BluetoothSettingsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, BluetoothSettingsActivity.class);
            return new BluetoothSettingsSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(BluetoothSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public BluetoothSettingsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a VisibleElementsSubcomponentImpl for a VisibleElementsSettingsActivity. seedInstance
     * must run before build.
     */
    public static final class VisibleElementsSettingsActivityBuilder extends VisibleElementsSubcomponent.Builder {
        public VisibleElementsSettingsActivity activity;
        public final AppComponent2 component;

        public VisibleElementsSettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public VisibleElementsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, VisibleElementsSettingsActivity.class);
            return new VisibleElementsSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(VisibleElementsSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public VisibleElementsSettingsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a MapScaleSubcomponentImpl for a MapScaleSettingsActivity. seedInstance must run
     * before build.
     */
    public static final class MapScaleSettingsActivityBuilder extends MapScaleSubcomponent.Builder {
        public MapScaleSettingsActivity activity;
        public final AppComponent2 component;

        public MapScaleSettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public MapScaleSubcomponent build() {
            Providers.checkBuilderRequirement(activity, MapScaleSettingsActivity.class);
            return new MapScaleSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(MapScaleSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public MapScaleSettingsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds an AutomaticFunctionsSubcomponentImpl for an AutomaticFunctionsSettingsActivity.
     * seedInstance must run before build.
     */
    public static final class AutomaticFunctionsActivityBuilder extends AutomaticFunctionsSubcomponent.Builder {
        public AutomaticFunctionsSettingsActivity activity;
        public final AppComponent2 component;

        public AutomaticFunctionsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public AutomaticFunctionsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, AutomaticFunctionsSettingsActivity.class);
            return new AutomaticFunctionsSubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(AutomaticFunctionsSettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public AutomaticFunctionsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds the SplashScreenActivityInstanceImpl defined above. The seeded activity is passed
     * along but not kept there.
     */
    public static final class SplashActivityBuilder extends SplashScreenComponent.Builder {
        public SplashScreenActivity activity;
        public final AppComponent2 component;

        public SplashActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public SplashScreenComponent build() {
            Providers.checkBuilderRequirement(activity, SplashScreenActivity.class);
            return new SplashScreenActivityInstanceImpl(component, activity);
        }

        @Override
        public void seedInstance(SplashScreenActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public SplashActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a SettingsDetailsInjector for a SettingsDetailsActivity. seedInstance must run before
     * build.
     */
    public static final class SettingsDetailsActivityBuilder extends SettingsDetailsSubcomponent.Builder {
        public SettingsDetailsActivity activity;
        public final AppComponent2 component;

        public SettingsDetailsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public SettingsDetailsSubcomponent build() {
            Providers.checkBuilderRequirement(activity, SettingsDetailsActivity.class);
            return new SettingsDetailsInjector(component, activity);
        }

        @Override
        public void seedInstance(SettingsDetailsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public SettingsDetailsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a SettingsActivitySubcomponentImpl for a SettingsActivity. seedInstance must run
     * before build.
     */
    public static final class SettingsActivityBuilder extends SettingsActivitySubcomponent.Builder {
        public SettingsActivity activity;
        public final AppComponent2 component;

        public SettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public SettingsActivitySubcomponent build() {
            Providers.checkBuilderRequirement(activity, SettingsActivity.class);
            return new SettingsActivitySubcomponentImpl(component, activity);
        }

        @Override
        public void seedInstance(SettingsActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public SettingsActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }

    /**
     * Builds a MapActivityInjector for a MapActivity. Calling build twice gives two injectors that
     * share one component.
     */
    public static final class MapActivityBuilder extends MapActivitySubcomponent.Builder {
        public MapActivity activity;
        public final AppComponent2 component;

        public MapActivityBuilder(AppComponent2 component, AccessTag tag) {
            this(component);
        }

        @Override
        public MapActivitySubcomponent build() {
            Providers.checkBuilderRequirement(activity, MapActivity.class);
            return new MapActivityInjector(component, activity);
        }

        @Override
        public void seedInstance(MapActivity activity) {
            this.activity = Providers.checkNotNull(activity);
        }

        public MapActivityBuilder(AppComponent2 component) {
            this.component = component;
        }
    }
}
