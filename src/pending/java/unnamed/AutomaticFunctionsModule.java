/*
 * Supplies the automatic-functions settings screen through static methods in three layers. Each
 * view-model factory is built from the schedulers registry, resource accessor, a NavigationActions
 * instance and one or two setting objects. Each view model is then fetched from a
 * ViewModelProvider bound to the AutomaticFunctionsSettingsActivity, using the matching factory.
 * Each holder pairs a LifecycleOwner, one of those view models and a ThemeViewModel. So a factory
 * must exist before its view model, and the view model before its holder. Factories and holders
 * are newly constructed on every call, while view models come from the activity's store.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;

public abstract class AutomaticFunctionsModule {

  /**
   * Arguments are reordered for the constructor: schedulers, then the NavigationActions instance,
   * then the resource accessor and the settings observable. Every factory here except
   * UrrViewModelFactory starts with that same schedulers, controller, resources order.
   */
  public static SubscriptionViewModelFactory provideSettingsPresenter(ProviderRegistry appSchedulers,
                                                                  ResourceAccessor resourceProvider,
                                                                  SettingsObservable settingsObservable,
                                                                  NavigationActions bluetoothController) {
    return new SubscriptionViewModelFactory(appSchedulers, bluetoothController, resourceProvider, settingsObservable);
  }

  /**
   * Unlike the other factories it also takes a SettingItemHost, passed between the resource
   * accessor and the settings observable.
   */
  public static MapScaleViewModelFactory provideSectionPresenter(ProviderRegistry appSchedulers,
                                                ResourceAccessor resourceProvider,
                                                SettingItemHost navigationViewModel,
                                                NavigationActions bluetoothController,
                                                SettingsObservable settingsObservable) {
    return new MapScaleViewModelFactory(appSchedulers, bluetoothController, resourceProvider, navigationViewModel, settingsObservable);
  }

  public static AutoRotateViewModelFactory provideAutomaticFunctionsPresenter(ProviderRegistry appSchedulers,
                                                                            ResourceAccessor resourceProvider,
                                                                            AutoRotateToDirectionSetting autoRotateToDirectionSetting,
                                                                            NavigationActions bluetoothController) {
    return new AutoRotateViewModelFactory(appSchedulers, bluetoothController, resourceProvider, autoRotateToDirectionSetting);
  }

  /**
   * UrrViewModelFactory is the one factory taking the resource accessor first and the schedulers
   * third, after the night-mode use case.
   */
  public static UrrViewModelFactory provideSwitchController(ProviderRegistry appSchedulers,
                                                       ResourceAccessor resourceProvider,
                                                       AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase,
                                                       NavigationActions bluetoothController) {
    return new UrrViewModelFactory(resourceProvider, automaticNightModeOptionUseCase, appSchedulers, bluetoothController);
  }

  public static PoiZoomViewModelFactory provideStatePresenter(ProviderRegistry appSchedulers,
                                                     ResourceAccessor resourceProvider,
                                                     AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting,
                                                     NavigationActions bluetoothController) {
    return new PoiZoomViewModelFactory(appSchedulers, bluetoothController, resourceProvider, autoZoomPoiWarnerSetting);
  }

  /**
   * Receives two settings, the POI drive scale and the POI warner zoom; the latter is also used
   * alone by provideStatePresenter.
   */
  public static AutomaticPoiZoomViewModelFactory provideFunctionsPresenter(ProviderRegistry appSchedulers,
                                                         ResourceAccessor resourceProvider,
                                                         PoiDriveScaleSetting poiDriveScaleSetting,
                                                         NavigationActions bluetoothController,
                                                         AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
    return new AutomaticPoiZoomViewModelFactory(appSchedulers, bluetoothController, resourceProvider, poiDriveScaleSetting,
        autoZoomPoiWarnerSetting);
  }

  /**
   * ViewModelProvider returns the instance already stored for this activity and class if there is
   * one, so the factory is used only on the first request; the same holds for every get call
   * below.
   */
  public static ScaleBeforeManeuverItem provideSettingsViewModel(AutomaticFunctionsSettingsActivity activity,
                                                                SubscriptionViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(ScaleBeforeManeuverItem.class);
  }

  public static MapScaleBeforeManeuverSetting provideMapScaleViewModel(AutomaticFunctionsSettingsActivity activity,
                                                         MapScaleViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(MapScaleBeforeManeuverSetting.class);
  }

  public static Params provideSwitchViewModel(AutomaticFunctionsSettingsActivity activity,
                                                       UrrViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(Params.class);
  }

  public static AutoRotateSetting provideListViewModel(AutomaticFunctionsSettingsActivity activity,
                                                                         AutoRotateViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(AutoRotateSetting.class);
  }

  public static PoiZoomItem provideStateViewModel(AutomaticFunctionsSettingsActivity activity,
                                                         PoiZoomViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(PoiZoomItem.class);
  }

  public static AutomaticPoiZoomSetting provideFunctionsViewModel(AutomaticFunctionsSettingsActivity activity,
                                                                           AutomaticPoiZoomViewModelFactory factory) {
    return new ViewModelProvider(activity, factory).get(AutomaticPoiZoomSetting.class);
  }

  /**
   * The view model passed in must come from the matching provide method above; each call builds a
   * new holder around it.
   */
  public static MapHelper provideListHolder(LifecycleOwner context, ScaleBeforeManeuverItem viewModel, ThemeViewModel toolbarBinding) {
    return new MapHelper(context, viewModel, toolbarBinding);
  }

  public static EventBus provideItemHolder(LifecycleOwner context, AutoRotateSetting viewModel, ThemeViewModel toolbarBinding) {
    return new EventBus(context, viewModel, toolbarBinding);
  }

  /**
   * Takes the ViewModelHolder produced by provideCheckedViewModel.
   */
  public static ThemedViewModelHost provideSectionHolder(LifecycleOwner context, ViewModelHolder viewModel, ThemeViewModel toolbarBinding) {
    return new ThemedViewModelHost(context, viewModel, toolbarBinding);
  }

  public static DialogHelper provideRowHolder(LifecycleOwner context, AutomaticPoiZoomSetting viewModel, ThemeViewModel toolbarBinding) {
    return new DialogHelper(context, viewModel, toolbarBinding);
  }

  public static LegacyAdapter provideHeaderHolder(LifecycleOwner context, Params viewModel, ThemeViewModel toolbarBinding) {
    return new LegacyAdapter(context, viewModel, toolbarBinding);
  }

  public static DetailViewModel provideToggleHolder(LifecycleOwner context, MapScaleBeforeManeuverSetting viewModel, ThemeViewModel toolbarBinding) {
    return new DetailViewModel(context, viewModel, toolbarBinding);
  }

  public static PoiZoomItemHolder provideSwitchPresenter(LifecycleOwner context, PoiZoomItem itemHolder, ThemeViewModel toolbarBinding) {
    return new PoiZoomItemHolder(context, itemHolder, toolbarBinding);
  }

  /**
   * Side effect first: the OrientationChanger is stored on the ScreenOrientationPreference before
   * the view model is fetched, and is set again on every call even when the view model already
   * exists.
   */
  public static ViewModelHolder provideCheckedViewModel(AutomaticFunctionsSettingsActivity activity,
                                                                     OrientationChanger changer, ScreenOrientationViewModelFactory factory,
                                                           ScreenOrientationPreference screenOrientationPreference) {
    screenOrientationPreference.setChanger(changer);
    return new ViewModelProvider(activity, factory).get(ViewModelHolder.class);
  }

  public static ScreenOrientationViewModelFactory provideAutomaticFunctionsHelper(ProviderRegistry appSchedulers,
                                                                      ResourceAccessor resourceProvider,
                                                                      ScreenOrientationPreference screenOrientationPreference,
                                                                      NavigationActions bluetoothController) {
    return new ScreenOrientationViewModelFactory(appSchedulers, bluetoothController, resourceProvider, screenOrientationPreference);
  }

  /**
   * Built with the activity and a fixed 1500L value; this is the OrientationChanger type that
   * provideCheckedViewModel takes.
   */
  public static OrientationChanger provideDelayedTimer(AutomaticFunctionsSettingsActivity activity) {
    return new ActivityTimeoutTimer(activity, 1500L);
  }

  /**
   * Builds a BluetoothControllerImpl as the NavigationActions type that every factory method above
   * takes.
   */
  public static NavigationActions provideAdapter(AutomaticFunctionsSettingsActivity activity, ResourceAccessor resourceProvider,
                                                         AdapterChangeListener adapterChange) {
    return new BluetoothControllerImpl(activity, resourceProvider, adapterChange);
  }

}
