/*
 * Hosts an inflated map view container as a Flutter platform view. Construction inflates the
 * layout and hands the map view to the popup controller and, when an MVVM activity is present, to
 * its panel state. Each accepted Flutter attach, outside Android Auto, binds the map view to the
 * activity, sets the navigation listener, starts the UI components and registers a map-event
 * adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import io.flutter.plugin.platform.PlatformView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import pl.galnovex.automapa.R
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.map.ui.MapViewContainer
import pl.galnovex.common.map.ui.MapViewOgl
import pl.galnovex.common.map.ui.mvvm.main.view.MapMVVMActivity

class MapPlatformView(
    context: Context,
    private val viewId: Int,
    val uiComponents: PopupController,
    private val mapActivity: WeakReference<MapActivity>
) : PlatformView {
    val mapViewContainer: MapViewContainer
    /**
     * One forwarder serves both the map view listener and the map-event adapter, so both paths
     * reach the same popup controller.
     */
    private val mapListener: NavigationCallback2 = NavigationUiForwarder(uiComponents)
    /**
     * Set only by accepted attaches, so the one-second window counts from the last accepted one:
     * accepted at 10000 ms, a call at 10600 is rejected, a call at 11200 is accepted.
     */
    private var lastAttachTime: Long = 0
    override fun getView(): View {
        return mapViewContainer
    }

    fun postMapEvent() {
        val mapListeners = MapContainer.getMapEvents()
        // Each call adds another adapter around the same listener.
        mapListeners.addListener(NavigationCallbackAdapter(mapListener))
    }

    override fun dispose() {
        logger?.info("dispose")
    }

    override fun onFlutterViewAttached(flutterView: View) {
        // Ignore an attach that follows the previous one within a second
        if (Math.abs(lastAttachTime - System.currentTimeMillis()) < TimeUnit.SECONDS.toMillis(1)) {
            logger?.info(
                "onFlutterViewAttached: too early! token=%d, x=%f, y=%f, width=%d, height=%d",
                flutterView.hashCode(),
                flutterView.x,
                flutterView.y,
                flutterView.width,
                flutterView.height
            )
            return
        }
        lastAttachTime = System.currentTimeMillis()
        logger?.info(
            "onFlutterViewAttached: token=%d, x=%f, y=%f, width=%d, height=%d",
            flutterView.hashCode(),
            flutterView.x,
            flutterView.y,
            flutterView.width,
            flutterView.height
        )
        attachMapView()
    }

    override fun onFlutterViewDetached() {
        super.onFlutterViewDetached()
        logger?.info("onFlutterViewDetached")
    }

    fun attachMapView() {
        // Under Android Auto nothing is bound, yet the attach time was already recorded.
        if (!GpsStateAwareApplication.isAndroidAuto()) {
            uiComponents.setMapView(mapViewContainer.mapView)
            mapViewContainer.mapView.attach(mapActivity.get())
            mapViewContainer.mapView.setListener(mapListener)
            uiComponents.start()
            postMapEvent()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        mapViewContainer = inflater.inflate(R.layout.map_component, null) as MapViewContainer
        uiComponents.setMapView(mapViewContainer.mapView)
        // The referenced activity must be a MapMVVMActivity or cleared; any other type fails the
        // cast.
        val mvvmActivity = mapActivity.get() as MapMVVMActivity?
        if (mvvmActivity != null) {
            mvvmActivity.panelEngineChannelBuilder.getPanelState()
                .setMapView(mapViewContainer.mapView as MapViewOgl)
        }
    }

    companion object {
        private val logger: Logger4? = null
    }
}
