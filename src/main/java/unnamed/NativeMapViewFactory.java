/*
 * Creates the native map views that a Flutter screen embeds, decoding creation arguments with the
 * standard message codec. Each create builds a fresh PopupController from the injected
 * collaborators and hands it the coroutine scope and UI components held in weak references. It
 * then wraps the controller, together with the activity reference, in a MapPlatformView. The
 * newest view is kept in a static weak reference that the companion exposes. setReferences must be
 * called before any create, because create dereferences those references.
 */
package unnamed;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.lang.ref.WeakReference;

import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;

public final class NativeMapViewFactory extends PlatformViewFactory {
    public static final NativeMapViewFactoryCompanion Companion = new NativeMapViewFactoryCompanion(null);
    /**
     * Held weakly, so the last view can still be garbage-collected once Flutter drops it; readers
     * must expect a null referent.
     */
    public static WeakReference<MapPlatformView> lastCreatedView = new WeakReference<>(null);
    public static final Logger logger = null;
    public final DistinctPointSubject navigationPointPosition;
    public final NavigationPointHandler currentLocationChangedUseCase;
    public final SpeedHolder mapRotation;
    public final StartupController navigationModeUseCase;
    public final MapHolder browsingModeUseCase;
    public final SpeedWarningMonitor nextManeuversUseCase;
    public final NetworkStateReporter updatePilotVisibilityUseCase;
    public final ProviderRegistry schedulers;
    public final ConditionalSetter mapScaleChangedUseCase;
    /**
     * Weak references keep the factory from holding the activity, scope or UI components alive;
     * they are assigned only in setReferences.
     */
    public WeakReference<MapActivity> mapActivityRef;
    public WeakReference<CoroutineScope> coroutineScopeRef;
    public WeakReference<ReviewNavigation> mapUIComponentsRef;

    public NativeMapViewFactory(DistinctPointSubject navigationPointPosition, NavigationPointHandler currentLocationChangedUseCase, SpeedHolder mapRotation, StartupController navigationModeUseCase, MapHolder browsingModeUseCase, SpeedWarningMonitor nextManeuversUseCase, NetworkStateReporter updatePilotVisibilityUseCase, ProviderRegistry schedulers, ConditionalSetter mapScaleChangedUseCase) {
        // The codec decodes the args object later passed to create.
        super(StandardMessageCodec.INSTANCE);
        this.navigationPointPosition = navigationPointPosition;
        this.currentLocationChangedUseCase = currentLocationChangedUseCase;
        this.mapRotation = mapRotation;
        this.navigationModeUseCase = navigationModeUseCase;
        this.browsingModeUseCase = browsingModeUseCase;
        this.nextManeuversUseCase = nextManeuversUseCase;
        this.updatePilotVisibilityUseCase = updatePilotVisibilityUseCase;
        this.schedulers = schedulers;
        this.mapScaleChangedUseCase = mapScaleChangedUseCase;
    }

    public static final WeakReference getLastCreatedViewRef() {
        return lastCreatedView;
    }

    public static final class NativeMapViewFactoryCompanion {
        public NativeMapViewFactoryCompanion() {
        }

        public NativeMapViewFactoryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WeakReference<MapPlatformView> getLastCreatedView() {
            return NativeMapViewFactory.getLastCreatedViewRef();
        }
    }

    @Override
    public PlatformView create(Context context, int i, Object obj) {
        if (logger != null) {
            logger.info("FlutterNativeMapViewFactory.create: viewId=" + i + ", args=" + obj);
        }
        PopupController lifecycleEvents = new PopupController(this.navigationPointPosition, this.currentLocationChangedUseCase, this.mapRotation, this.navigationModeUseCase, this.browsingModeUseCase, this.nextManeuversUseCase, this.updatePilotVisibilityUseCase, this.mapScaleChangedUseCase);
        // If setReferences was never called, this field is null and the call throws
        // NullPointerException; a collected referent passes null on instead.
        lifecycleEvents.setListener(this.coroutineScopeRef.get());
        lifecycleEvents.setObserver(this.mapUIComponentsRef.get());
        // The activity's WeakReference itself, not its referent, is given to the view.
        MapPlatformView mapPlatformView = new MapPlatformView(context, i, lifecycleEvents, this.mapActivityRef);
        // Each call replaces the previous reference, so only the newest view is reachable here.
        lastCreatedView = new WeakReference<>(mapPlatformView);
        return mapPlatformView;
    }

    /**
     * Callers pass the activity, then the UI components, then the scope; replacing them affects
     * only views created afterwards.
     */
    public final void setReferences(WeakReference<MapActivity> mapActivity, WeakReference<ReviewNavigation> mapUIComponentsKotlinSupporter, WeakReference<CoroutineScope> coroutineScope) {
        this.mapActivityRef = mapActivity;
        this.coroutineScopeRef = coroutineScope;
        this.mapUIComponentsRef = mapUIComponentsKotlinSupporter;
    }
}
