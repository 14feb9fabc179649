package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.map.TrackingState;

public class AutoMapaStarter extends ActionTask {

	public boolean gpsOffOnly;

	public AutoMapaStarter() {
	}

	/**
	 * True limits turning tracking off to while the GPS device is off.
	 */
	public AutoMapaStarter(boolean _gpsOffOnly) {
		gpsOffOnly = _gpsOffOnly;
	}

	@Override
	public void _applyStrategy(MapRenderingStrategy traceComputer, RenderingListener renderingSetter, DelayProvider delayProvider) {
		this.applyStrategy(traceComputer, renderingSetter, delayProvider);
	}

	public final void updateMapView() {
		GpsStateAwareApplication.getAutoMapa().onTrackingDisabled();
	}

	public final boolean isAutoMapaAllowed() {
		// When limited to GPS-off, go on only while the GPS device is turned off
		if (gpsOffOnly) {
			if (GpsStateAwareApplication.getAutoMapa().getGpsState().getTrackingState() != TrackingState.GPS_DEVICE_TURNED_OFF) {
				return false;
			}
		}
		return GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
	}

	@Override
	public void runInNativeThread() {
		// The check runs on the native thread just before the update, so a GPS state change after
		// scheduling still skips it.
		if (isAutoMapaAllowed()) {
			updateMapView();
		}
	}
}
