package unnamed;

import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;

/**
 * Holds builders that seed one object and create a component for it, and components whose inject
 * methods fill an object's fields from the shared AppComponent.
 */
public final class ActivityInjectors {

  public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
    public final CheckInternetDialogInjector self = this;
    public final AppComponent component;

    /**
     * The dialog argument is not kept; inject works on whatever instance it receives.
     */
    public CheckInternetDialogInjector(AppComponent component, CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog instance) {
      injectCheckInternetConnectionDialog(instance);
    }

    public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(CheckInternetConnectionDialog instance) {
      // Presenter and service come from static provide calls made on each inject. This injector
      // stores neither.
      CheckInternetDialogBinder.setPresenter(instance, DialogPresenterFactory.provide());
      CheckInternetDialogBinder.setService(instance, ServiceProvider.provide());
      return instance;
    }
  }

  /**
   * Each builder holds one seeded object and the AppComponent. build creates a new component on
   * every call, so two builds from one seed give two separate components sharing that object.
   */
  public static final class InjectionTargetComponentBuilder extends InjectionTargetInjector.Builder {
    public InjectionTarget target;
    public final AppComponent component;

    @Override
    public InjectionTargetInjector build() {
      // seedInstance must run before build, because target is null until then. The seeded object
      // is passed with its class to Qmu.gGv, then handed together with the shared AppComponent to
      // a new component.
      Qmu.gGv(target, InjectionTarget.class);
      return new InjectionTargetComponent(component, target);
    }

    @Override
    public void seedInstance(InjectionTarget target) {
      // A second seedInstance call replaces the stored target, and later builds use the
      // replacement.
      this.target = Qmu.hSp(target);
    }

    public InjectionTargetComponentBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;
    public final AppComponent component;

    @Override
    public FlutterOnlyOneActivityInjector build() {
      Qmu.gGv(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterOnlyOneActivityComponent(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
      this.activity = Qmu.hSp(activity);
    }

    public FlutterOnlyOneActivityBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
    public AMFlutterFragmentActivity activity;
    public final AppComponent component;

    @Override
    public FlutterActivityInjector build() {
      Qmu.gGv(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityComponent(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity activity) {
      this.activity = Qmu.hSp(activity);
    }

    public FlutterActivityBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class ChooseDeviceDialogBuilder extends ChooseDeviceDialogInjector.Builder {
    public ChooseDeviceDialogFragment fragment;
    public final AppComponent component;

    @Override
    public ChooseDeviceDialogInjector build() {
      Qmu.gGv(fragment, ChooseDeviceDialogFragment.class);
      return new ChooseDeviceDialogComponent(component, fragment);
    }

    @Override
    public void seedInstance(ChooseDeviceDialogFragment fragment) {
      this.fragment = Qmu.hSp(fragment);
    }

    public ChooseDeviceDialogBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class DownloadActivitySubcomponentBuilder extends DownloadActivityInjector.Builder {
    public DownloadActivity activity;
    public final AppComponent component;

    @Override
    public DownloadActivityInjector build() {
      Qmu.gGv(activity, DownloadActivity.class);
      return new DownloadActivityComponent(component, activity);
    }

    @Override
    public void seedInstance(DownloadActivity activity) {
      this.activity = Qmu.hSp(activity);
    }

    public DownloadActivitySubcomponentBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class BaseActivitySubcomponentBuilder extends BaseActivityInjector.Builder {
    public BaseAppCompatFragmentActivity activity;
    public final AppComponent component;

    @Override
    public BaseActivityInjector build() {
      Qmu.gGv(activity, BaseAppCompatFragmentActivity.class);
      return new BaseFragmentActivityInjector(component, activity);
    }

    @Override
    public void seedInstance(BaseAppCompatFragmentActivity activity) {
      this.activity = Qmu.hSp(activity);
    }

    public BaseActivitySubcomponentBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class BluetoothSettingsInjector extends BluetoothSettingsSubcomponent.Builder {
    public BluetoothSettingsActivity activity;
    public final AppComponent component;

    @Override
    public BluetoothSettingsSubcomponent build() {
      Qmu.gGv(activity, BluetoothSettingsActivity.class);
      return new BluetoothSettingsComponent(component, activity);
    }

    @Override
    public void seedInstance(BluetoothSettingsActivity activity) {
      this.activity = Qmu.hSp(activity);
    }

    public BluetoothSettingsInjector(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Built for one activity. Its providers share the AppComponent and reach each other's fields
   * through self.
   */
  public static final class MapScaleSettingsComponent implements MapScaleSettingsActivityInjector {
    public taf<SettingsObservablePresenter> settingsObservablePresenter;
    public taf<StatisticsRecorderPresenter> statisticsRecorderPresenter;
    public taf<StatisticsRecorder> statisticsRecorder;
    public taf<SettingsApiPresenter> settingsApiPresenter;
    public taf<SettingsRouter> router;
    public taf<StatisticsRecorderInteractor> statisticsRecorderInteractor;
    public taf<SettingsNotificationPresenter> settingsNotificationPresenter;
    public taf<SettingsNotification> settingsNotification;
    public taf<MapScaleSettingsActivity> activityInstance;
    public taf<SettingsObservable> settingsObservable;
    public taf<SettingsApiInteractor> settingsApiInteractor;
    public taf<SettingsScreen> screen;
    public taf<SettingsDependencyPresenter> settingsDependencyPresenter;
    public taf<SettingsDependency> settingsDependency;
    public taf<RouteStateResolverInteractor> routeStateResolverInteractor;
    public taf<SettingsNotificationInteractor> settingsNotificationInteractor;
    public taf<SettingsDependencyInteractor> settingsDependencyInteractor;
    public taf<RouteStateResolverPresenter> routeStateResolverPresenter;
    public taf<SettingsApi> settingsApi;
    public taf<RouteStateResolver> routeStateResolver;
    public taf<SettingsObservableInteractor> settingsObservableInteractor;
    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when initialize hands it to each SwitchingProvider.
     */
    public final MapScaleSettingsComponent self = this;
    public final AppComponent component;
    public final MapScaleSettingsActivity activity;

    public MapScaleSettingsComponent(AppComponent component, MapScaleSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    /**
     * Used by provider cases that need the activity. It always returns the activity stored by the
     * constructor.
     */
    public static MapScaleSettingsActivity getActivity(MapScaleSettingsComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(MapScaleSettingsActivity activity) {
      injectMapScaleSettingsActivity(activity);
    }

    /**
     * Only instance receives fields. Component-wide objects come from AppComponent and
     * screen-local ones from this component's providers. Every screen-local chain ends in
     * router.get(), so one inject call reaches router from several places.
     */
    public final MapScaleSettingsActivity injectMapScaleSettingsActivity(MapScaleSettingsActivity instance) {
      // The fragment injector here is the same AppComponent provider every view factory in this
      // component receives.
      MapScaleSettingsActivityFields.injectFragmentInjector(instance, component.fragmentInjector.get());
      MapScaleSettingsActivityFields.injectThemeManager(instance, component.themeManager.get());
      MapScaleSettingsActivityFields.injectSettingsAssembler(instance, component.settingsAssembler.get());
      MapScaleSettingsActivityFields.injectRouteStateResolver(instance, routeStateResolver.get());
      MapScaleSettingsActivityFields.injectSettingsApi(instance, settingsApi.get());
      MapScaleSettingsActivityFields.injectSettingsNotification(instance, settingsNotification.get());
      MapScaleSettingsActivityFields.injectSettingsObservable(instance, settingsObservable.get());
      MapScaleSettingsActivityFields.injectStatisticsRecorder(instance, statisticsRecorder.get());
      MapScaleSettingsActivityFields.injectSettingsDependency(instance, settingsDependency.get());
      MapScaleSettingsActivityFields.injectAppSchedulers(instance, component.appSchedulers.get());
      MapScaleSettingsActivityFields.injectRouter(instance, router.get());
      return instance;
    }

    /**
     * Called once from the constructor. Afterwards each field holds a provider that the inject
     * method and the other providers read.
     */
    public final void initialize(MapScaleSettingsActivity activity) {
      // screen and activityInstance come from the activity passed in. Constructing a
      // SwitchingProvider reads no field; sibling fields are read only inside its get(). So the
      // order of these assignments matters only in that every field must be set before the first
      // get().
      screen = aFk.jnn(activityInstance = XJp.gGv(activity));
      // The router depends only on the activity and AppComponent values. This keeps the chains
      // acyclic: if any case it builds asked for router again, get() would recurse without end.
      router = aFk.jnn(new SwitchingProvider<>(component, self, 3));
      routeStateResolverInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 2));
      routeStateResolverPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 1));
      routeStateResolver = aFk.jnn(new SwitchingProvider<>(component, self, 0));
      settingsApiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 6));
      settingsApiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 5));
      settingsApi = aFk.jnn(new SwitchingProvider<>(component, self, 4));
      settingsNotificationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 9));
      settingsNotificationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 8));
      settingsNotification = aFk.jnn(new SwitchingProvider<>(component, self, 7));
      settingsObservableInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 12));
      settingsObservablePresenter = aFk.jnn(new SwitchingProvider<>(component, self, 11));
      settingsObservable = aFk.jnn(new SwitchingProvider<>(component, self, 10));
      statisticsRecorderInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 15));
      statisticsRecorderPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 14));
      statisticsRecorder = aFk.jnn(new SwitchingProvider<>(component, self, 13));
      settingsDependencyInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 18));
      settingsDependencyPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 17));
      settingsDependency = aFk.jnn(new SwitchingProvider<>(component, self, 16));
    }

    // Creates the binding selected by index on demand.
    public static final class SwitchingProvider<T> implements taf<T> {
      public final AppComponent component;
      public final MapScaleSettingsComponent self;
      public final int index;

      public SwitchingProvider(AppComponent component, MapScaleSettingsComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The index picks one binding. A view case asks for its presenter, the presenter asks for
        // its interactor, and the interactor asks for the router, so one get() on a view can build
        // four objects. Indices come in triples per feature: view v, presenter v+1, interactor
        // v+2. For example, settingsApi is 4, its presenter 5 and its interactor 6. The router
        // sits alone at 3.
        switch (index) {
          case 0:
            // The cast to T is unchecked and erased at runtime. A case that returns the wrong type
            // for its field fails only where the caller uses the result, as a ClassCastException.
            return (T) RouteStateResolverFactory.create(self.screen.get(), self.routeStateResolverPresenter.get(), component.fragmentInjector.get());
          case 1:
            // getActivity returns the activity captured by the constructor, not the instance given
            // to inject. Presenters and the router are therefore tied to the activity this
            // component was built for, even if inject receives another one.
            return (T) RouteStateResolverPresenterFactory.create(getActivity(self), self.routeStateResolverInteractor.get());
          case 2:
            return (T) RouteStateResolverInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.routeStateResolverRepository.get(), self.router.get());
          case 3:
            return (T) MapScaleSettingsRouterFactory.create(getActivity(self), component.settingsAssembler.get(), component.settingsNavigator.get());
          case 4:
            return (T) SettingsApiFactory.create(self.screen.get(), self.settingsApiPresenter.get(), component.fragmentInjector.get());
          case 5:
            return (T) SettingsApiPresenterFactory.create(getActivity(self), self.settingsApiInteractor.get());
          case 6:
            return (T) SettingsApiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsApiRepository.get(), self.router.get());
          case 7:
            return (T) SettingsNotificationFactory.create(self.screen.get(), self.settingsNotificationPresenter.get(), component.fragmentInjector.get());
          case 8:
            return (T) SettingsNotificationPresenterFactory.create(getActivity(self), self.settingsNotificationInteractor.get());
          case 9:
            return (T) SettingsNotificationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsNotificationRepository.get(), self.router.get());
          case 10:
            return (T) SettingsObservableFactory.create(self.screen.get(), self.settingsObservablePresenter.get(), component.fragmentInjector.get());
          case 11:
            return (T) SettingsObservablePresenterFactory.create(getActivity(self), self.settingsObservableInteractor.get());
          case 12:
            return (T) SettingsObservableInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsObservableRepository.get(), self.router.get());
          case 13:
            return (T) StatisticsRecorderFactory.create(self.screen.get(), self.statisticsRecorderPresenter.get(), component.fragmentInjector.get());
          case 14:
            return (T) StatisticsRecorderPresenterFactory.create(getActivity(self), self.statisticsRecorderInteractor.get());
          case 15:
            return (T) StatisticsRecorderInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.statisticsRecorderRepository.get(), self.router.get());
          case 16:
            return (T) SettingsDependencyFactory.create(self.screen.get(), self.settingsDependencyPresenter.get(), component.fragmentInjector.get());
          case 17:
            return (T) SettingsDependencyPresenterFactory.create(getActivity(self), self.settingsDependencyInteractor.get());
          case 18:
            return (T) SettingsDependencyInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsDependencyRepository.get(), self.router.get());
          default:
            // An index with no case fails here, when get() runs rather than when the provider is
            // constructed. A new binding therefore needs both a case and a matching index in
            // initialize.
            throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Built for one activity, like the map scale component, but with a fourth object per feature
   * group only in the theme initializer group.
   */
  public static final class AutomaticFunctionsSettingsComponent implements AutomaticFunctionsSettingsActivityInjector {
    public taf<AutoFunctionsDependencyPresenter> dependencyPresenter;
    public taf<AutoFunctionsApiPresenter> apiPresenter;
    public taf<AutoFunctionsApi> api;
    public taf<AutoFunctionsThemeInitializerView> themeInitializerView;
    public taf<AutoFunctionsUiPresenter> uiPresenter;
    public taf<SettingsRouter> router;
    public taf<AutoFunctionsApiInteractor> apiInteractor;
    public taf<AutoFunctionsNotificationPresenter> notificationPresenter;
    public taf<AutoFunctionsNotification> notification;
    public taf<AutomaticFunctionsSettingsActivity> activityInstance;
    public taf<AutoFunctionsDependency> dependency;
    public taf<AutoFunctionsUiInteractor> uiInteractor;
    public taf<SettingsScreen> screen;
    public taf<AutoFunctionsThemeInitializerPresenter> themeInitializerPresenter;
    public taf<AutoFunctionsObservablePresenter> observablePresenter;
    public taf<AutoFunctionsObservable> observable;
    public taf<AutoFunctionsNavigationInteractor> navigationInteractor;
    public taf<AutoFunctionsThemeInitializer> themeInitializer;
    public taf<AutoFunctionsNotificationInteractor> notificationInteractor;
    public taf<AutoFunctionsObservableInteractor> observableInteractor;
    public taf<AutoFunctionsNavigationPresenter> navigationPresenter;
    public taf<AutoFunctionsThemeInitializerInteractor> themeInitializerInteractor;
    public taf<AutoFunctionsUi> ui;
    public taf<AutoFunctionsNavigation> navigation;
    public taf<AutoFunctionsDependencyInteractor> dependencyInteractor;
    public final AutomaticFunctionsSettingsComponent self = this;
    public final AppComponent component;
    public final AutomaticFunctionsSettingsActivity activity;

    public AutomaticFunctionsSettingsComponent(AppComponent component,
        AutomaticFunctionsSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    public static AutomaticFunctionsSettingsActivity getActivity(
        AutomaticFunctionsSettingsComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(AutomaticFunctionsSettingsActivity activity) {
      injectAutomaticFunctionsSettingsActivity(activity);
    }

    public final AutomaticFunctionsSettingsActivity injectAutomaticFunctionsSettingsActivity(AutomaticFunctionsSettingsActivity instance) {
      // Component-wide values are injected first, then the six feature objects and the router.
      // Each feature get() builds its own presenter and interactor chain and asks for router
      // again.
      AutomaticFunctionsInjector.injectAssembler(instance, component.settingsAssembler.get());
      AutomaticFunctionsInjector.injectFragmentInjector(instance, component.fragmentInjector.get());
      AutomaticFunctionsInjector.injectTheme(instance, component.themeManager.get());
      AutomaticFunctionsInjector.injectNavigation(instance, navigation.get());
      AutomaticFunctionsInjector.injectUi(instance, ui.get());
      AutomaticFunctionsInjector.injectNotification(instance, notification.get());
      AutomaticFunctionsInjector.injectDependency(instance, dependency.get());
      AutomaticFunctionsInjector.injectApi(instance, api.get());
      AutomaticFunctionsInjector.injectObservable(instance, observable.get());
      AutomaticFunctionsInjector.injectThemeInitializer(instance, themeInitializer.get());
      AutomaticFunctionsInjector.injectAppSchedulers(instance, component.appSchedulers.get());
      AutomaticFunctionsInjector.injectRouter(instance, router.get());
      return instance;
    }

    public final void initialize(AutomaticFunctionsSettingsActivity activity) {
      screen = aFk.jnn(activityInstance = XJp.gGv(activity));
      router = aFk.jnn(new SwitchingProvider<>(component, self, 3));
      navigationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 2));
      navigationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 1));
      // navigation is index 0 and follows the same order as the other groups: router first, then
      // interactor, presenter and view.
      navigation = aFk.jnn(new SwitchingProvider<>(component, self, 0));
      uiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 6));
      uiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 5));
      ui = aFk.jnn(new SwitchingProvider<>(component, self, 4));
      notificationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 9));
      notificationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 8));
      notification = aFk.jnn(new SwitchingProvider<>(component, self, 7));
      dependencyInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 12));
      dependencyPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 11));
      dependency = aFk.jnn(new SwitchingProvider<>(component, self, 10));
      apiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 15));
      apiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 14));
      api = aFk.jnn(new SwitchingProvider<>(component, self, 13));
      observableInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 18));
      observablePresenter = aFk.jnn(new SwitchingProvider<>(component, self, 17));
      observable = aFk.jnn(new SwitchingProvider<>(component, self, 16));
      themeInitializerView = aFk.jnn(new SwitchingProvider<>(component, self, 21));
      // The theme initializer group breaks the triple pattern. View 21 and interactor 22 both feed
      // presenter 20, which feeds the initializer at 19.
      themeInitializerInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 22));
      themeInitializerPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 20));
      themeInitializer = aFk.jnn(new SwitchingProvider<>(component, self, 19));
    }

    // Creates the binding selected by index on demand.
    public static final class SwitchingProvider<T> implements taf<T> {
      public final AppComponent component;
      public final AutomaticFunctionsSettingsComponent self;
      public final int index;

      public SwitchingProvider(AppComponent component, AutomaticFunctionsSettingsComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Same layout as the map scale provider: view v, presenter v+1 and interactor v+2 for each
        // feature, with the router at 3. The exception is the theme initializer group at 19 to 22.
        // Any index above 22 reaches the default.
        switch (index) {
          case 0:
            return (T) AutoFunctionsNavigationFactory.create(self.screen.get(), self.navigationPresenter.get(), component.fragmentInjector.get());
          case 1:
            return (T) AutoFunctionsNavigationPresenterFactory.create(getActivity(self), self.navigationInteractor.get());
          case 2:
            return (T) AutoFunctionsNavigationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsNavigationRepository.get(), self.router.get());
          case 3:
            return (T) AutoFunctionsSettingsRouterFactory.create(getActivity(self), component.settingsAssembler.get(), component.settingsNavigator.get());
          case 4:
            return (T) AutoFunctionsUiFactory.create(self.screen.get(), self.uiPresenter.get(), component.fragmentInjector.get());
          case 5:
            return (T) AutoFunctionsUiPresenterFactory.create(getActivity(self), self.uiInteractor.get());
          case 6:
            return (T) AutoFunctionsUiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsUiRepository.get(), self.router.get());
          case 7:
            return (T) AutoFunctionsNotificationFactory.create(self.screen.get(), self.notificationPresenter.get(), component.fragmentInjector.get());
          case 8:
            return (T) AutoFunctionsNotificationPresenterFactory.create(getActivity(self), self.notificationInteractor.get());
          case 9:
            return (T) AutoFunctionsNotificationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsNotificationRepository.get(), self.router.get());
          case 10:
            return (T) AutoFunctionsDependencyFactory.create(self.screen.get(), self.dependencyPresenter.get(), component.fragmentInjector.get());
          case 11:
            return (T) AutoFunctionsDependencyPresenterFactory.create(getActivity(self), self.dependencyInteractor.get());
          case 12:
            // Unlike its siblings, the dependency interactor also receives the notification
            // repository.
            return (T) AutoFunctionsDependencyInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsDependencyRepository.get(), self.router.get(),
                component.autoFunctionsNotificationRepository.get());
          case 13:
            return (T) AutoFunctionsApiFactory.create(self.screen.get(), self.apiPresenter.get(), component.fragmentInjector.get());
          case 14:
            return (T) AutoFunctionsApiPresenterFactory.create(getActivity(self), self.apiInteractor.get());
          case 15:
            return (T) AutoFunctionsApiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsApiRepository.get(), self.router.get());
          case 16:
            return (T) AutoFunctionsObservableFactory.create(self.screen.get(), self.observablePresenter.get(), component.fragmentInjector.get());
          case 17:
            return (T) AutoFunctionsObservablePresenterFactory.create(getActivity(self), self.observableInteractor.get());
          case 18:
            // The observable interactor also receives the api repository.
            return (T) AutoFunctionsObservableInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsObservableRepository.get(), self.router.get(),
                component.autoFunctionsApiRepository.get());
          case 19:
            return (T) AutoFunctionsThemeInitializerFactory.create(self.screen.get(), self.themeInitializerPresenter.get(), component.fragmentInjector.get());
          case 20:
            // This presenter takes a separate view as well as its interactor. Its repository comes
            // from a method call on AppComponent rather than from a provider field.
            return (T) AutoFunctionsThemeInitializerPresenterFactory.create(getActivity(self), self.themeInitializerView.get(), self.themeInitializerInteractor.get(), component.autoFunctionsThemeInitializerRepository());
          case 21:
            return (T) AutoFunctionsThemeInitializerViewFactory.create(getActivity(self));
          case 22:
            return (T) AutoFunctionsThemeInitializerInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsThemeInitializerRepository(), self.router.get());
          default:
            throw new AssertionError(index);
        }
      }
    }
  }

  public static final class SplashScreenInjector implements SplashScreenComponent {
    public final SplashScreenInjector self = this;
    public final AppComponent component;

    /**
     * The activity argument is not kept. All fields come from AppComponent, some through provider
     * fields and some, such as splashSettings and splashRouter, through method calls.
     */
    public SplashScreenInjector(AppComponent component, SplashScreenActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(SplashScreenActivity instance) {
      injectActivity(instance);
    }

    public final SplashScreenActivity injectActivity(SplashScreenActivity instance) {
      // The base activity field is set before the splash fields, though each setter only receives
      // a value.
      BaseActivityFields.setActivityHelper(instance, component.activityHelper.get());
      SplashScreenFields.setSplashSettings(instance, component.splashSettings());
      // The splash service field is filled from androidAutoService.
      SplashScreenFields.setSplashService(instance, component.androidAutoService.get());
      SplashScreenFields.setSplashProvider(instance, component.splashProvider.get());
      SplashScreenFields.setSplashState(instance, component.splashState.get());
      SplashScreenFields.setSplashRouter(instance, component.splashRouter());
      SplashScreenFields.setSplashLauncher(instance, component.splashLauncher.get());
      SplashScreenFields.setSplashHelper(instance, component.splashHelper.get());
      return instance;
    }
  }
}
