package unnamed;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

/**
 * One injector or builder per screen type. Each injector fills an instance's fields from the
 * app-wide AppComponent2, and some also supply a view model of their own.
 */
public final class ActivityInjectors {

   /**
    * Collects the fragment before creating its subcomponent. seedInstance must run before build.
    */
   public static final class PointOptionsBarMenuFragmentBuilder extends ActivityBindingModule.Builder {
      public final AppComponent2 component;
      public PointOptionsBarMenuFragment fragment;

      @Override
      public void seedInstance(PointOptionsBarMenuFragment fragment) {
         // Null is rejected here, so build can only find this field empty if seedInstance was
         // never called.
         this.fragment = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ActivityBindingModule build() {
         // Throws if seedInstance was skipped, so no subcomponent is created without a fragment.
         Preconditions.checkBuilderRequirement(fragment, PointOptionsBarMenuFragment.class);
         return new PointOptionsBarMenuSubcomponent(this.component, fragment);
      }

      public PointOptionsBarMenuFragmentBuilder(AppComponent2 component) {
         this.component = component;
      }
   }

   /**
    * Injector tied to one LanguageViewModel. The repository it supplies is built from the instance
    * given to the constructor.
    */
   public static final class TargetInjector implements ActivitySubcomponent {
      public final AppComponent2 component;
      public final LanguageViewModel target;
      public final TargetInjector selfRef;
      public Provider3<MapUpdatedViewModel> provider;

      /**
       * Static accessor so the nested provider reads the target only when get() runs.
       */
      public static LanguageViewModel getTarget(TargetInjector instance) {
         return instance.target;
      }

      @Override
      public void inject(LanguageViewModel target) {
         this.injectTarget(target);
      }

      /**
       * The request comes from the cached provider, which was built around the constructor's
       * target. Only that same instance should be passed to inject, and repeated injections
       * receive the same object.
       */
      public final LanguageViewModel injectTarget(LanguageViewModel instance) {
         LanguageViewModelSetters.setResponse(instance, this.component.responseProvider.get());
         LanguageViewModelSetters.setRequest(instance, this.provider.get());
         return instance;
      }

      public TargetInjector(AppComponent2 component, LanguageViewModel target) {
         // selfRef must be set before initialize, because initialize hands it to the providers as
         // their owner. If it were set later, they would hold null and fail on get().
         this.selfRef = this;
         this.component = component;
         this.target = target;
         this.initialize(target);
      }

