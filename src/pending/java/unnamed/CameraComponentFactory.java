/*
 * Wires a camera object graph by hand in three nested levels: a root CameraComponent built from a
 * Settings4 module, a CameraScope built from it with a CameraModule and a CameraFilter, and a
 * ScopeComponent built from a scope with a Longitude. Each level keeps one caching provider per
 * binding; each provider holds a numeric id, and its get() switches on that id to build the
 * binding from the level's inputs and other providers. Builders need every required input before
 * build(). Bindings are built on first get(), starting from CameraScope.create() or
 * ScopeComponent.createScreen().
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.Set;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import androidx.camera.core.CameraFilter;

public final class CameraComponentFactory {

    /**
     * Entry point; setSettings must be called on the returned builder before build.
     */
    public static Session.Builder newBuilder() {
        return new ComponentBuilder();
    }

    public static final class ComponentBuilder implements Session.Builder {
        public Settings4 module;

        public ComponentBuilder() {
        }

        @Override
        public Session build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when setSettings was
            // never called, so a missing module fails here rather than later inside a provider.
            Preconditions.checkBuilderRequirement(this.module, Settings4.class);
            return new CameraComponent(this.module);
        }

        @Override
        public ComponentBuilder setSettings(Settings4 module) {
            // A null module is rejected at once with NullPointerException; a second call replaces
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    public static final class CameraComponent implements Session {
        public final Settings4 module;
        public final CameraComponent selfRef;

        public CameraComponent(Settings4 module) {
            this.selfRef = this;
            this.module = module;
        }

        @Override
        public Component3.Builder getListener() {
            // Each call returns a new builder, and each build from it yields an independent
            // CameraScope whose cached bindings are not shared with other scopes; only this
            // component and its module are common to them.
            return new CameraScopeBuilder(this.selfRef);
        }

        @Override
        public Listener3 getOptions() {
            // Not cached: each call rebuilds the value from the module; getCameraFactory and
            // CameraInfoProvider (id 29) each take a fresh one.
            return OptionsProvider.create(MessageProvider.create(this.module));
        }

        public StreamMap getStreamMap() {
            // Recomputed on every call from the module, used both directly and through
            // ContextProvider2; ImageReaderFactory (id 1) receives the result.
            return ContextMapping.mapContext(this.module, ContextProvider2.create(this.module));
        }

        @Override
        public Delegate getDelegate() {
            return MessageProvider.create(this.module);
        }
    }

    public static final class CameraScopeBuilder implements Component3.Builder {
        public final CameraComponent component;
        public CameraModule config;
        public CameraFilter info;

        public CameraScopeBuilder(CameraComponent component) {
            this.component = component;
        }

        @Override
        public Component3 build() {
            // Both setModule and setRoot are required; whichever is missing throws
            // IllegalStateException, with the module checked first.
            Preconditions.checkBuilderRequirement(this.config, CameraModule.class);
            Preconditions.checkBuilderRequirement(this.info, CameraFilter.class);
            return new CameraScope(this.component, this.config, this.info);
        }

        @Override
        public CameraScopeBuilder setRoot(CameraFilter sessionRef) {
            this.info = Preconditions.checkNotNull(sessionRef);
            return this;
        }

        @Override
        public CameraScopeBuilder setModule(CameraModule config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }
    }

    /**
     * Holds one provider field per camera-scope binding. Ids 0 to 31 are each used by exactly one
     * field, and the id alone decides what the field yields, so read ScopeProvider.get() rather
     * than the field name to learn what a field holds.
     */
    public static final class CameraScope implements Component3 {
        public final CameraModule config;
        public final CameraFilter info;
        public final CameraComponent parentComponent;
        public final CameraScope selfRef;
        public TypedResultListener<EventDispatcher> eventDispatcher;
        public TypedResultListener<ExposureControl> exposureControl;
        public TypedResultListener<PreviewFactory> previewFactory;
        public TypedResultListener<ZoomControlHolder> zoomControlHolder;
        public TypedResultListener<CameraMetadataHolder> cameraStateRegistry;
        public TypedResultListener<SurfaceHolderProvider> surfaceHolder;
        public TypedResultListener<CameraConfiguration> configurationProvider;
        public TypedResultListener<PreviewSurfaceProvider> previewSurfaceProvider;
        public TypedResultListener<BindingSupplier> bindingSupplier;
        public TypedResultListener<CaptureConfigBuilder> captureConfigBuilder;
        public TypedResultListener<CameraSettings> cameraSettings;
        public TypedResultListener<CaptureRequestFactory> captureRequestFactory;
        public TypedResultListener<ZoomRatioProvider> zoomRatioProvider;
        public TypedResultListener<CaptureSupplier> captureSupplier;
        public TypedResultListener<FrameProcessor> frameProcessor;
        public TypedResultListener<CameraDeviceHolder> cameraDeviceHolder;
        public TypedResultListener<ImageReaderFactory> imageReaderFactory;
        public TypedResultListener<StreamConfigurationMap> surfaceSupplier;
        public TypedResultListener<StateMachine> stateMachine;
        public TypedResultListener<ImageCaptureConfig> imageCaptureConfig;
        public TypedResultListener<CameraFactoryImpl> cameraFactory;
        public TypedResultListener<QuirkSetProvider> quirkSetProvider;
        public TypedResultListener<QuirkTypeResolver> quirkTypesProvider;
        public TypedResultListener<androidx.camera.camera2.compat.quirk.CameraQuirks> quirks;
        public TypedResultListener<CameraProcessor> cameraProcessor;
        public TypedResultListener<RequestListenerMulticaster> requestFactory;
        public TypedResultListener<SessionConfigHolder> sessionConfigHolder;
        public TypedResultListener<String> cameraIdValue;
        public TypedResultListener<CameraInfoProvider> cameraInfoProvider;
        public TypedResultListener<TorchControl> torchControl;
        public TypedResultListener<FlashControl> flashControl;
        public TypedResultListener<CaptureRequestController> captureRequestController;


        /**
         * Both init methods must finish before any provider's get(), because ScopeProvider reads
         * the scope fields when get() runs and an unset field would throw NullPointerException;
         * the constructor itself never calls get().
         */
        public CameraScope(CameraComponent parentComponent, CameraModule config, CameraFilter info) {
            this.selfRef = this;
            this.parentComponent = parentComponent;
            this.config = config;
            this.info = info;
            this.initCameraComponents(config, info);
            this.initSecondaryComponents(config, info);
        }

        /**
         * Only creates providers; their order here does not matter, since dependencies are looked
         * up when get() runs, not at this point.
         */
        public final void initCameraComponents(CameraModule config, CameraFilter info) {
            // DoubleCheck.provider caches the first result, so each binding is built once per
            // scope and that one instance is shared by all its dependents.
            this.imageCaptureConfig = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 4));
            this.cameraStateRegistry = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 3));
            this.zoomControlHolder = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 2));
            this.surfaceSupplier = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 9));
            this.quirkTypesProvider = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 10));
            this.quirkSetProvider = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 8));
            this.quirks = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 7));
            this.cameraProcessor = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 11));
            this.cameraFactory = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 6));
            this.requestFactory = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 12));
            this.previewFactory = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 5));
            this.zoomRatioProvider = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 14));
            this.bindingSupplier = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 13));
            this.sessionConfigHolder = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 16));
            this.surfaceHolder = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 15));
            this.captureSupplier = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 17));
            this.frameProcessor = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 18));
            this.flashControl = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 19));
            this.torchControl = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 20));
            this.exposureControl = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 22));
            this.eventDispatcher = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 21));
            this.cameraSettings = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 23));
            // Delegated provider, bound once the providers it depends on exist
            this.configurationProvider = new SetOnceHolder<>();
            this.previewSurfaceProvider = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 25));
            this.stateMachine = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 26));
        }

        /**
         * Must run after initCameraComponents: it binds the holder created there, and the provider
         * it binds (id 0) depends on fields from both methods.
         */
        public final void initSecondaryComponents(CameraModule config, CameraFilter info) {
            this.cameraIdValue = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 28));
            this.captureRequestFactory = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 27));
            this.cameraInfoProvider = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 29));
            this.captureConfigBuilder = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 24));
            this.captureRequestController = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 30));
            this.imageReaderFactory = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 1));
            this.cameraDeviceHolder = DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 31));
            // ImageReaderFactory (id 1) is handed this holder rather than its value, so it can
            // reach the configuration later even though building the configuration first requires
            // an ImageReaderFactory.
            SetOnceHolder.bind(this.configurationProvider, DoubleCheck.provider(new ScopeProvider<>(this.parentComponent, this.selfRef, 0)));
        }

        @Override
        public CameraHandle create() {
            // The first call resolves id 0 and with it the whole chain: imageReaderFactory (1),
            // captureConfigBuilder (24), cameraDeviceHolder (31), cameraProcessor (11) and
            // cameraSettings (23), each resolving its own inputs first; later calls return the
            // cached configuration.
            return this.configurationProvider.get();
        }

        /**
         * Unlike the provider fields, this getter and the similar quirks-based ones below are not
         * cached by the scope; each call passes the cached quirks (id 7) to a factory again.
         */
        public CameraProcessorQuirk getCameraProcessor() {
            return ProcessorQuirkFactory.create(this.quirks.get());
        }

        public QuirkSettings getPreviewSurfaceProvider() {
            return QuirkMetadataProvider.create(this.quirks.get());
        }

        public CaptureRequestOptionsProvider getCameraControl() {
            return CameraControlFactory.create(this.quirks.get());
        }

        public AfRegionMapper getSurfaceSupplier() {
            return QuirkConverter.convert(this.quirks.get());
        }

        public CameraFactory getCameraFactory() {
            // Combines the cached quirks (7) and camera info provider (29) with a fresh options
            // value from the root component on every call.
            return CameraFactoryProvider.createQuirkSettings(this.quirks.get(), this.parentComponent.getOptions(), this.cameraInfoProvider.get());
        }

        public Set buildQuirkTypes() {
            // The expected size matches the nine bindings added; the set is new on each call, but
            // its elements are the scope's cached instances.
            SetBuilder builder = SetBuilder.withExpectedSize(9);
            builder.add(this.bindingSupplier.get());
            builder.add(this.surfaceHolder.get());
            builder.add(this.captureSupplier.get());
            builder.add(this.cameraFactory.get());
            builder.add(this.frameProcessor.get());
            builder.add(this.sessionConfigHolder.get());
            builder.add(this.previewFactory.get());
            builder.add(this.flashControl.get());
            builder.add(this.torchControl.get());
            return builder.build();
        }

        public Set<Resettable> getQuirkTypes() {
            // The raw set is exposed under the Resettable element type without a check, so every
            // added binding must be a Resettable, or a ClassCastException appears where elements
            // are read.
            return buildQuirkTypes();
        }

        public DeferrableSurfaceListener getImageCaptureConfig() {
            return CameraQuirkProvider.create(this.quirks.get());
        }

        public MetadataExtension getCameraStateRegistry() {
            // Built from the cached cameraStateRegistry (3) rather than quirks; CaptureSupplier
            // (17) and TorchControl (20) each get their own result.
            return MetadataExtensionFactory.create(this.cameraStateRegistry.get());
        }

        /**
         * One instance per binding. The casts to T are unchecked, so each id must be paired with a
         * field of the matching type, or the error only shows where the value is used.
         */
        public static final class ScopeProvider<T> implements TypedResultListener<T> {
            public final CameraComponent component;
            public final CameraScope scope;
            public final int providerId;

            public ScopeProvider(CameraComponent component, CameraScope scope, int providerId) {
                this.component = component;
                this.scope = scope;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // Each provider id creates one binding of the scope
                switch (this.providerId) {
                    case 0:
                        // CameraModuleFactory.create is called afresh for each binding that needs
                        // the module; that value is not cached.
                        return (T) new CameraConfiguration(CameraModuleFactory.create(this.scope.config), this.scope.imageReaderFactory.get(), this.scope.captureConfigBuilder.get(), this.scope.cameraDeviceHolder.get(), this.scope.cameraProcessor.get(), this.scope.cameraSettings.get());
                    case 1:
                        // configurationProvider, cameraProcessor and captureConfigBuilder are
                        // passed as providers, not values. configurationProvider has to be,
                        // because id 0 calls imageReaderFactory.get() while it is still being
                        // built. The new ScopeComponentBuilder lets the factory create
                        // ScopeComponents tied to this scope.
                        return (T) new ImageReaderFactory(MessageProvider.create(component.module), ResultConverter.convert(component.module), new ScopeComponentBuilder(component, scope), scope.zoomControlHolder.get(), scope.previewFactory.get(), scope.getQuirkTypes(), scope.eventDispatcher.get(), scope.cameraSettings.get(), (BaseProvider) scope.configurationProvider, scope.cameraProcessor, (BaseProvider) scope.captureConfigBuilder, scope.captureRequestFactory.get(), scope.cameraStateRegistry.get(), ModelConverter2.convert(component.module), scope.captureRequestController.get(), ContextProvider2.create(component.module), component.getStreamMap());
                    case 2:
                        // The first get() of id 2 builds three bindings: cameraStateRegistry (3),
                        // which in turn resolves imageCaptureConfig (4).
                        return (T) CameraStateFactory.create(scope.cameraStateRegistry.get());
                    case 3:
                        return (T) new CameraMetadataHolder(CameraModuleFactory.create(scope.config), scope.imageCaptureConfig.get());
                    case 4:
                        return (T) CameraFactories.instance.create(MessageProvider.create(component.module), CameraModuleFactory.create(scope.config));
                    case 5:
                        return (T) new PreviewFactory(scope.imageCaptureConfig.get(), scope.cameraFactory.get(), scope.cameraProcessor.get(), scope.requestFactory.get());
                    case 6:
                        // getPreviewSurfaceProvider is uncached, so this binding gets its own
                        // QuirkSettings while sharing cameraStateRegistry and cameraProcessor.
                        return (T) new CameraFactoryImpl(scope.cameraStateRegistry.get(), scope.getPreviewSurfaceProvider(), scope.cameraProcessor.get());
                    case 7:
                        // quirks (7) needs quirkSetProvider (8), which needs surfaceSupplier (9)
                        // and quirkTypesProvider (10); both of those read imageCaptureConfig (4),
                        // and caching keeps it a single instance.
                        return (T) new androidx.camera.camera2.compat.quirk.CameraQuirks(scope.imageCaptureConfig.get(), scope.quirkSetProvider.get());
                    case 8:
                        return (T) new QuirkSetProvider(scope.surfaceSupplier.get(), scope.quirkTypesProvider.get());
                    case 9:
                        return (T) CameraFactories.instance.createWithOptions(scope.imageCaptureConfig.get());
                    case 10:
                        return (T) new QuirkTypeResolver(scope.imageCaptureConfig.get(), scope.surfaceSupplier.get());
                    case 11:
                        // Depends only on module values, not on other scope bindings, yet many
                        // cases here and in ScopeComponent read it.
                        return (T) CameraProcessorProvider.provide(CameraModuleFactory.create(scope.config), SettingsSourceFactory.create(component.module));
                    case 12:
                        // Ids 12, 19, 22, 23 and 26 take no arguments; caching still makes each a
                        // single shared instance per scope.
                        return (T) new RequestListenerMulticaster();
                    case 13:
                        return (T) new BindingSupplier(scope.zoomRatioProvider.get());
                    case 14:
                        return (T) new ZoomRatioProvider(scope.cameraStateRegistry.get(), scope.cameraProcessor.get(), scope.requestFactory.get());
                    case 15:
                        return (T) new SurfaceHolderProvider(scope.cameraStateRegistry.get(), scope.cameraFactory.get(), scope.cameraProcessor.get(), scope.sessionConfigHolder.get(), scope.getCameraProcessor());
                    case 16:
                        return (T) new SessionConfigHolder(scope.cameraStateRegistry.get(), scope.cameraFactory.get(), scope.cameraProcessor.get());
                    case 17:
                        return (T) new CaptureSupplier(scope.cameraStateRegistry.get(), scope.getSurfaceSupplier(), scope.cameraFactory.get(), scope.cameraProcessor.get(), scope.getCameraStateRegistry());
                    case 18:
                        return (T) new FrameProcessor(scope.surfaceHolder.get(), scope.cameraProcessor.get());
                    case 19:
                        return (T) new FlashControl();
                    case 20:
                        return (T) new TorchControl(scope.getCameraStateRegistry());
                    case 21:
                        // Resolves exposureControl (22) first, so the first use of eventDispatcher
                        // also creates the exposure control.
                        return (T) NavigationViewModelFactory.create(scope.exposureControl.get(), scope.cameraProcessor.get(), scope.requestFactory.get());
                    case 22:
                        return (T) new ExposureControl();
                    case 23:
                        return (T) new CameraSettings();
                    case 24:
                        // The only case in this switch that reads the scope's CameraFilter input.
                        return (T) new CaptureConfigBuilder(scope.cameraStateRegistry.get(), CameraModuleFactory.create(scope.config), scope.cameraSettings.get(), scope.previewSurfaceProvider.get(), scope.stateMachine.get(), scope.captureSupplier.get(), scope.quirks.get(), scope.captureRequestFactory.get(), scope.quirkSetProvider.get(), scope.cameraInfoProvider.get(), scope.info);
                    case 25:
                        return (T) new PreviewSurfaceProvider(scope.torchControl.get(), scope.bindingSupplier.get(), scope.sessionConfigHolder.get(), scope.previewFactory.get());
                    case 26:
                        return (T) new StateMachine();
                    case 27:
                        return (T) CameraIdFactory.create(scope.cameraIdValue.get(), scope.quirks.get());
                    case 28:
                        return (T) StringResolver.resolveString(CameraModuleFactory.create(scope.config));
                    case 29:
                        // getOptions is recomputed on the root, but this binding is cached, so it
                        // is called once per scope.
                        return (T) new CameraInfoProvider(component.getOptions());
                    case 30:
                        return (T) new CaptureRequestController(scope.stateMachine.get(), scope.requestFactory.get(), CameraModuleFactory.create(scope.config), scope.quirks.get(), scope.zoomControlHolder.get(), scope.getCameraControl(), scope.imageCaptureConfig.get(), ModelConverter2.convert(component.module), ResultMapper3.mapResult(component.module));
                    case 31:
                        // Arguments are evaluated left to right, so when id 0 builds this,
                        // imageReaderFactory is already cached and the same instance is reused
                        // here.
                        return (T) new CameraDeviceHolder(scope.cameraStateRegistry.get(), scope.bindingSupplier.get(), scope.surfaceHolder.get(), scope.captureSupplier.get(), scope.frameProcessor.get(), scope.sessionConfigHolder.get(), scope.previewFactory.get(), scope.torchControl.get(), scope.zoomControlHolder.get(), scope.eventDispatcher.get(), scope.imageReaderFactory.get(), scope.cameraProcessor.get(), scope.flashControl.get());
                    default:
                        // Any id outside 0 to 31 throws, with the id as the message.
                        throw new AssertionError(this.providerId);
                }
            }
        }
    }

    /**
     * Binding 1 creates one of these per ImageReaderFactory; build requires setLongitude.
     */
    public static final class ScopeComponentBuilder implements ScreenBuilderHolder.Builder {
        public final CameraComponent component;
        public final CameraScope scope;
        public Longitude module;

        public ScopeComponentBuilder(CameraComponent component, CameraScope scope) {
            this.component = component;
            this.scope = scope;
        }

        @Override
        public ScreenBuilderHolder build() {
            Preconditions.checkBuilderRequirement(this.module, Longitude.class);
            // Each build makes a new ScopeComponent with its own caches, sharing the parent
            // scope's cached bindings.
            return new ScopeComponent(component, scope, module);
        }

        @Override
        public ScopeComponentBuilder setLongitude(Longitude latch) {
            this.module = Preconditions.checkNotNull(latch);
            return this;
        }
    }

    /**
     * Third level: its bindings read the parent scope and the root module, while the scope holds
     * no reference to these, so one scope can back many ScopeComponents.
     */
    public static final class ScopeComponent implements ScreenBuilderHolder {
        public final CameraComponent component;
        public final CameraScope parentScope;
        public final Longitude module;
        public final ScopeComponent selfRef;
        public TypedResultListener<ZoomState> zoomState;
        public TypedResultListener<CameraInfoHolder> cameraControl;
        public TypedResultListener<FocusState> focusControl;
        public TypedResultListener<RuleSource> zoomStateProvider;
        public TypedResultListener<CameraSelector> cameraSelector;
        public TypedResultListener<LensFacingHolder> cameraInfoHolder;
        public TypedResultListener<CameraCharacteristicsWrapper> lensFacing;
        public TypedResultListener<StateObserver> stateObserver;
        /**
         * Go by type and id, not field name: sensorControl holds the PreconditionRunner from id 3,
         * preconditionRunner holds the ZoomStateProvider from id 0, and focusState holds the
         * SensorControl from id 8.
         */
        public TypedResultListener<PreconditionRunner> sensorControl;
        public TypedResultListener<ZoomStateProvider> preconditionRunner;
        public TypedResultListener<SensorControl> focusState;
        public TypedResultListener<ExposureState> torchState;


        public ScopeComponent(CameraComponent component, CameraScope scope, Longitude module) {
            this.selfRef = this;
            this.component = component;
            this.parentScope = scope;
            this.module = module;
            this.initProviders(module);
        }

        /**
         * Only creates providers, as in CameraScope; ids 0 to 11 each appear once.
         */
        public final void initProviders(Longitude longitude) {
            this.zoomState = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 1));
            this.cameraControl = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 2));
            this.focusControl = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 7));
            this.focusState = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 8));
            this.cameraSelector = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 6));
            this.torchState = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 9));
            this.zoomStateProvider = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 5));
            this.lensFacing = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 11));
            this.stateObserver = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 10));
            this.cameraInfoHolder = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 4));
            this.sensorControl = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 3));
            this.preconditionRunner = DoubleCheck.provider(new ComponentProvider<>(this.component, this.parentScope, this.selfRef, 0));
        }

        @Override
        public Screen createScreen() {
            // Resolves id 0, whose first get() builds zoomState (1), cameraControl (2) and
            // sensorControl (3); the PreconditionRunner in sensorControl takes only a provider for
            // id 4, and the three providers passed to id 0 stay unresolved here.
            return this.preconditionRunner.get();
        }

        /**
         * Same id-switch scheme as ScopeProvider, with three levels in reach: component for root
         * module values, scope for camera-scope bindings, parent for this component's own.
         */
        public static final class ComponentProvider<T> implements TypedResultListener<T> {
            public final CameraComponent component;
            public final CameraScope scope;
            public final ScopeComponent parent;
            public final int providerId;

            public ComponentProvider(CameraComponent component, CameraScope scope, ScopeComponent parent, int providerId) {
                this.component = component;
                this.scope = scope;
                this.parent = parent;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                switch (this.providerId) {
                    case 0:
                        return (T) new ZoomStateProvider(this.parent.zoomState.get(), this.scope.cameraProcessor.get(), this.parent.cameraControl.get(), this.parent.sensorControl.get(), this.parent.stateObserver, this.parent.lensFacing, this.parent.zoomStateProvider);
                    case 1:
                        return (T) SecondaryViewModelFactory.create(parent.module, scope.cameraSettings.get());
                    case 2:
                        // Returns what the Longitude input supplies; caching means module() is
                        // called once per ScopeComponent.
                        return (T) parent.module.module();
                    case 3:
                        return (T) new PreconditionRunner(parent.cameraInfoHolder, scope.cameraProcessor.get());
                    case 4:
                        return (T) new LensFacingHolder(parent.zoomStateProvider, parent.focusState, parent.zoomState.get(), parent.stateObserver, scope.cameraProcessor.get(), ModelConverter2.convert(component.module));
                    case 5:
                        // This case calls no get(); it passes the providers for ids 6 and 9 as
                        // they are.
                        return (T) RuleSourceFactory.create(parent.cameraSelector, parent.torchState);
                    case 6:
                        // Mixes scope bindings with an uncached getCameraFactory result, and takes
                        // focusState (8) only as a provider.
                        return (T) new CameraSelector(parent.focusControl.get(), scope.surfaceHolder.get(), scope.sessionConfigHolder.get(), scope.flashControl.get(), scope.cameraProcessor.get(), scope.requestFactory.get(), scope.getCameraFactory(), scope.cameraStateRegistry.get(), parent.focusState, parent.zoomState.get());
                    case 7:
                        return (T) new FocusState(scope.cameraStateRegistry.get(), parent.zoomState.get(), scope.zoomControlHolder.get(), scope.cameraProcessor.get(), scope.getCameraControl());
                    case 8:
                        return (T) new SensorControl(parent.zoomState.get(), scope.getCameraControl());
                    case 9:
                        // Gets the same cameraSelector provider as RuleSource (5), so both reach
                        // one cached selector.
                        return (T) new ExposureState(scope.cameraStateRegistry.get(), parent.cameraSelector, scope.cameraProcessor.get(), scope.sessionConfigHolder.get());
                    case 10:
                        // Resolves lensFacing (11) at once, unlike id 0, which only passes that
                        // provider on.
                        return (T) new StateObserver(scope.cameraProcessor.get(), MessageProvider.create(component.module), scope.getImageCaptureConfig(), parent.lensFacing.get());
                    case 11:
                        return (T) CameraInfoHolderFactory.create(parent.module);
                    default:
                        // Any id outside 0 to 11 throws with the id.
                        throw new AssertionError(this.providerId);
                }
            }
        }
    }
}
