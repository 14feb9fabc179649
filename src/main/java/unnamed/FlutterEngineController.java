/*
 * Owns two cached Flutter engines, a main engine and a panel engine, plus the channels that link
 * them to Android code. initialize creates whichever engine is missing from the cache, runs its
 * default Dart entry point and registers it, then attaches the subscription and error channels to
 * the main engine's messenger. The panel engine gets its navigation, error and memory channels
 * when it is created, and a FlutterNavigator built on its messenger carries lane assistant, road
 * sign and dialog requests. appNavigatorChannel is the shared state: the request methods return
 * false or do nothing until initNavigatorChannel or enableFlutterForOffscreen has set it, and
 * disposeEngines clears it.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DisplayUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Engines are found only through the cache keys "am_flutter_engine" and "am_panel_flutter_engine".
 * isInitialized reports true only while both keys are present in the injected engineCache.
 */
public final class FlutterEngineController implements EngineControl {
    /**
     * Navigator bound to the panel engine's messenger. It is null until initNavigatorChannel or
     * enableFlutterForOffscreen creates it, and null again after disposeEngines or an exception
     * during the offscreen start. Every use rereads the field and checks it for null first.
     */
    public FlutterNavigator appNavigatorChannel;

    public static final Companion Companion = new Companion(null);

    /**
     * Logger for engine control operations; always null, so nothing is logged.
     */
    public static final Logger4 log = null;
    /**
     * Repository exposing application-specific navigation route names.
     */
    public final FlutterRouteNameRepository routeNameRepository;

    /**
     * Factory used to create and run Flutter engines.
     */
    public final FlutterEngineGroup engineGroup;

    /**
     * Primary Flutter engine running the main application code.
     */
    public final FlutterEngine engine;

    /**
     * Cache responsible for storing and sharing engine instances.
     */
    public final FlutterEngineCache engineCache;

    /**
     * Channel exposing application configuration details to Flutter.
     */
    public final AppConfigChannel appConfigChannel;

    /**
     * Channel handling navigation requests between Android and Flutter.
     */
    public final NavigationChannelHandler navigationChannel;

    /**
     * Channel used for subscription management.
     */
    public final SubscriptionHandler subscriptionsChannel;

    /**
     * Error channel attached to the main Flutter engine.
     */
    public final ErrorChannel mainEngineErrorChannel;

    /**
     * Error channel attached to the pilot/panel Flutter engine.
     */
    public final ErrorChannel pilotEngineErrorChannel;

    /**
     * Stores its collaborators without starting anything: no engine is run or cached until
     * initialize or enableFlutterForOffscreen. Each argument is checked, and a null one throws
     * before any field is set.
     */
    public FlutterEngineController(FlutterEngineGroup flutterEngineGroup, FlutterEngine flutterEngine, FlutterEngineCache flutterEngineCache, AppConfigChannel appConfigChannel, NavigationChannelHandler navigationChannelHandler, SubscriptionHandler subscriptionsChannel, FlutterRouteNameRepository flutterRouteNameRepository, ErrorChannel flutterErrorChannelMainEngine, ErrorChannel flutterErrorChannelPilotEngine) {
        Intrinsics.checkNotNullParameter(flutterEngineGroup, "flutterEngineGroup");
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        Intrinsics.checkNotNullParameter(flutterEngineCache, "flutterEngineCache");
        Intrinsics.checkNotNullParameter(appConfigChannel, "appConfigChannel");
        Intrinsics.checkNotNullParameter(navigationChannelHandler, "navigationChannel");
        Intrinsics.checkNotNullParameter(subscriptionsChannel, "subscriptionsChannel");
        Intrinsics.checkNotNullParameter(flutterRouteNameRepository, "flutterRouteNameRepository");
        Intrinsics.checkNotNullParameter(flutterErrorChannelMainEngine, "flutterErrorChannelMainEngine");
        Intrinsics.checkNotNullParameter(flutterErrorChannelPilotEngine, "flutterErrorChannelPilotEngine");
        this.engineGroup = flutterEngineGroup;
        this.engine = flutterEngine;
        this.engineCache = flutterEngineCache;
        this.appConfigChannel = appConfigChannel;
        this.navigationChannel = navigationChannelHandler;
        this.subscriptionsChannel = subscriptionsChannel;
        this.routeNameRepository = flutterRouteNameRepository;
        this.mainEngineErrorChannel = flutterErrorChannelMainEngine;
        this.pilotEngineErrorChannel = flutterErrorChannelPilotEngine;
    }

    // --- EngineControl API ---

    @Override public boolean isInitialized() { return engineCache.contains("am_flutter_engine") && engineCache.contains("am_panel_flutter_engine"); }

