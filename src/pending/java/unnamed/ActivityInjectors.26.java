package unnamed;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

/**
 * Each Impl keeps only the AppComponent2 it was made from and copies values from it into the
 * target inside inject(). Each Builder holds one target between seedInstance() and build(). No
 * class here keeps state across targets, so one Builder and one Impl serve exactly one screen,
 * dialog or service.
 */
public final class ActivityInjectors {

  // No members to inject for this target
  public static final class SimpleScreenSubcomponentImpl implements SimpleScreenSubcomponent {
    public final SimpleScreenSubcomponentImpl self = this;

    public final AppComponent2 component;

    public SimpleScreenSubcomponentImpl(AppComponent2 component, SimpleScreen instance) {
      this.component = component;
    }

    @Override
    public void inject(SimpleScreen instance) {
    }
  }

  /**
   * This subcomponent fills RemoveViaDialogFragment with a view model from the component and a
   * factory it creates itself.
   */
  public static final class RemoveViaDialogFragmentSubcomponentImpl implements RemoveViaDialogFragmentSubcomponent {
    public final RemoveViaDialogFragmentSubcomponentImpl self = this;

    public final AppComponent2 component;

    public RemoveViaDialogFragmentSubcomponentImpl(AppComponent2 component, RemoveViaDialogFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(RemoveViaDialogFragment instance) {
      // The returned instance is the same object that was passed in, so dropping the return value
      // here loses nothing.
      injectRemoveViaDialogFragment(instance);
    }

    /**
     * This returns its argument unchanged so callers can chain on it. The view model is set before
     * the factory.
     */
    public final RemoveViaDialogFragment injectRemoveViaDialogFragment(RemoveViaDialogFragment instance) {
      // The provider is asked again on every inject() call and nothing is cached in this
      // subcomponent. So the view model is whatever removeViaViewModelProvider yields at that
      // moment, and its lifetime is decided by AppComponent2.
      RemoveViaDialogFragmentInjector.injectViewModel(instance, component.removeViaViewModelProvider.get());
      // Unlike the view model, the factory is built here with new on every injection. Two
      // fragments injected through this class never share a factory instance.
      RemoveViaDialogFragmentInjector.injectViewModelFactory(instance, new RemoveViaViewModelFactory());
      return instance;
    }
  }

  // No members to inject for this target
  public static final class PopupWelcomeDialogSubcomponentImpl implements PopupWelcomeDialogSubcomponent {
    public final PopupWelcomeDialogSubcomponentImpl self = this;

    public final AppComponent2 component;

    public PopupWelcomeDialogSubcomponentImpl(AppComponent2 component, PopupWelcomeDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(PopupWelcomeDialog dialog) {
    }
  }

  /**
   * This subcomponent gives PlayOauthActivity its billing client and license service, both taken
   * from AppComponent2.
   */
  public static final class PlayOauthActivitySubcomponentImpl implements PlayOauthActivitySubcomponent {
    public final PlayOauthActivitySubcomponentImpl self = this;

    public final AppComponent2 component;

    public PlayOauthActivitySubcomponentImpl(AppComponent2 component, PlayOauthActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(PlayOauthActivity activity) {
      injectPlayOauthActivity(activity);
    }

    public final PlayOauthActivity injectPlayOauthActivity(PlayOauthActivity activity) {
      // The billing client and the license service both come from component providers, so how long
      // they live is decided by AppComponent2, not by this activity.
      PlayOauthActivityInjector.injectBillingClient(activity, component.billingClientProvider.get());
      PlayOauthActivityInjector.injectLicenseService(activity, component.licenseServiceProvider.get());
      return activity;
    }
  }

  /**
   * The launcher gets purchase state, billing handler, payment info and product list, all through
   * BillingPreferenceBinder and all from AppComponent2.
   */
  public static final class GeneralBillingPreferenceLauncherSubcomponentImpl implements GeneralBillingPreferenceLauncherSubcomponent {
    public final GeneralBillingPreferenceLauncherSubcomponentImpl self = this;

    public final AppComponent2 component;

    public GeneralBillingPreferenceLauncherSubcomponentImpl(AppComponent2 component, GeneralBillingPreferenceLauncher launcher) {
      this.component = component;
    }

    @Override
    public void inject(GeneralBillingPreferenceLauncher launcher) {
      injectLauncher(launcher);
    }

