/*
 * Native task that clears the current route and then snapshots the map engine's point, navigation,
 * blockade and route-distance data into fields. onEnd then packs them into menu params, together
 * with an optional favourite, and asks the navigator to show the point options bar menu. onEnd
 * depends on the fields filled by runInNativeThread.
 */
package pl.galnovex.common.activity.navigator.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import unnamed.AutoMapaWrapper;

import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import unnamed.SearchNavigator;

public final class ShowPointOptionsBarMenuTask extends DirtyNativeTask {
	/**
	 * These four fields are written in runInNativeThread and read in onEnd, so they carry data
	 * between the two calls.
	 */
	private BlockadeInfo blockadeInfo;
	private NavigationInfo navigationInfo;
	private SegmentRoadPointInfo segmentRoadPointInfo;
	private RouteDistancesBasingOnNewRoutePoint routeDistances;
	private final SearchNavigator appNavigator;
	private final FavoriteDialogParams favoriteDialogParams;

	public ShowPointOptionsBarMenuTask(SearchNavigator appNavigator) {
		this(appNavigator, null);
	}

	/** The menu then offers the given favourite (PointOptionsBarMenuParams.favoriteDialogParams). */
	public ShowPointOptionsBarMenuTask(SearchNavigator appNavigator, FavoriteDialogParams favoriteDialogParams) {
		super();
		this.appNavigator = appNavigator;
		this.favoriteDialogParams = favoriteDialogParams;
	}

	@Override
	public void onEnd() {
		super.onEnd();
		// If either the segment point info or the navigation info is null, no menu is shown. The
		// route distances and blockade info may still be null and are passed on as they are.
		if (this.segmentRoadPointInfo != null && this.navigationInfo != null) {
			SegmentRoadPointInfo pointInfo = this.segmentRoadPointInfo;
			NavigationInfo navInfo = this.navigationInfo;
			PointOptionsBarMenuParams data = new PointOptionsBarMenuParams(pointInfo, navInfo, this.routeDistances, this.blockadeInfo, true, this.favoriteDialogParams);
			this.appNavigator.showPointOptionsBarMenu(data);
		}

	}

	@Override
	public void runInNativeThread() {
		// The route is cleared first, and the reads below come after it.
		GpsStateAwareApplication.getAutoMapa().clearRoute();
		AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
		this.segmentRoadPointInfo = autoMapa.getSegmentRoadPointInfoAtNavigationPoint();
		autoMapa = GpsStateAwareApplication.getAutoMapa();
		this.navigationInfo = autoMapa.getCurrentNavigationInfo();
		// The same wrapper reference serves both remaining reads.
		autoMapa = GpsStateAwareApplication.getAutoMapa();
		this.blockadeInfo = autoMapa.getBlockadeInfo();
		this.routeDistances = autoMapa.getRouteDistancesBasingOnNavigationPoint();
	}
}
