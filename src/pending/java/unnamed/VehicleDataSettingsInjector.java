/*
 * Assigns the injected collaborators into fields of VehicleDataSettingsActivity. Each method takes
 * the activity and one dependency, such as theme, navigation, dialogs, licensing or the vehicle
 * profile repository. Each writes that dependency straight into the matching field. Nothing is
 * checked or returned, and a later call for the same field replaces the earlier value. The
 * activity's fields must be reachable from this package, since each method assigns them directly.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class VehicleDataSettingsInjector {
   public static void injectViewModelFactory(VehicleDataSettingsActivity activity, ViewModelFactory viewModelFactory) {
      // Replaces any factory already set; null is stored as given.
      activity.viewModelFactory = viewModelFactory;
   }

   public static void injectToastPresenter(VehicleDataSettingsActivity activity, ToastPresenter toastPresenter) {
      activity.toastPresenter = toastPresenter;
   }

   public static void injectScreenNavigator(VehicleDataSettingsActivity activity, ScreenNavigator screenNavigator) {
      activity.screenNavigator = screenNavigator;
   }

   public static void injectSettingsRepository(VehicleDataSettingsActivity activity, SettingsRepository settingsRepository) {
      activity.settingsRepository = settingsRepository;
   }

   public static void injectThemeManager(VehicleDataSettingsActivity activity, ThemeManager themeManager) {
      activity.themeManager = themeManager;
   }

   public static void injectThemeColors(VehicleDataSettingsActivity activity, ThemeColors themeColors) {
      activity.themeColors = themeColors;
   }

   public static void injectDialogFactory(VehicleDataSettingsActivity activity, DialogFactory dialogFactory) {
      activity.dialogFactory = dialogFactory;
   }

   public static void injectErrorReporter(VehicleDataSettingsActivity activity, ErrorReporter errorReporter) {
      activity.errorReporter = errorReporter;
   }

   public static void injectProviderRegistry(VehicleDataSettingsActivity activity, ProviderRegistry providerRegistry) {
      activity.providerRegistry = providerRegistry;
   }

   public static void injectLifecycleLogger(VehicleDataSettingsActivity activity, LifecycleLogger lifecycleLogger) {
      activity.lifecycleLogger = lifecycleLogger;
   }

   public static void injectKeyboardController(VehicleDataSettingsActivity activity, KeyboardController keyboardController) {
      activity.keyboardController = keyboardController;
   }

   public static void injectUnitsFormatter(VehicleDataSettingsActivity activity, UnitsFormatter unitsFormatter) {
      activity.unitsFormatter = unitsFormatter;
   }

   public static void injectAndroidInjector(VehicleDataSettingsActivity activity, DispatchingAndroidInjector<Object> androidInjector) {
      // Stores the DispatchingAndroidInjector that the activity exposes for injecting its own
      // child components.
      activity.androidInjector = androidInjector;
   }

   public static void injectConnectivityMonitor(VehicleDataSettingsActivity activity, ConnectivityMonitor connectivityMonitor) {
      activity.connectivityMonitor = connectivityMonitor;
   }

   public static void injectLicenseChecker(VehicleDataSettingsActivity activity, LicenseChecker licenseChecker) {
      activity.licenseChecker = licenseChecker;
   }

   public static void injectOrientationHelper(VehicleDataSettingsActivity activity, ScreenOrientationHelper orientationHelper) {
      activity.orientationHelper = orientationHelper;
   }

   public static void injectResourceAccessor(VehicleDataSettingsActivity activity, ResourceAccessor resourceAccessor) {
      activity.resourceAccessor = resourceAccessor;
   }

   public static void injectLanguageProvider(VehicleDataSettingsActivity activity, LanguageProvider languageProvider) {
      activity.languageProvider = languageProvider;
   }

   public static void injectVehicleProfileRepository(VehicleDataSettingsActivity activity, VehicleProfileRepository vehicleProfileRepository) {
      activity.vehicleProfileRepository = vehicleProfileRepository;
   }
}