    public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher launcher) {
      // All four values are read from AppComponent2 providers and set in this fixed order. A
      // launcher observed between these calls has only some of its billing fields set, so nothing
      // should read them until injectLauncher returns.
      BillingPreferenceBinder.setPurchaseState(launcher, component.purchaseStateProvider.get());
      BillingPreferenceBinder.setBillingHandler(launcher, component.billingHandlerProvider.get());
      BillingPreferenceBinder.setPaymentInfo(launcher, component.paymentInfoProvider.get());
      BillingPreferenceBinder.setProductList(launcher, component.productListProvider.get());
      return launcher;
    }
  }

  /**
   * The welcome activity receives purchase state and referrer preferences from component
   * providers.
   */
  public static final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    public final WelcomeActivitySubcomponentImpl self = this;

    public final AppComponent2 component;

    public WelcomeActivitySubcomponentImpl(AppComponent2 component, WelcomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      // purchaseStateProvider also feeds GeneralBillingPreferenceLauncher. Changing that
      // provider's binding in AppComponent2 changes both the welcome screen and the billing
      // launcher together.
      WelcomeBinder.injectPurchaseState(activity, component.purchaseStateProvider.get());
      WelcomeBinder.injectReferrerPrefs(activity, component.referrerPrefsProvider.get());
      return activity;
    }
  }

  /**
   * This dialog needs no component providers. Both of its collaborators are created per injection
   * by static factories.
   */
  public static final class CheckInternetConnectionDialogSubcomponentImpl implements CheckInternetConnectionDialogSubcomponent {
    public final CheckInternetConnectionDialogSubcomponentImpl self = this;

    public final AppComponent2 component;

    public CheckInternetConnectionDialogSubcomponentImpl(AppComponent2 component, CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog dialog) {
      injectDialog(dialog);
    }

    public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog dialog) {
      // Both collaborators come from static create() calls, not from component providers. Their
      // lifetime therefore does not depend on AppComponent2, and each injection asks the factory
      // again.
      CheckInternetConnectionDialogInjector.injectUserInputSupplier(dialog, UserInputSupplierFactory.create());
      CheckInternetConnectionDialogInjector.injectFaqNavigator(dialog, FaqNavigatorFactory.create());
      return dialog;
    }
  }

  // Builders keep the seed instance and create the matching subcomponent once it is set
  public static final class SimpleScreenSubcomponentBuilder extends SimpleScreenSubcomponent.Builder {
    /**
     * The field is public and mutable. Anything that writes it directly bypasses the checkNotNull
     * done in seedInstance().
     */
    public SimpleScreen instance;

    public final AppComponent2 component;