    /**
     * Can be called more than once. Each engine is created only when its key is absent. The main
     * channels are attached and appConfigChannel.onResume runs on every call, even when both
     * engines were already cached.
     */
    @Override
    public void initialize() {
        // Phase 1: Ensure engines exist (register + execute entrypoints)
        if (!engineCache.contains("am_flutter_engine")) {
            // The entry point runs before the engine is cached and registered, so the cache never
            // holds a main engine whose Dart code has not been started.
            executeDartEntrypoint2();
            registerAmFlutterEngine();
        }
        if (!engineCache.contains("am_panel_flutter_engine")) {
            // createPilotPanelEngine checks the process-wide FlutterEngineCache singleton itself
            // and returns early if a panel engine is already found there.
            createPilotPanelEngine();
        }

        // Phase 2: Attach channels after engines are ready
        // Note: panel channels are attached in createPilotPanelEngine()
        final FlutterEngine mainEngine = engineCache.get("am_flutter_engine");
        // This runs on every initialize, even when the engine was already cached. If the engine,
        // executor or messenger is missing, the channels stay detached and onResume is never
        // called, with no error.
        if (mainEngine != null) {
            final DartExecutor dartExecutor = mainEngine.getDartExecutor();
            if (dartExecutor != null) {
                final BinaryMessenger mainMessenger = dartExecutor.getBinaryMessenger();
                if (mainMessenger != null) {
                    subscriptionsChannel.attachMainChannel(mainMessenger);
                    mainEngineErrorChannel.attachMainChannel(mainMessenger);
                    // onResume runs only after the main messenger has been handed to the
                    // subscription and error channels.
                    appConfigChannel.onResume();
                }
            }
        }
    }

    /**
     * Reads FlutterEngineCache.getInstance() rather than the injected engineCache that
     * isInitialized uses.
     */
    public final boolean hasPanelEngine() {
        return FlutterEngineCache.getInstance().contains("am_panel_flutter_engine");
    }

    @Override
    public void initNavigatorChannel() {
        // Does nothing if a navigator already exists, so repeated calls keep the first one. If the
        // panel engine or its messenger is missing, the field stays null and the set... methods
        // keep returning false.
        if (appNavigatorChannel == null) {
            FlutterEngine engine = engineCache.get("am_panel_flutter_engine");
            if (engine != null) {
                DartExecutor executor = engine.getDartExecutor();
                if (executor != null) {
                    BinaryMessenger messenger = executor.getBinaryMessenger();
                    if (messenger != null) {
                        appNavigatorChannel = new FlutterNavigator(messenger, new Handler(Looper.getMainLooper()), routeNameRepository);
                    }
                }
            }
        }
    }

    /**
     * Connects the panel messenger to the navigation, pilot error and memory channels. It silently
     * does nothing when the panel engine is not in engineCache, so it has to run after the engine
     * is put there.
     */
    public final void setupPanelChannels() {
        FlutterEngine engine = engineCache.get("am_panel_flutter_engine");
        if (engine != null) {
            DartExecutor dartExecutor = engine.getDartExecutor();
            if (dartExecutor != null) {
                BinaryMessenger binaryMessenger = dartExecutor.getBinaryMessenger();
                if (binaryMessenger != null) {
                    navigationChannel.attachBackgroundChannel(binaryMessenger);
                    pilotEngineErrorChannel.attachMainChannel(binaryMessenger);
                    EngineCacheRegistry.Companion.initializeMemoryChannel("am_panel_flutter_engine", binaryMessenger);
                }
            }
        }
    }

    /**
     * Stops both image generators but keeps the navigator. disposeEngines, unlike this method,
     * also disposes the navigator and clears it.
     */
    @Override
    public void pauseNavigatorChannel() {
        if (this.appNavigatorChannel != null) {
            this.appNavigatorChannel.stopLaneAssistantGenerator();
        }
        if (this.appNavigatorChannel != null) {
            this.appNavigatorChannel.stopRoadSignsGenerator();
        }
    }

    @Override
    public void evaluateJavaScript(String script) {
        Intrinsics.checkNotNullParameter(script, "js");

        FlutterNavigator channelHandler = this.appNavigatorChannel;
        // With no navigator, the script is dropped without error or return value.
        if (channelHandler != null) {
            // The script goes without extra arguments.
            channelHandler.navigateToDialog(script, null);
        }
    }

