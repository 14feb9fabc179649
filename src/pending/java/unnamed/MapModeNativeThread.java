/*
 * Task whose runInNativeThread sets mapMode to MAP_3D when the app reports 3D perspective enabled
 * and to MAP_2D otherwise; getMapMode returns null before that runs.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class MapModeNativeThread extends AbstractNativeTask {
	public String logTag = PrefKeys.objectTag(this);
	public MapMode mapMode;


	public MapMode getMapMode() {
		return mapMode;
	}

	@Override
	public void runInNativeThread() {
		mapMode = GpsStateAwareApplication.getAutoMapa().is3dPerspectiveEnabled() ? MapMode.MAP_3D : MapMode.MAP_2D;
	}


}