    /**
     * The ConstructorMarker argument is ignored. Both constructors end in the single-argument
     * form, so the two ways of creating the builder behave the same.
     */
    public SimpleScreenSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public SimpleScreenSubcomponent build() {
      // instance is assigned only in seedInstance(). If build() runs without a prior seed, the
      // field is still null, and requireSet is the point where that is caught, before any Impl
      // exists.
      InjectChecks.requireSet(instance, SimpleScreen.class);
      // Every build() call creates a new Impl. Building twice from one Builder yields two
      // subcomponents that share the same component and the same seeded target.
      return new SimpleScreenSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(SimpleScreen arg0) {
      // A second seedInstance() call overwrites the first seed. Only the target seeded last
      // reaches build().
      instance = InjectChecks.checkNotNull(arg0);
    }

    /**
     * This is the only constructor that stores anything. component is final and must be the
     * AppComponent2 whose providers the built subcomponent will read.
     */
    public SimpleScreenSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The target here is a service, not an activity or dialog. Seeding and building follow the same
   * rules as the other builders.
   */
  public static final class AutoMapaCarAppServiceSubcomponentBuilder extends AutoMapaCarAppServiceSubcomponent.Builder {
    public AutoMapaCarAppService instance;

    public final AppComponent2 component;

    public AutoMapaCarAppServiceSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public AutoMapaCarAppServiceSubcomponent build() {
      InjectChecks.requireSet(instance, AutoMapaCarAppService.class);
      return new AutoMapaCarAppServiceSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(AutoMapaCarAppService service) {
      // As with every builder here, the seed replaces any earlier one and must be set before
      // build().
      instance = InjectChecks.checkNotNull(service);
    }

    public AutoMapaCarAppServiceSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OptInOutSettingsActivitySubcomponentBuilder extends OptInOutSettingsActivitySubcomponent.Builder {
    public OptInOutSettingsActivity activity;

    public final AppComponent2 component;

    public OptInOutSettingsActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public OptInOutSettingsActivitySubcomponent build() {
      // build() must follow seedInstance(), or requireSet sees the field still null.
      InjectChecks.requireSet(activity, OptInOutSettingsActivity.class);
      return new OptInOutSettingsActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(OptInOutSettingsActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public OptInOutSettingsActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class RemoveViaDialogFragmentSubcomponentBuilder extends RemoveViaDialogFragmentSubcomponent.Builder {
    public RemoveViaDialogFragment instance;

    public final AppComponent2 component;

    public RemoveViaDialogFragmentSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public RemoveViaDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, RemoveViaDialogFragment.class);
      return new RemoveViaDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(RemoveViaDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public RemoveViaDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PopupWelcomeDialogSubcomponentBuilder extends PopupWelcomeDialogSubcomponent.Builder {
    public PopupWelcomeDialog dialog;

    public final AppComponent2 component;

    public PopupWelcomeDialogSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public PopupWelcomeDialogSubcomponent build() {
      InjectChecks.requireSet(dialog, PopupWelcomeDialog.class);
      return new PopupWelcomeDialogSubcomponentImpl(component, dialog);
    }

    @Override
    public void seedInstance(PopupWelcomeDialog arg0) {
      dialog = InjectChecks.checkNotNull(arg0);
    }

    public PopupWelcomeDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PlayOauthActivitySubcomponentBuilder extends PlayOauthActivitySubcomponent.Builder {
    public PlayOauthActivity activity;

    public final AppComponent2 component;

    public PlayOauthActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public PlayOauthActivitySubcomponent build() {
      InjectChecks.requireSet(activity, PlayOauthActivity.class);
      return new PlayOauthActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(PlayOauthActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public PlayOauthActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class GeneralBillingPreferenceLauncherSubcomponentBuilder extends GeneralBillingPreferenceLauncherSubcomponent.Builder {
    /**
     * The seed is stored under the name launcher, but it follows the same seed-then-build rule as
     * the other builders.
     */
    public GeneralBillingPreferenceLauncher launcher;

    public final AppComponent2 component;

    public GeneralBillingPreferenceLauncherSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public GeneralBillingPreferenceLauncherSubcomponent build() {
      InjectChecks.requireSet(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherSubcomponentImpl(component, launcher);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher arg0) {
      launcher = InjectChecks.checkNotNull(arg0);
    }

    public GeneralBillingPreferenceLauncherSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class WelcomeActivitySubcomponentBuilder extends WelcomeActivitySubcomponent.Builder {
    public WelcomeActivity activity;

    public final AppComponent2 component;

    public WelcomeActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public WelcomeActivitySubcomponent build() {
      InjectChecks.requireSet(activity, WelcomeActivity.class);
      return new WelcomeActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(WelcomeActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public WelcomeActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class CheckInternetConnectionDialogSubcomponentBuilder extends CheckInternetConnectionDialogSubcomponent.Builder {
    public CheckInternetConnectionDialog dialog;

    public final AppComponent2 component;

    public CheckInternetConnectionDialogSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public CheckInternetConnectionDialogSubcomponent build() {
      InjectChecks.requireSet(dialog, CheckInternetConnectionDialog.class);
      return new CheckInternetConnectionDialogSubcomponentImpl(component, dialog);
    }

    @Override
    public void seedInstance(CheckInternetConnectionDialog arg0) {
      dialog = InjectChecks.checkNotNull(arg0);
    }

    public CheckInternetConnectionDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Like the other dialog builders, this one keeps its seed in a field named instance.
   */
  public static final class NightlyUpdateSuccessDialogSubcomponentBuilder extends NightlyUpdateSuccessDialogSubcomponent.Builder {
    public NightlyUpdateSuccessDialog instance;

    public final AppComponent2 component;

    public NightlyUpdateSuccessDialogSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public NightlyUpdateSuccessDialogSubcomponent build() {
      InjectChecks.requireSet(instance, NightlyUpdateSuccessDialog.class);
      return new NightlyUpdateSuccessDialogSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(NightlyUpdateSuccessDialog arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public NightlyUpdateSuccessDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class NightlyUpdateErrorDialogFragmentSubcomponentBuilder extends NightlyUpdateErrorDialogFragmentSubcomponent.Builder {
    public NightlyUpdateErrorDialogFragment instance;

    public final AppComponent2 component;

    public NightlyUpdateErrorDialogFragmentSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public NightlyUpdateErrorDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, NightlyUpdateErrorDialogFragment.class);
      return new NightlyUpdateErrorDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(NightlyUpdateErrorDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public NightlyUpdateErrorDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class MapDataUpdateDialogSubcomponentBuilder extends MapDataUpdateDialogSubcomponent.Builder {
    public MapDataUpdateDialog instance;

    public final AppComponent2 component;

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public MapDataUpdateDialogSubcomponent build() {
      InjectChecks.requireSet(instance, MapDataUpdateDialog.class);
      return new MapDataUpdateDialogSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(MapDataUpdateDialog arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class LicensePromotionActivitySubcomponentBuilder extends LicensePromotionActivitySubcomponent.Builder {
    public LicensePromotionActivity activity;

    public final AppComponent2 component;

    public LicensePromotionActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public LicensePromotionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, LicensePromotionActivity.class);
      return new LicensePromotionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(LicensePromotionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public LicensePromotionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class RegulationActivitySubcomponentBuilder extends RegulationActivitySubcomponent.Builder {
    public RegulationActivity activity;

    public final AppComponent2 component;

    public RegulationActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public RegulationActivitySubcomponent build() {
      InjectChecks.requireSet(activity, RegulationActivity.class);
      return new RegulationActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(RegulationActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public RegulationActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class HWIDRequestActivitySubcomponentBuilder extends HWIDRequestActivitySubcomponent.Builder {
    public HWIDRequestActivity activity;

    public final AppComponent2 component;

    public HWIDRequestActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public HWIDRequestActivitySubcomponent build() {
      InjectChecks.requireSet(activity, HWIDRequestActivity.class);
      return new HWIDRequestActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(HWIDRequestActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public HWIDRequestActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class AMFlutterOnlyOneFragmentActivitySubcomponentBuilder extends AMFlutterOnlyOneFragmentActivitySubcomponent.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;

    public final AppComponent2 component;

    public AMFlutterOnlyOneFragmentActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public AMFlutterOnlyOneFragmentActivitySubcomponent build() {
      InjectChecks.requireSet(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new AMFlutterOnlyOneFragmentActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public AMFlutterOnlyOneFragmentActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class AMFlutterFragmentActivitySubcomponentBuilder extends AMFlutterFragmentActivitySubcomponent.Builder {
    public AMFlutterFragmentActivity activity;

    public final AppComponent2 component;

    public AMFlutterFragmentActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public AMFlutterFragmentActivitySubcomponent build() {
      InjectChecks.requireSet(activity, AMFlutterFragmentActivity.class);
      return new AMFlutterFragmentActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public AMFlutterFragmentActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class WelcomePlayPhoneNumberActivitySubcomponentBuilder extends WelcomePlayPhoneNumberActivitySubcomponent.Builder {
    public WelcomePlayPhoneNumberActivity activity;

    public final AppComponent2 component;

    public WelcomePlayPhoneNumberActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public WelcomePlayPhoneNumberActivitySubcomponent build() {
      InjectChecks.requireSet(activity, WelcomePlayPhoneNumberActivity.class);
      return new WelcomePlayPhoneNumberActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(WelcomePlayPhoneNumberActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public WelcomePlayPhoneNumberActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class ChooseDeviceDialogFragmentSubcomponentBuilder extends ChooseDeviceDialogFragmentSubcomponent.Builder {
    public ChooseDeviceDialogFragment instance;

    public final AppComponent2 component;

    public ChooseDeviceDialogFragmentSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public ChooseDeviceDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, ChooseDeviceDialogFragment.class);
      return new ChooseDeviceDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(ChooseDeviceDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public ChooseDeviceDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class DownloadActivitySubcomponentBuilder extends DownloadActivitySubcomponent.Builder {
    public DownloadActivity activity;

    public final AppComponent2 component;

    public DownloadActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public DownloadActivitySubcomponent build() {
      InjectChecks.requireSet(activity, DownloadActivity.class);
      return new DownloadActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(DownloadActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public DownloadActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PoiListSelectionActivitySubcomponentBuilder extends PoiListSelectionActivitySubcomponent.Builder {
    public PoiListSelectionActivity activity;

    public final AppComponent2 component;

    public PoiListSelectionActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public PoiListSelectionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, PoiListSelectionActivity.class);
      return new PoiListSelectionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(PoiListSelectionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public PoiListSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class AddressListSelectionActivitySubcomponentBuilder extends AddressListSelectionActivitySubcomponent.Builder {
    public AddressListSelectionActivity activity;

    public final AppComponent2 component;

    public AddressListSelectionActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public AddressListSelectionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, AddressListSelectionActivity.class);
      return new AddressListSelectionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(AddressListSelectionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public AddressListSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PlaceSelectionActivitySubcomponentBuilder extends PlaceSelectionActivitySubcomponent.Builder {
    public PlaceSelectionActivity activity;

    public final AppComponent2 component;

    public PlaceSelectionActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public PlaceSelectionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, PlaceSelectionActivity.class);
      return new PlaceSelectionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(PlaceSelectionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public PlaceSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The target type is the base activity class, so a subclass instance can be seeded here as well.
   */
  public static final class BaseAppCompatViewModelActivitySubcomponentBuilder extends BaseAppCompatViewModelActivitySubcomponent.Builder {
    public BaseAppCompatViewModelActivity activity;

    public final AppComponent2 component;

    public BaseAppCompatViewModelActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public BaseAppCompatViewModelActivitySubcomponent build() {
      InjectChecks.requireSet(activity, BaseAppCompatViewModelActivity.class);
      return new BaseAppCompatViewModelActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(BaseAppCompatViewModelActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public BaseAppCompatViewModelActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Like every builder in this class, this one holds one activity at a time, and each build()
   * creates a fresh subcomponent.
   */
  public static final class StoreActivitySubcomponentBuilder extends StoreActivitySubcomponent.Builder {
    public StoreActivity activity;

    public final AppComponent2 component;

    public StoreActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public StoreActivitySubcomponent build() {
      InjectChecks.requireSet(activity, StoreActivity.class);
      return new StoreActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(StoreActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public StoreActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class DisableMobileAbonamentDialogFragmentSubcomponentBuilder extends DisableMobileAbonamentDialogFragmentSubcomponent.Builder {
    public DisableMobileAbonamentDialogFragment instance;

    public final AppComponent2 component;

    public DisableMobileAbonamentDialogFragmentSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public DisableMobileAbonamentDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, DisableMobileAbonamentDialogFragment.class);
      return new DisableMobileAbonamentDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(DisableMobileAbonamentDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public DisableMobileAbonamentDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OperatorLicenseManagementActivitySubcomponentBuilder extends OperatorLicenseManagementActivitySubcomponent.Builder {
    public OperatorLicenseManagementActivity activity;

    public final AppComponent2 component;

    public OperatorLicenseManagementActivitySubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public OperatorLicenseManagementActivitySubcomponent build() {
      InjectChecks.requireSet(activity, OperatorLicenseManagementActivity.class);
      return new OperatorLicenseManagementActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(OperatorLicenseManagementActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public OperatorLicenseManagementActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OnlyOneDialogFragmentWrapperSubcomponentBuilder extends OnlyOneDialogFragmentWrapperSubcomponent.Builder {
    /**
     * The seed field is named wrapper. Otherwise it follows the same seed-then-build rule, and
     * only the last seed is kept.
     */
    public OnlyOneDialogFragmentWrapper wrapper;

    public final AppComponent2 component;

    public OnlyOneDialogFragmentWrapperSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public OnlyOneDialogFragmentWrapperSubcomponent build() {
      InjectChecks.requireSet(wrapper, OnlyOneDialogFragmentWrapper.class);
      // The Impl receives the component from this builder, so the subcomponent reads the same
      // providers that created this builder.
      return new OnlyOneDialogFragmentWrapperSubcomponentImpl(component, wrapper);
    }

    @Override
    public void seedInstance(OnlyOneDialogFragmentWrapper arg0) {
      wrapper = InjectChecks.checkNotNull(arg0);
    }

    public OnlyOneDialogFragmentWrapperSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class ScreenTargetSubcomponentBuilder extends ScreenTargetSubcomponent.Builder {
    public ScreenTarget instance;

    public final AppComponent2 component;

    public ScreenTargetSubcomponentBuilder(AppComponent2 component, ConstructorMarker marker) {
      this(component);
    }

    @Override
    public ScreenTargetSubcomponent build() {
      InjectChecks.requireSet(instance, ScreenTarget.class);
      return new ScreenTargetSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(ScreenTarget arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public ScreenTargetSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }
}