    /**
     * The boolean only says whether a navigator existed to send the request. The image result
     * reaches resultFunction, passed on as a method reference.
     */
    @Override
    public boolean setAprPropertiesInFlutterForAndroidAuto(Transformer4<? super Boolean, Unit> resultFunction, Size aprSize, Rect aprMargins, int aprBorderWidth, double devicePixelRatio, boolean hardMode, boolean heightFirstMode) {
        Intrinsics.checkNotNullParameter(resultFunction, "resultFunction");
        Intrinsics.checkNotNullParameter(aprSize, "aprSize");
        Intrinsics.checkNotNullParameter(aprMargins, "aprMargins");

        // Guard: ensure flutterAppNavigatorChannel is available for method invocation
        if (this.appNavigatorChannel == null) {
            if (log != null) {
                log.verbose("setAprPropertiesInFlutterForAndroidAuto: flutterAppNavigatorChannel is NULL - Flutter initialization failed!");
            }
            // In this case resultFunction is never called, so callers must act on the false
            // return.
            return false;
        }

        if (log != null) {
            log.info("setAprPropertiesInFlutterForAndroidAuto: Setting properties with flutterAppNavigatorChannel");
        }
        // No extra arguments go with the properties.
        appNavigatorChannel.requestLaneAssistantImage(aprSize, aprMargins, aprBorderWidth, devicePixelRatio, hardMode, heightFirstMode, resultFunction::invoke, null);

        return true;
    }

    /**
     * Follows the APR method for road signs but without logging. A false return means there is no
     * navigator, and resultFunction is not called.
     */
    @Override
    public boolean setRoadSignsProperties(Transformer4<? super Boolean, Unit> resultFunction, Size roadSignsSize, Rect roadSignsMargins, int roadSignsBorderWidth, double devicePixelRatio, boolean hardMode, boolean heightFirstMode) {
        Intrinsics.checkNotNullParameter(resultFunction, "resultFunction");
        Intrinsics.checkNotNullParameter(roadSignsSize, "roadSignsSize");
        Intrinsics.checkNotNullParameter(roadSignsMargins, "roadSignsMargins");

        if (this.appNavigatorChannel == null) {
            return false;
        }

        // As for the APR properties, no extra arguments go with them.
        appNavigatorChannel.requestRoadSignsImage(roadSignsSize, roadSignsMargins, roadSignsBorderWidth, devicePixelRatio, hardMode, heightFirstMode, resultFunction::invoke, null);

        return true;
    }

    /**
     * Creates the panel engine if needed, then builds a new navigator on its messenger, replacing
     * any navigator already held. It then starts the lane assistant generator, prepares road signs
     * and attaches the rendering channel.
     */
    @Override
    public void enableFlutterForOffscreen() {
        if (log != null) {
            log.info("enableFlutterForOffscreen: Starting Flutter offscreen initialization");
        }

        // An exception from engine creation or navigator setup is caught here. Callers see the
        // failed start only through the set... methods returning false afterwards.
        try {
            // Create the panel engine first (it caches itself)
            createPilotPanelEngine();
            if (log != null) {
                log.info("enableFlutterForOffscreen: Engine creation completed");
            }

            // Retrieve the cached panel engine instance
            FlutterEngine engine = engineCache.get("am_panel_flutter_engine");
            if (log != null) {
                log.info("enableFlutterForOffscreen: Retrieved engine from cache: " + (engine != null));
            }

            boolean success = false;
            if (engine != null) {
                DartExecutor dartExecutor = engine.getDartExecutor();
                if (dartExecutor != null) {
                    BinaryMessenger binaryMessenger = dartExecutor.getBinaryMessenger();
                    if (binaryMessenger != null) {
                        if (log != null) {
                            log.info("enableFlutterForOffscreen: Creating FlutterAppNavigatorChannel...");
                        }
                        appNavigatorChannel = new FlutterNavigator(binaryMessenger, new Handler(Looper.getMainLooper()), routeNameRepository);
                        if (log != null) {
                            log.info("enableFlutterForOffscreen: FlutterAppNavigatorChannel created successfully");
                        }
                        if (log != null) {
                            log.info("enableFlutterForOffscreen: Starting image generators...");
                        }
                        if (appNavigatorChannel != null) {
                            appNavigatorChannel.startLaneAssistantGenerator();
                        }
                        if (appNavigatorChannel != null) {
                            appNavigatorChannel.prepareRoadSigns();
                        }
                        if (log != null) {
                            log.info("enableFlutterForOffscreen: Image generators started");
                        }

                        // Attach RenderingChannel for Flutter image rendering
                        try {
                            // A failure here is caught by its own handler. The navigator and
                            // generators stay running, and success is still set.
                            AppBase.getAppComponent().getRenderingChannel().attachToMessenger(binaryMessenger);
                            if (log != null) {
                                log.info("enableFlutterForOffscreen: RenderingChannel initialized successfully");
                            }
                        } catch (Exception e) {
                            if (log != null) {
                                log.warn("enableFlutterForOffscreen: Failed to initialize RenderingChannel", e);
                            }
                        }

                        // success only records that a messenger was found; it is used for nothing
                        // but the warning below.
                        success = true;
                    }
                }
            }

            if (!success && log != null) {
                log.warn("enableFlutterForOffscreen: CRITICAL - Failed to get binaryMessenger from engine!");
            }

            if (log != null) {
                log.info("enableFlutterForOffscreen: Initialization completed. flutterAppNavigatorChannel = " + (appNavigatorChannel != null));
            }
        } catch (Exception e) {
            if (log != null) {
                log.warn("enableFlutterForOffscreen: CRITICAL EXCEPTION during initialization", e);
            }
            // Cleared even when the exception came after the navigator was created and its
            // generators were started.
            appNavigatorChannel = null;
        }
    }

