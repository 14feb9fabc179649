/*
 * Wires the app's camera and navigation objects in three nested scopes. AppComponent.builder()
 * collects a CameraPipeHolder and a ContextModule, and build() makes an AppComponentImpl whose
 * fields are providers; each is a SwitchingProvider whose get() builds one binding by switching on
 * an integer id, and many are wrapped by DoubleCheck.provider so the first result is kept for the
 * life of that component. FeatureComponentBuilder and ScreenComponentBuilder make child components
 * that read the app-scope providers through their appComponent field and add bindings built from a
 * Request or a CaptureModule. initialize only creates providers; bindings are built when a getter
 * or get() first asks for them.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class AppComponent {
  /**
   * Returns a new builder on each call; both modules must be set on it before build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Assigning this public field directly skips the setter's null check, but build() still
     * rejects a null value.
     */
    public CameraPipeHolder cameraModule;

    public ContextModule contextModule;

    public AppComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null; returning this lets the two
     * setters be chained in either order.
     */
    public AppComponentBuilder cameraModule(CameraPipeHolder cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    public AppComponentBuilder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing module class if either module was never set;
     * otherwise each call returns a new AppComponentImpl, with its own cached bindings, sharing
     * the same two module objects.
     */
    public AppGraph build() {
      Preconditions.checkBuilderRequirement(cameraModule, CameraPipeHolder.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new AppComponentImpl(cameraModule, contextModule);
    }
  }

  public static final class AppComponentImpl implements AppGraph {
    /**
     * Alias of this handed to every SwitchingProvider so its get() can reach sibling providers,
     * the helper methods and the two modules.
     */
    public final AppComponentImpl self = this;

    public final CameraPipeHolder cameraModule;

    public final ContextModule contextModule;

    /**
     * Each provider field is assigned once in initialize and read later, at get() time, by
     * SwitchingProvider; the id passed in initialize, not the field's position here, decides what
     * the field yields.
     */
    public TypedResultListener<Job> jobProvider;

    public TypedResultListener<AppLogger> loggerProvider;

    public TypedResultListener<Scheduler> schedulerProvider;

    public TypedResultListener<CameraManager> cameraManagerProvider;

    public TypedResultListener<PackageManager> packageManagerProvider;

    public TypedResultListener<CameraStateHolder> cameraStateHolderProvider;

    public TypedResultListener<CameraProviderHolder> cameraProviderHolderProvider;

    public TypedResultListener<CameraSessionFactory> cameraSessionFactoryProvider;

    public TypedResultListener<CameraIdTracker> cameraIdTrackerProvider;

    public TypedResultListener<RealtimeClock> realtimeClockProvider;

    public TypedResultListener<CaptureSessionManager> captureSessionManagerProvider;

    public TypedResultListener<BooleanFlag> booleanFlagProvider;

    public TypedResultListener<DeviceManager> deviceManagerProvider;

    public TypedResultListener<CameraPolicyChecker> cameraPolicyCheckerProvider;

    public TypedResultListener<PreviewHelperFactory> previewHelperFactoryProvider;

    public TypedResultListener<CameraControllerFactory> cameraControllerFactoryProvider;

    public TypedResultListener<TaskRunner> taskRunnerProvider;

    public TypedResultListener<ImageReaderFactory> imageReaderFactoryProvider;

    public TypedResultListener<DeviceStateMonitor> deviceStateMonitorProvider;

    public TypedResultListener<ServiceHolder> serviceHolderProvider;

    public TypedResultListener<ServiceStateListener> stateListenerProvider;

    public TypedResultListener<ServiceMarker> serviceMarkerProvider;

    public TypedResultListener<Visibility> visibilityProvider;

    public TypedResultListener<ScreenLifecycleHolder> screenLifecycleHolderProvider;

    public AppComponentImpl(CameraPipeHolder cameraModuleParam, ContextModule contextModuleParam) {
      this.cameraModule = cameraModuleParam;
      this.contextModule = contextModuleParam;
      // The module fields are assigned first, so any provider that later reads self.cameraModule
      // or self.contextModule finds them set.
      initialize(cameraModuleParam, contextModuleParam);
    }

    /**
     * No get() is called while these providers are created, so the order of assignments does not
     * matter as long as all of them finish before the first getter call. DoubleCheck.provider
     * keeps the first get() result and returns it afterwards. For example, loggerProvider uses id
     * 0, which builds an AppLogger from jobProvider (id 1); both are cached, so every later logger
     * request returns that same AppLogger.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final CameraPipeHolder cameraModuleParam,
        final ContextModule contextModuleParam) {
      this.jobProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      this.schedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
      // Goes through SingleProvider.provide instead of DoubleCheck; CameraOpener,
      // CameraDeviceHandle, CameraSessionFactory and MapMatchingSourceFactory receive this
      // provider object itself rather than a CameraManager value.
      this.cameraManagerProvider = SingleProvider.provide(new SwitchingProvider<>(self, 7));
      this.packageManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
      this.cameraStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
      this.cameraProviderHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
      this.cameraSessionFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
      this.cameraIdTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
      this.realtimeClockProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
      this.captureSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
      this.booleanFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
      this.deviceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
      this.cameraPolicyCheckerProvider = SingleProvider.provide(new SwitchingProvider<>(self, 18));
      this.previewHelperFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
      this.cameraControllerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
      this.taskRunnerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
      this.imageReaderFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
      // Left unwrapped, so every get() runs case 4 and builds a new DeviceStateMonitor; case 3
      // hands this provider itself to ServiceHolderFactory, cast to the raw dagger Provider type.
      this.deviceStateMonitorProvider = new SwitchingProvider<>(self, 4);
      this.serviceHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      // Example: the first getListener() runs case 2, which needs serviceHolderProvider (case 3),
      // which needs schedulerProvider (case 5), which needs loggerProvider (case 0) and
      // jobProvider (case 1); because these are cached, the AppLogger and the scheduler are given
      // the same job object.
      this.stateListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
      this.serviceMarkerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
      this.visibilityProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
      this.screenLifecycleHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
    }

    /**
     * Calls ServiceBuilderFactory.resolve again on every call and keeps nothing;
     * createCaptureSession and case 15 each call it.
     */
    public ServiceComponent.Builder buildCameraSession() {
      return ServiceBuilderFactory.resolve(cameraModule, CameraPipeHolderProvider.create(cameraModule));
    }

    @Override
    public AppLogger getLogger() {
      return loggerProvider.get();
    }

    /**
     * Builds a new session on each call from cached app-scope bindings, a new CameraOpener and a
     * new buildCameraSession() result; case 15 calls it, so the cached CameraControllerFactory
     * keeps the session made on its first build.
     */
    public CameraCaptureSession createCaptureSession() {
      return new CameraCaptureSession(createCameraProvider(), captureSessionManagerProvider.get(), cameraStateHolderProvider.get(), deviceManagerProvider.get(), realtimeClockProvider.get(), buildCameraSession(), schedulerProvider.get());
    }

    /**
     * New on each call, from the cached scheduler and a holder derived from cameraModule;
     * createDeviceManager uses it.
     */
    public PreviewHelper createPreviewHelper() {
      return new PreviewHelper(schedulerProvider.get(), CameraPipeHolderProvider.create(cameraModule));
    }

    @Override
    public ServiceMarker getMarker() {
      return serviceMarkerProvider.get();
    }

    @Override
    public ScreenComponent.Builder screenComponentBuilder() {
      return new FeatureComponentBuilder(self);
    }

    @Override
    public StateListener getListener() {
      return stateListenerProvider.get();
    }

    /**
     * Hands over cameraManagerProvider itself rather than a CameraManager, so building the opener
     * here calls no get() on it.
     */
    public CameraOpener createCameraProvider() {
      return new CameraOpener(cameraManagerProvider, schedulerProvider.get());
    }

    @Override
    public ServiceHolder getServiceHolder() {
      return serviceHolderProvider.get();
    }

    @Override
    public Visibility getVisibility() {
      return visibilityProvider.get();
    }

    /**
     * Recomputed on every call from cameraModule through CameraPipeHolderProvider.create and
     * ContextHelper.provide; many cases call it and nothing here caches the result.
     */
    public Context getContext() {
      return ContextHelper.provide(CameraPipeHolderProvider.create(cameraModule));
    }

    /**
     * Returns a new ServiceBinding converted from cameraModule on each call; case 11 passes it to
     * CaptureSessionManager next to the cached CameraIdTracker from id 12.
     */
    public ServiceComponent.ServiceBinding createCameraIdTracker() {
      return PropertyConverter.convert(CameraPipeHolderProvider.create(cameraModule));
    }

    /**
     * Like createCameraProvider, passes cameraManagerProvider itself, plus the cached scheduler
     * and job; case 15 calls it, so it runs once per component through that path.
     */
    public CameraDeviceHandle createCameraDevice() {
      return new CameraDeviceHandle(cameraManagerProvider, schedulerProvider.get(), jobProvider.get());
    }

    /**
     * Combines a new PreviewHelper with a holder from cameraModule; FeatureComponentImpl case 7
     * calls it while building its NavigationStore.
     */
    public PreviewController createDeviceManager() {
      return PreviewControllerFactory.create(createPreviewHelper(), CameraPipeHolderProvider.create(cameraModule));
    }

    // Builds the binding selected by id.
    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      /**
       * Fields of this component are read only when get() runs, so the component must be fully
       * initialized by then.
       */
      public final AppComponentImpl self;

      /**
       * Switch key for get(): ids 0 to 23 have cases and any other id throws AssertionError.
       */
      public final int id;

      public SwitchingProvider(AppComponentImpl self, int id) {
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // DoubleCheck-wrapped providers run their case once per component; the unwrapped
        // deviceStateMonitorProvider runs case 4 on every get().
        switch (id) {
          case 0:
          return (T) new AppLogger(self.jobProvider.get());

          case 1:
          return (T) JobFactory.provide();

          case 2:
          return (T) new ServiceStateListener(self.serviceHolderProvider.get());

          case 3:
          // Receives deviceStateMonitorProvider as a provider rather than a monitor; since that
          // provider is unwrapped, each get() on it yields a new DeviceStateMonitor. Case 4 and
          // everything it builds never reach case 3, so building the holder does not recurse into
          // itself.
          return (T) ServiceHolderFactory.create(CameraPipeHolderProvider.create(self.cameraModule), (Provider) self.deviceStateMonitorProvider, self.getContext(), self.schedulerProvider.get(), self.loggerProvider.get());

          case 4:
          // Pulls the scheduler, CameraSessionFactory (6), CaptureSessionManager (11) and
          // ImageReaderFactory (14), which in turn builds CameraControllerFactory (15) and
          // TaskRunner (20); those are cached, so only the first monitor triggers their cases,
          // while every monitor gets its own new ScreenComponentBuilder over this component.
          return (T) new DeviceStateMonitor(self.schedulerProvider.get(), self.cameraSessionFactoryProvider.get(), self.captureSessionManagerProvider.get(), self.imageReaderFactoryProvider.get(), new ScreenComponentBuilder(self), self.getContext());

          case 5:
          // Depends on the logger (0) and the job (1), and many other cases take the scheduler, so
          // the first request for any of those builds these three.
          return (T) SchedulerFactory.create(self.contextModule, self.loggerProvider.get(), self.jobProvider.get());

          case 6:
          // cameraManagerProvider and cameraProviderHolderProvider are passed as providers; every
          // other argument is a value obtained now.
          return (T) new CameraSessionFactory(self.cameraManagerProvider, self.schedulerProvider.get(), self.getContext(), self.packageManagerProvider.get(), self.cameraStateHolderProvider.get(), self.cameraProviderHolderProvider, self.loggerProvider.get(), self.jobProvider.get());

          case 7:
          return (T) CameraManagerFactory.provide(self.getContext());

          case 8:
          return (T) PackageManagerFactory.provide(self.getContext());

          case 9:
          return (T) new CameraStateHolder();

          case 10:
          return (T) CameraProviderHolderFactory.provide(self.getContext());

          case 11:
          return (T) new CaptureSessionManager(self.getContext(), self.schedulerProvider.get(), self.cameraIdTrackerProvider.get(), self.createCameraIdTracker(), self.realtimeClockProvider.get());

          case 12:
          return (T) new CameraIdTracker(self.getContext());

          case 13:
          return (T) new RealtimeClock();

          case 14:
          // Takes CameraControllerFactory (15) directly and again through TaskRunner (20), which
          // also takes case 15; since 15 is cached, both receive the same CameraControllerFactory.
          return (T) new ImageReaderFactory(self.cameraIdTrackerProvider.get(), self.cameraControllerFactoryProvider.get(), self.taskRunnerProvider.get(), self.cameraStateHolderProvider.get(), self.schedulerProvider.get());

          case 15:
          // createCaptureSession(), createCameraDevice() and buildCameraSession() make new objects
          // each call, but because this binding is cached they run only on its first build.
          return (T) new CameraControllerFactory(self.createCaptureSession(), self.cameraStateHolderProvider.get(), self.createCameraDevice(), self.realtimeClockProvider.get(), self.cameraPolicyCheckerProvider.get(), self.previewHelperFactoryProvider.get(), self.buildCameraSession(), self.schedulerProvider.get());

          case 16:
          return (T) new DeviceManager(self.captureSessionManagerProvider.get(), self.booleanFlagProvider.get());

          case 17:
          // Derived from cameraModule through RouteSettingsProvider; DeviceManager (16),
          // RequestHandler and NetworkSource read this one cached value.
          return (T) BooleanFlagProvider.provide(RouteSettingsProvider.provide(self.cameraModule));

          case 18:
          return (T) ContextProvider.provide(self.getContext());

          case 19:
          return (T) new PreviewHelperFactory(self.schedulerProvider.get(), self.loggerProvider.get(), self.jobProvider.get());

          case 20:
          return (T) new TaskRunner(self.schedulerProvider.get(), self.deviceManagerProvider.get(), self.cameraControllerFactoryProvider.get());

          case 21:
          return (T) ServiceFactory.create(self.getContext(), self.schedulerProvider.get(), self.serviceHolderProvider.get());

          case 22:
          return (T) VisibilityFactory.create();

          case 23:
          return (T) new ScreenLifecycleHolder();

          // The AssertionError carries the unknown id; ids used in initialize must each have a
          // case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component built by ScreenComponentBuilder from one CaptureModule; it reaches app-scope
   * bindings through appComponent and keeps its own bindings per instance, so each build() yields
   * a separate set.
   */
  public static final class ScreenComponentImpl implements CaptureComponent {
    public final ScreenComponentImpl self = this;

    public final CaptureModule captureModule;

    public final AppComponentImpl appComponent;

    public TypedResultListener<CoroutineScope> coroutineScopeProvider;

    public TypedResultListener<ConfigSource> configSourceProvider;

    public TypedResultListener<SettingsSource> settingsSourceProvider;

    public TypedResultListener<RouteSource> routeSourceProvider;

    public TypedResultListener<StorageSource> storageSourceProvider;

    public TypedResultListener<NetworkSource> networkSourceProvider;

    public TypedResultListener<MapMatchingSource> mapMatchingSourceProvider;

    public TypedResultListener<SurfaceConfigurator> surfaceConfiguratorProvider;

    public TypedResultListener<LocationDataSource> locationDataSourceProvider;

    public ScreenComponentImpl(AppComponentImpl appComponentParam,
        CaptureModule captureModuleParam) {
      this.appComponent = appComponentParam;
      this.captureModule = captureModuleParam;
      initialize(captureModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final CaptureModule captureModuleParam) {
      // None of these calls get(); the fields are read later by SwitchingProvider, so assignment
      // order only needs to finish before getComponent().
      this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 1));
      this.mapMatchingSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 2));
      // ids 4 to 8 are unwrapped, so each get() builds a new source; case 3 receives these five
      // providers themselves instead of values.
      this.configSourceProvider = new SwitchingProvider<>(appComponent, self, 4);
      this.settingsSourceProvider = new SwitchingProvider<>(appComponent, self, 5);
      this.routeSourceProvider = new SwitchingProvider<>(appComponent, self, 6);
      this.storageSourceProvider = new SwitchingProvider<>(appComponent, self, 7);
      this.networkSourceProvider = new SwitchingProvider<>(appComponent, self, 8);
      this.surfaceConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 3));
      // id 0 is what getComponent() returns; its first get() also builds ids 1, 2 and 3 and one
      // RequestHandler.
      this.locationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
    }

    /**
     * Returns the LocationDataSource cached by locationDataSourceProvider; repeated calls return
     * the same object.
     */
    @Override
    public CameraSessionHost getComponent() {
      return locationDataSourceProvider.get();
    }

    /**
     * Builds a new handler on each call from the cached scheduler, DeviceManager and flag plus two
     * values derived from captureModule; case 0 calls it, and since that result is cached the
     * handler it holds is made once.
     */
    public RequestHandler createRequestHandler() {
      return new RequestHandler(appComponent.schedulerProvider.get(), ResultFactoryProvider.create(captureModule), StateMapper.provide(captureModule), appComponent.deviceManagerProvider.get(), appComponent.booleanFlagProvider.get());
    }

    // Builds the binding selected by id.
    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      public final AppComponentImpl appComponent;

      public final ScreenComponentImpl self;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent, ScreenComponentImpl self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // ids 0 to 8 have cases; any other id throws AssertionError.
        switch (id) {
          case 0:
          return (T) new LocationDataSource(self.coroutineScopeProvider.get(), appComponent.schedulerProvider.get(), appComponent.booleanFlagProvider.get(), ResultFactoryProvider.create(self.captureModule), CaptureParamsFactory.provide(self.captureModule), ReportFactory.create(self.captureModule), self.mapMatchingSourceProvider.get(), self.surfaceConfiguratorProvider.get(), self.createRequestHandler(), appComponent.imageReaderFactoryProvider.get(), appComponent.visibilityProvider.get(), appComponent.deviceManagerProvider.get(), appComponent.realtimeClockProvider.get(), ViewFactory.provide(self.captureModule), CaptureResponseMapper.convert(self.captureModule), StateMapper.provide(self.captureModule), appComponent.screenLifecycleHolderProvider.get());

          case 1:
          return (T) MapItemFactory.create(appComponent.schedulerProvider.get(), appComponent.jobProvider.get());

          case 2:
          return (T) MapMatchingSourceFactory.create(appComponent.cameraManagerProvider, appComponent.schedulerProvider.get(), ResultFactoryProvider.create(self.captureModule), appComponent.jobProvider.get());

          case 3:
          // Only providers are passed for the five sources, so building the configurator builds
          // none of them.
          return (T) SurfaceConfiguratorFactory.create(self.configSourceProvider, self.settingsSourceProvider, self.routeSourceProvider, self.storageSourceProvider, self.networkSourceProvider, ResultFactoryProvider.create(self.captureModule));

          case 4:
          return (T) new ConfigSource(appComponent.schedulerProvider.get(), StateMapper.provide(self.captureModule), ResultFactoryProvider.create(self.captureModule));

          case 5:
          return (T) new SettingsSource(StateMapper.provide(self.captureModule), appComponent.schedulerProvider.get());

          case 6:
          return (T) new RouteSource(appComponent.schedulerProvider.get(), StateMapper.provide(self.captureModule), ResultFactoryProvider.create(self.captureModule));

          case 7:
          return (T) new StorageSource(appComponent.schedulerProvider.get(), ResultFactoryProvider.create(self.captureModule), StateMapper.provide(self.captureModule));

          case 8:
          return (T) new NetworkSource(appComponent.schedulerProvider.get(), ResultFactoryProvider.create(self.captureModule), StateMapper.provide(self.captureModule), appComponent.captureSessionManagerProvider.get(), appComponent.booleanFlagProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component from screenComponentBuilder() holding one Request; its bindings read that
   * Request through RequestScopeProvider and RequestResponseMapper and the app scope through
   * appComponent. Every SwitchingProvider here is wrapped by DoubleCheck, so each binding is built
   * at most once per instance.
   */
  public static final class FeatureComponentImpl implements ScreenComponent {
    public final FeatureComponentImpl self = this;

    public final AppComponentImpl appComponent;

    public final Request featureModule;

    public TypedResultListener<RequestTemplate> requestTemplateProvider;

    public TypedResultListener<GraphSession> graphSessionProvider;

    public TypedResultListener<RouteListSource> routeListSourceProvider;

    public TypedResultListener<NavigationStore> navigationStoreProvider;

    public TypedResultListener<RouteSession> routeSessionProvider;

    public TypedResultListener<RouteController> routeControllerProvider;

    public TypedResultListener<TripRecorder> tripRecorderProvider;

    public TypedResultListener<CaptureSettings> captureSettingsProvider;

    public TypedResultListener<CameraSessionHost> cameraSessionHostProvider;

    public TypedResultListener<ClockOffset> clockOffsetProvider;

    public TypedResultListener<RequestRegistry> requestRegistryProvider;

    public TypedResultListener<SettingsHolder> settingsHolderProvider;

    public TypedResultListener<Dependency> dependencyProvider;

    public TypedResultListener<CoroutineScope> coroutineScopeProvider;

    public TypedResultListener<CameraOptions> cameraOptionsProvider;

    public TypedResultListener<RouteGuidance> routeGuidanceProvider;

    public TypedResultListener<List<CaptureRequestInfo.CaptureRequestListener>> listenersProvider;

    public TypedResultListener<ComponentScopeFactory> featureProvider;

    public FeatureComponentImpl(AppComponentImpl appComponentParam,
        Request featureModuleParam) {
      this.appComponent = appComponentParam;
      this.featureModule = featureModuleParam;
      initialize(featureModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Request featureModuleParam) {
      // No get() is called here; the three SetOnceHolder fields must be bound before the first
      // getComponent(), since cases read them at get() time.
      this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 2));
      this.routeControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 1));
      this.cameraOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 4));
      // Placeholders for bindings that depend on each other; filled in below.
      this.routeSessionProvider = new SetOnceHolder<>();
      this.navigationStoreProvider = new SetOnceHolder<>();
      this.cameraSessionHostProvider = new SetOnceHolder<>();
      // Created while cameraSessionHostProvider is still unbound; case 9 reads that field only
      // when it runs, and receives the holder object itself.
      this.routeGuidanceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 9));
      // Case 8 needs NavigationStore (7) and RouteGuidance (9), and both of those are handed
      // cameraSessionHostProvider rather than its value, so building the host does not recurse
      // into the host.
      SetOnceHolder.bind(this.cameraSessionHostProvider, DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 8)));
      SetOnceHolder.bind(this.navigationStoreProvider, DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 7)));
      this.requestRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 10));
      this.clockOffsetProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 11));
      this.routeListSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 6));
      this.listenersProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 5));
      // The first routeSessionProvider.get() walks 3, then listeners (5), route list source (6),
      // navigation store (7), route controller (1) and dependency (2), each then cached for later
      // callers.
      SetOnceHolder.bind(this.routeSessionProvider, DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 3)));
      this.requestTemplateProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 13));
      this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 14));
      this.graphSessionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 12));
      this.settingsHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 15));
      this.captureSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 17));
      this.tripRecorderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 16));
      this.featureProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
    }

    /**
     * Returns the cached ComponentScopeFactory from id 0, whose first build pulls every other
     * binding of this component, directly or through others.
     */
    @Override
    public ComponentScope getComponent() {
      return featureProvider.get();
    }

    // Builds the binding selected by id.
    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      public final AppComponentImpl appComponent;

      public final FeatureComponentImpl self;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponent, FeatureComponentImpl self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // ids 0 to 17 have cases; any other id throws AssertionError.
        switch (id) {
          case 0:
          return (T) new ComponentScopeFactory(RequestScopeProvider.fromRequest(self.featureModule), self.routeControllerProvider.get(), self.routeSessionProvider.get(), self.routeSessionProvider.get(), self.navigationStoreProvider.get(), self.routeGuidanceProvider.get(), self.cameraSessionHostProvider.get(), self.routeListSourceProvider.get(), self.requestRegistryProvider.get(), appComponent.previewHelperFactoryProvider.get(), RequestResponseMapper.map(self.featureModule), self.graphSessionProvider.get(), self.settingsHolderProvider.get(), self.requestTemplateProvider.get(), self.coroutineScopeProvider.get(), self.tripRecorderProvider.get());

          case 1:
          return (T) RouteControllerFactory.provide(RequestScopeProvider.fromRequest(self.featureModule), self.dependencyProvider.get());

          case 2:
          return (T) ScreenSourceFactory.provide(appComponent.serviceHolderProvider.get(), RequestScopeProvider.fromRequest(self.featureModule), appComponent.serviceMarkerProvider.get());

          case 3:
          return (T) new RouteSession(appComponent.schedulerProvider.get(), RequestResponseMapper.map(self.featureModule), RequestScopeProvider.fromRequest(self.featureModule), self.cameraOptionsProvider.get(), self.listenersProvider.get(), appComponent.deviceManagerProvider.get());

          case 4:
          return (T) new CameraOptions();

          case 5:
          return (T) RouteListProvider.provide(RequestScopeProvider.fromRequest(self.featureModule), self.cameraOptionsProvider.get(), self.routeListSourceProvider.get());

          case 6:
          return (T) BillingScreenFactory.create(self.navigationStoreProvider.get(), self.requestRegistryProvider.get(), self.routeControllerProvider.get(), self.clockOffsetProvider.get());

          case 7:
          // appComponent.createDeviceManager() makes a new PreviewController, but since this
          // binding is cached that happens once per FeatureComponentImpl.
          return (T) new NavigationStore(self.routeControllerProvider.get(), RequestScopeProvider.fromRequest(self.featureModule), appComponent.createDeviceManager(), self.cameraSessionHostProvider);

          case 8:
          return (T) ServiceFactoryProvider.create(RequestResponseMapper.map(self.featureModule), RequestScopeProvider.fromRequest(self.featureModule), self.dependencyProvider.get(), appComponent.serviceMarkerProvider.get(), self.routeSessionProvider.get(), self.navigationStoreProvider.get(), self.routeGuidanceProvider.get());

          case 9:
          return (T) ObservableFactory.create(self.navigationStoreProvider.get(), self.cameraSessionHostProvider, appComponent.visibilityProvider.get());

          case 10:
          return (T) new RequestRegistry();

          case 11:
          return (T) AppDependencyProvider.provideAppDependency();

          case 12:
          return (T) new GraphSession(self.requestTemplateProvider.get(), self.routeSessionProvider.get(), self.coroutineScopeProvider.get());

          case 13:
          return (T) new RequestTemplate();

          case 14:
          return (T) RouteSourceFactory.create(appComponent.schedulerProvider.get(), appComponent.jobProvider.get());

          case 15:
          return (T) new SettingsHolder(self.requestTemplateProvider.get(), self.routeSessionProvider.get(), self.coroutineScopeProvider.get());

          case 16:
          return (T) new TripRecorder(self.routeSessionProvider.get(), self.routeControllerProvider.get(), self.captureSettingsProvider.get(), self.cameraOptionsProvider.get());

          case 17:
          return (T) new CaptureSettings();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Made by case 4 for each DeviceStateMonitor; setCaptureModule rejects null, and build() throws
   * IllegalStateException if it was never called, otherwise returns a new ScreenComponentImpl each
   * time.
   */
  public static final class ScreenComponentBuilder implements CaptureComponent.Builder {
    public CaptureModule captureModule;

    public final AppComponentImpl appComponent;

    @Override
    public CaptureComponent build() {
      Preconditions.checkBuilderRequirement(captureModule, CaptureModule.class);
      return new ScreenComponentImpl(appComponent, captureModule);
    }

    @Override
    public ScreenComponentBuilder setCaptureModule(CaptureModule captureModule) {
      this.captureModule = Preconditions.checkNotNull(captureModule);
      return this;
    }

    public ScreenComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Returned new by screenComponentBuilder(); setUiModule must get a non-null Request before
   * build(), and each build() gives a new FeatureComponentImpl with its own cached bindings.
   */
  public static final class FeatureComponentBuilder implements ScreenComponent.Builder {
    public final AppComponentImpl appComponent;

    public Request featureModule;

    public FeatureComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureComponentBuilder setUiModule(Request featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    @Override
    public ScreenComponent build() {
      Preconditions.checkBuilderRequirement(featureModule, Request.class);
      return new FeatureComponentImpl(appComponent, featureModule);
    }
  }
}