      public final void initialize(LanguageViewModel target) {
         // DoubleCheck wraps the provider, so the repository is created on the first get() and the
         // same instance is returned afterwards.
         this.provider = DoubleCheck.provider(new TargetInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final TargetInjector owner;
         public final int id;

         @Override
         public T get() {
            // Only id 0 is defined. Any other id is a wiring mistake and ends in AssertionError.
            if (id == 0) {
               // The cast is unchecked, so id 0 must only back a Provider3 of the matching type,
               // as initialize arranges.
               return (T) RepositoryFactory2.create(this.component.nightMode.get(), TargetInjector.getTarget(owner));
            } else {
               throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, TargetInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Injector for the nightly update error dialog. It keeps three cached providers, and the main
    * screen view depends on the main config.
    */
   public static final class NightlyUpdateErrorDialogInjector implements InjectorBuilder {
      public final AppComponent2 component;
      public final NightlyUpdateErrorDialogFragment target;
      public final NightlyUpdateErrorDialogInjector selfRef;
      public Provider3<NightlyDownloadPresenter> downloadPresenterProvider;
      public Provider3<MainConfig> mainConfigProvider;
      public Provider3<MainScreenView> mainScreenViewProvider;

      public static NightlyUpdateErrorDialogFragment getTarget(NightlyUpdateErrorDialogInjector instance) {
         return instance.target;
      }

      @Override
      public void inject(NightlyUpdateErrorDialogFragment target) {
         this.injectTarget(target);
      }

      /**
       * Only the presenter and the main screen view are set on the dialog. mainConfigProvider is
       * read only by provider id 1.
       */
      public final NightlyUpdateErrorDialogFragment injectTarget(NightlyUpdateErrorDialogFragment instance) {
         FieldSetters.setTag(instance, this.component.responseProvider.get());
         FieldSetters.setAction(instance, this.downloadPresenterProvider.get());
         FieldSetters.setOutcome(instance, this.mainScreenViewProvider.get());
         return instance;
      }

      public NightlyUpdateErrorDialogInjector(AppComponent2 component, NightlyUpdateErrorDialogFragment target) {
         this.selfRef = this;
         this.component = component;
         this.target = target;
         this.initialize(target);
      }

      public final void initialize(NightlyUpdateErrorDialogFragment target) {
         this.downloadPresenterProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
         // Ids do not follow field order: 0 is the presenter, 1 the main screen view, 2 the
         // config. An id changed here without its matching case in get() would give a field an
         // object of the wrong type.
         this.mainConfigProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 2));
         // Provider 1 reads owner.mainConfigProvider when get() runs, so the config provider must
         // be assigned before the first injection. Both providers then share one MainConfig.
         this.mainScreenViewProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 1));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final NightlyUpdateErrorDialogInjector owner;
         public final int id;

         @Override
         public T get() {
            switch(this.id) {
               case 0:
                  return (T) LifecycleViewModelFactory.create(this.component.nightMode.get(), NightlyUpdateErrorDialogInjector.getTarget(owner));
               case 1:
                  // Goes through the owner's cached config provider, not a new
                  // ComponentProviderFactory call, so the view and any other user see the same
                  // config.
                  return (T) MainScreenViewFactory.create(this.owner.mainConfigProvider.get());
               case 2:
                  // Builds the config from the dialog and many app-wide dependencies. Because of
                  // the DoubleCheck wrap this runs at most once per injector. Account, permission
                  // and settings objects come from direct factory calls, not from component
                  // providers.
                  return (T) ComponentProviderFactory.create(NightlyUpdateErrorDialogInjector.getTarget(owner), this.component.navigationRepositoryProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugPropertiesProvider.get(), this.component.sessionProvider.get(), this.component.contextProvider2.get(), this.component.optionsProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.statusProvider.get(), PermissionFactory.create(), SettingsFactory.create(), this.component.messengerProvider.get(), this.component.getConfigWrapper(), this.component.modeProvider.get(), this.component.getSubscriptionPurchaseWrapper(), this.component.getSplashScreenControllerState(), this.component.dataProvider.get());
               default:
                  throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, NightlyUpdateErrorDialogInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Injector for the map data update dialog. Its view model is built from the dialog given to the
    * constructor and cached per injector.
    */
   public static final class MapDataUpdateDialogInjector implements ActivityInjectorBuilderModule {
      public final AppComponent2 component;
      public final MapDataUpdateDialog target;
      public final MapDataUpdateDialogInjector selfRef;
      public Provider3<MapDataUpdateViewModel> provider;

      public static MapDataUpdateDialog getTarget(MapDataUpdateDialogInjector instance) {
         return instance.target;
      }

      @Override
      public void inject(MapDataUpdateDialog dialog) {
         this.injectTarget(dialog);
      }

      public final MapDataUpdateDialog injectTarget(MapDataUpdateDialog instance) {
         MapDataUpdateDialogSetters.setOwner(instance, this.component.responseProvider.get());
         // Served from the cached provider, so every injection through this injector gets the same
         // view model.
         MapDataUpdateDialogSetters.setOffset(instance, this.provider.get());
         MapDataUpdateDialogSetters.setSegment(instance, this.component.dataUpdateProvider.get());
         return instance;
      }

      public MapDataUpdateDialogInjector(AppComponent2 component, MapDataUpdateDialog target) {
         this.selfRef = this;
         this.component = component;
         this.target = target;
         this.initialize(target);
      }

      public final void initialize(MapDataUpdateDialog target) {
         this.provider = DoubleCheck.provider(new MapDataUpdateDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final MapDataUpdateDialogInjector owner;
         public final int id;

         @Override
         public T get() {
            if (id == 0) {
               return (T) MapDataUpdateViewModelFactory.create(this.component.nightMode.get(), MapDataUpdateDialogInjector.getTarget(owner));
            } else {
               throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, MapDataUpdateDialogInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Injector for the HWID request activity. The view model is built from the constructor's
    * activity and cached.
    */
   public static final class HwidRequestActivityInjector implements HwidRequestInjector {
      public final AppComponent2 component;
      public final HWIDRequestActivity activity;
      public final HwidRequestActivityInjector selfRef;
      public Provider3<FlagsViewModel> provider;

      public static HWIDRequestActivity getActivity(HwidRequestActivityInjector instance) {
         return instance.activity;
      }

      @Override
      public void inject(HWIDRequestActivity activity) {
         this.injectActivity(activity);
      }

      public final HWIDRequestActivity injectActivity(HWIDRequestActivity instance) {
         HwidRequestBinder.setResponse(instance, this.component.responseProvider.get());
         // createAudioComponent is called on each injection rather than through a cached provider.
         HwidRequestBinder.setAudioComponent(instance, this.component.createAudioComponent());
         HwidRequestBinder.setViewModel(instance, this.provider.get());
         HwidRequestBinder.setHwidHelper(instance, this.component.hwidHelperProvider.get());
         return instance;
      }

      public HwidRequestActivityInjector(AppComponent2 component, HWIDRequestActivity activity) {
         this.selfRef = this;
         this.component = component;
         this.activity = activity;
         this.initialize(activity);
      }

      public final void initialize(HWIDRequestActivity activity) {
         // Like the other injectors, selfRef is already set here, so the provider's owner is never
         // null.
         this.provider = DoubleCheck.provider(new HwidRequestActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final HwidRequestActivityInjector owner;
         public final int id;

         @Override
         public T get() {
            if (id == 0) {
               // Only id 0 is defined. Other ids end in AssertionError.
               return (T) HwidRequestViewModelFactory.create(this.component.nightMode.get(), HwidRequestActivityInjector.getActivity(owner));
            } else {
               throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, HwidRequestActivityInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Needs only app-wide dependencies, so it keeps no target and no providers of its own.
    */
   public static final class PlayOauthActivityInjector implements PlayOauthActivityMembersInjector {
      public final AppComponent2 component;
      public final PlayOauthActivityInjector self;

      @Override
      public void inject(PlayOauthActivity activity) {
         this.injectActivity(activity);
      }

      /**
       * Both values come straight from component providers on each injection.
       */
      public final PlayOauthActivity injectActivity(PlayOauthActivity instance) {
         PlayOauthActivityInjection.injectMessenger(instance, this.component.messengerProvider.get());
         PlayOauthActivityInjection.injectFlutterApi(instance, this.component.flutterApiProvider.get());
         return instance;
      }

      public PlayOauthActivityInjector(AppComponent2 component, PlayOauthActivity activity) {
         this.self = this;
         this.component = component;
      }
   }

   /**
    * Needs only app-wide dependencies, so it keeps no target and no providers of its own.
    */
   public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
      public final AppComponent2 component;
      public final WelcomeActivityInjector self;

      @Override
      public void inject(WelcomeActivity activity) {
         this.injectWelcomeActivity(activity);
      }

      public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
         WelcomeBinder.injectContext(instance, this.component.contextProvider2.get());
         WelcomeBinder.injectReferrerPrefs(instance, this.component.referrerPrefsProvider.get());
         return instance;
      }

      public WelcomeActivityInjector(AppComponent2 component, WelcomeActivity activity) {
         this.self = this;
         this.component = component;
      }
   }

   /**
    * Collects the activity before creating its subcomponent. seedInstance must run before build.
    */
   public static final class PlaceSelectionActivitySubcomponentBuilder extends PlaceSelectionSubcomponent.Builder {
      public final AppComponent2 component;
      public PlaceSelectionActivity activity;

      @Override
      public void seedInstance(PlaceSelectionActivity activity) {
         this.activity = Preconditions.checkNotNull(activity);
      }

      @Override
      public PlaceSelectionSubcomponent build() {
         // Throws if seedInstance was skipped, since null was already rejected there.
         Preconditions.checkBuilderRequirement(activity, PlaceSelectionActivity.class);
         return new PlaceSelectionInjector(this.component, activity);
      }

      public PlaceSelectionActivitySubcomponentBuilder(AppComponent2 component) {
         this.component = component;
      }
   }

   /**
    * Injector for the license promotion activity. The view model is built from the constructor's
    * activity and cached.
    */
   public static final class LicensePromotionActivityInjector implements LicensePromotionActivitySubcomponent {
      public final AppComponent2 component;
      public final LicensePromotionActivity activity;
      public final LicensePromotionActivityInjector selfRef;
      public Provider3<PermissionViewModel> provider;

      public static LicensePromotionActivity getActivity(LicensePromotionActivityInjector instance) {
         return instance.activity;
      }

      @Override
      public void inject(LicensePromotionActivity activity) {
         this.injectActivity(activity);
      }

      /**
       * The audio component is created per call, while the view model comes from the cached
       * provider.
       */
      public final LicensePromotionActivity injectActivity(LicensePromotionActivity instance) {
         LicensePromotionInjector.injectResponse(instance, this.component.responseProvider.get());
         LicensePromotionInjector.injectAudioComponent(instance, this.component.createAudioComponent());
         LicensePromotionInjector.injectViewModel(instance, this.provider.get());
         return instance;
      }

      public LicensePromotionActivityInjector(AppComponent2 component, LicensePromotionActivity activity) {
         this.selfRef = this;
         this.component = component;
         this.activity = activity;
         this.initialize(activity);
      }

      public final void initialize(LicensePromotionActivity activity) {
         this.provider = DoubleCheck.provider(new LicensePromotionActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final LicensePromotionActivityInjector owner;
         public final int id;

         @Override
         public T get() {
            if (id == 0) {
               return (T) LicensePromotionFactory.create(this.component.nightMode.get(), LicensePromotionActivityInjector.getActivity(owner));
            } else {
               throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, LicensePromotionActivityInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Injector for the regulation activity. The view model is built from the constructor's activity
    * and cached.
    */
   public static final class RegulationActivityInjector implements RegulationActivitySubcomponent {
      public final AppComponent2 component;
      public final RegulationActivity activity;
      public final RegulationActivityInjector selfRef;
      public Provider3<RegulationViewModel> provider;

      public static RegulationActivity getActivity(RegulationActivityInjector instance) {
         return instance.activity;
      }

      @Override
      public void inject(RegulationActivity activity) {
         this.injectActivity(activity);
      }

      public final RegulationActivity injectActivity(RegulationActivity instance) {
         RegulationActivityAccessors.setRegulationConfig(instance, this.component.responseProvider.get());
         // Served from the cached provider, so repeated injections share one view model.
         RegulationActivityAccessors.setCurrentRegulation(instance, this.provider.get());
         return instance;
      }

      public RegulationActivityInjector(AppComponent2 component, RegulationActivity activity) {
         this.selfRef = this;
         this.component = component;
         this.activity = activity;
         this.initialize(activity);
      }

      public final void initialize(RegulationActivity activity) {
         this.provider = DoubleCheck.provider(new RegulationActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      }

      // Creates the dependency selected by id.
      public static final class SwitchingProvider<T> implements Provider3<T> {
         public final AppComponent2 component;
         public final RegulationActivityInjector owner;
         public final int id;

         @Override
         public T get() {
            if (id == 0) {
               return (T) RegulationViewModelFactory.create(this.component.nightMode.get(), RegulationActivityInjector.getActivity(owner));
            } else {
               throw new AssertionError(this.id);
            }
         }

         public SwitchingProvider(AppComponent2 component, RegulationActivityInjector owner, int id) {
            this.component = component;
            this.owner = owner;
            this.id = id;
         }
      }
   }

   /**
    * Needs no per-instance state. Both values come from static provide methods, not from the
    * component.
    */
   public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
      public final AppComponent2 component;
      public final CheckInternetDialogInjector self;

      @Override
      public void inject(CheckInternetConnectionDialog dialog) {
         this.injectDialog(dialog);
      }

      public final CheckInternetConnectionDialog injectDialog(CheckInternetConnectionDialog instance) {
         CheckInternetDialogBinder.bindConnectionStatus(instance, ProviderFactory22.provide());
         CheckInternetDialogBinder.bindService(instance, ServiceProvider.provide());
         return instance;
      }

      public CheckInternetDialogInjector(AppComponent2 component, CheckInternetConnectionDialog dialog) {
         this.self = this;
         this.component = component;
      }
   }

   /**
    * Collects the launcher before creating its injector. seedInstance must run before build.
    */
   public static final class GeneralBillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
      public final AppComponent2 component;
      public GeneralBillingPreferenceLauncher launcher;

      @Override
      public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
         this.launcher = Preconditions.checkNotNull(launcher);
      }

      @Override
      public GeneralBillingPreferenceLauncherMembersInjector build() {
         // Throws if seedInstance was skipped, so no injector is created without a launcher.
         Preconditions.checkBuilderRequirement(launcher, GeneralBillingPreferenceLauncher.class);
         return new GeneralBillingPreferenceLauncherInjector(this.component, this.launcher);
      }

      public GeneralBillingPreferenceLauncherModule(AppComponent2 component) {
         this.component = component;
      }
   }

   /**
    * Needs only app-wide dependencies, so it keeps no providers of its own.
    */
   public static final class GeneralBillingPreferenceLauncherInjector implements GeneralBillingPreferenceLauncherMembersInjector {
      public final AppComponent2 component;
      public final GeneralBillingPreferenceLauncherInjector self;

      @Override
      public void inject(GeneralBillingPreferenceLauncher launcher) {
         this.injectLauncher(launcher);
      }

      /**
       * All four values are taken from component providers on each injection.
       */
      public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher instance) {
         BillingPreferenceBinder.setPurchaseState(instance, this.component.contextProvider2.get());
         BillingPreferenceBinder.setBillingHandler(instance, this.component.huaweiRestorerProvider.get());
         BillingPreferenceBinder.setPaymentInfo(instance, this.component.paymentInfoProvider.get());
         BillingPreferenceBinder.setProductList(instance, this.component.productListProvider.get());
         return instance;
      }

      public GeneralBillingPreferenceLauncherInjector(AppComponent2 component, GeneralBillingPreferenceLauncher launcher) {
         this.self = this;
         this.component = component;
      }
   }

   /**
    * Collects the Flutter fragment activity before creating its injector. seedInstance must run
    * before build.
    */
   public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
      public final AppComponent2 component;
      public AMFlutterFragmentActivity activity;

      @Override
      public void seedInstance(AMFlutterFragmentActivity activity) {
         this.activity = Preconditions.checkNotNull(activity);
      }

      @Override
      public FlutterActivityInjector build() {
         // Throws if seedInstance was skipped, since null was already rejected there.
         Preconditions.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
         return new FlutterActivityInjectorComponent(this.component, activity);
      }

      public FlutterActivityBuilder(AppComponent2 component) {
         this.component = component;
      }
   }

   /**
    * Same rule as the other builders, for the single-fragment Flutter activity. seedInstance must
    * run before build.
    */
   public static final class FlutterOnlyOneActivityBuilder extends FlutterActivityInjector2.Builder {
      public final AppComponent2 component;
      public AMFlutterOnlyOneFragmentActivity activity;

      @Override
      public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
         this.activity = Preconditions.checkNotNull(activity);
      }

      @Override
      public FlutterActivityInjector2 build() {
         // Throws if seedInstance was skipped, since null was already rejected there.
         Preconditions.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
         return new FlutterActivityComponent(this.component, activity);
      }

      public FlutterOnlyOneActivityBuilder(AppComponent2 component) {
         this.component = component;
      }
   }
}