    /**
     * Caches the main Flutter engine and registers its channels and memory channel.
     */
    public final void registerAmFlutterEngine() {
        // Called from initialize only when the main key is absent, after executeDartEntrypoint2
        // has run. The engine is read back from the cache, so registration uses whatever instance
        // the cache returns.
        engineCache.put("am_flutter_engine", engine);

        FlutterEngine flutterEngine = engineCache.get("am_flutter_engine");
        if (flutterEngine != null) {
            DartExecutor dartExecutor = flutterEngine.getDartExecutor();
            if (dartExecutor != null) {
                BinaryMessenger binaryMessenger = dartExecutor.getBinaryMessenger();
                if (binaryMessenger != null) {
                    // The registry receives the main messenger with ChannelScope.BASE. The memory
                    // channel is then keyed by the main engine's cache key.
                    AppBase.getAppComponent().getChannelRegistry().register(binaryMessenger, ChannelRegistry.ChannelScope.BASE);

                    // Initialize memory channel for this engine
                    EngineCacheRegistry.Companion.initializeMemoryChannel("am_flutter_engine", binaryMessenger);
                }
            }
        }
    }

    /**
     * Executes the default Dart entry point on the main engine.
     */
    public final void executeDartEntrypoint2() {
        // Has no guard of its own. initialize calls it only when the main key is missing, which
        // keeps the entry point from being requested twice on the same engine.
        this.engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
    }

    /**
     * Creates, runs and caches the panel Flutter engine unless one already exists.
     */
    public final void createPilotPanelEngine() {
        if (log != null) {
            log.info("createPilotPanelFlutterEngine: Checking if engine already exists...");
        }
        // The existence check reads the process-wide FlutterEngineCache singleton, while the new
        // engine is stored in the injected engineCache.
        FlutterEngineCache existingEngineCache = FlutterEngineCache.getInstance();
        Object existingEngine = existingEngineCache.get("am_panel_flutter_engine");

        if (existingEngine != null) {
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Engine already exists, returning early");
            }
            return;
        } else {
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Creating new Flutter engine...");
            }
            FlutterEngineGroup engineGroup = this.engineGroup;
            // Dart receives two entry point arguments: the engine name and the tablet flag from
            // DisplayUtils, for example "engine_name=am_panel_flutter_engine" and
            // "is_tablet=true".
            FlutterEngine engine = engineGroup.createAndRunEngine((new FlutterEngineGroup.Options(AppBase.getAppCtx())).setDartEntrypointArgs(CollectionsKt.listOf(new String[]{"engine_name=am_panel_flutter_engine", "is_tablet=" + DisplayUtils.isTablet()})));
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Flutter engine created, executing Dart entrypoint...");
            }
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Dart entrypoint executed, caching engine...");
            }
            // Caching has to come before setupPanelChannels, because that method finds the engine
            // by reading engineCache and would otherwise do nothing.
            engineCache.put("am_panel_flutter_engine", engine);
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Engine cached, initializing panel channels...");
            }
            setupPanelChannels();
            if (log != null) {
                log.info("createPilotPanelFlutterEngine: Panel channels initialized successfully");
            }
        }
    }

    /**
     * Companion object of this controller.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Stops both generators, disposes the navigator and clears it, detaches the subscription
     * channels, then disposes both engines through EngineCacheRegistry. Only the panel key is
     * removed from engineCache here, which makes isInitialized false afterwards.
     */
    public void disposeEngines() {
        if (this.appNavigatorChannel != null) {
            this.appNavigatorChannel.stopLaneAssistantGenerator();
        }
        if (this.appNavigatorChannel != null) {
            this.appNavigatorChannel.stopRoadSignsGenerator();
        }
        if (this.appNavigatorChannel != null) {
            this.appNavigatorChannel.dispose();
        }
        // Cleared unconditionally, so the next initNavigatorChannel builds a new navigator instead
        // of returning early.
        this.appNavigatorChannel = null;

        this.subscriptionsChannel.detachChannels();

        // Dispose engines via EngineCacheRegistry
        EngineCacheRegistry.Companion.disposeEngine("am_flutter_engine");
        EngineCacheRegistry.Companion.disposeEngine("am_panel_flutter_engine");
        this.engineCache.remove("am_panel_flutter_engine");
    }
}
