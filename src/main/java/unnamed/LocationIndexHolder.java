/*
 * A context-menu strategy for one recent location. handleIntent reads the location id from the
 * intent and must run before any menu action, because until then locationId holds its default of
 * 0. Every action passes the id, cast to int, to a static RecentLocationsRelatedTasks call, and
 * the two listener hooks call FavoriteActions. Route-point callbacks go through asRoadPointAware.
 * createArguments writes the id back under the same key.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.recentlocations.task.RecentLocationsRelatedTasks;

/**
 * Strategy of context menu based on location index.
 */

public class LocationIndexHolder extends ContextMenuStrategy2
{

	public long locationId;

	@Override
	public void handleIntent(Intent intent)
	{
		// Long.MAX_VALUE serves as the "missing" marker, so an intent without the extra fails
		// right away rather than using a made-up id.
		locationId = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);
		if(Long.MAX_VALUE == locationId)
		{
			throw new RuntimeException("Index of location is unknown!");
		}
	}

	@Override
	public void buildMenuItems(RoutePointListener listener, boolean forMap, boolean withNavigation, int placeIndex)
	{
		// The cast keeps only the low 32 bits of the id, as it does in every other method here.
		RecentLocationsRelatedTasks.setByPoint(asRoadPointAware(listener), forMap, withNavigation, (int) locationId, placeIndex);
	}

	@Override
	public boolean isHidden()
	{
		return true;
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	@Override
	public void buildMenu(RoutePointListener listener, boolean useWithMap, boolean isWorkingExtra, int index)
	{
		RecentLocationsRelatedTasks.setByArea(asRoadPointAware(listener), useWithMap, isWorkingExtra, (int) locationId, index);
	}

	@Override
	public boolean isVisibleOnMap()
	{
		return true;
	}

	@Override
	public void showOnMap()
	{
		RecentLocationsRelatedTasks.addAsWork((int) locationId);
	}

	@Override
	public void undoLastAction()
	{
		RecentLocationsRelatedTasks.addHome((int) locationId);
	}

	@Override
	public void releaseResources()
	{
		RecentLocationsRelatedTasks.addAsWork((int) locationId);
	}

	@Override
	public void setListener(PlaybackCallback playbackCallback)
	{
		// Both listener hooks ignore locationId and only ask FavoriteActions whether a home or
		// work entry exists.
		FavoriteActions.checkHomeExists(playbackCallback);
	}

	@Override
	public void attachListener(PlaybackCallback callback)
	{
		FavoriteActions.checkWorkExists(callback);
	}

	@Override
	public void markAsRead(RoutePointListener listener, boolean readAdvice)
	{
		// A fixed false and a place index of -1 are passed in place of the values the
		// menu-building calls take.
		RecentLocationsRelatedTasks.setByArea(asRoadPointAware(listener), readAdvice, false, (int) locationId, -1);
	}

	@Override
	public void onFavoriteChanged(RoutePointListener listener)
	{
		RecentLocationsRelatedTasks.setAsStart(asRoadPointAware(listener), (int) locationId);
	}

	@Override
	public void setFavorite(RoutePointListener listener, boolean onTop)
	{
		// The same call as buildMenuItems, with false and -1 as fixed arguments.
		RecentLocationsRelatedTasks.setByPoint(asRoadPointAware(listener), onTop, false, (int) locationId, -1);
	}

	@Override
	public void refresh()
	{
		RecentLocationsRelatedTasks.removeAt((int) locationId);
	}

	@Override
	public void onClick()
	{
		RecentLocationsRelatedTasks.addHome((int) locationId);
	}

	@Override
	public void shareItem(RoutePointListener listener)
	{
		RecentLocationsRelatedTasks.setAsDestinationWithViaPointsAndRefresh(asRoadPointAware(listener), (int) locationId);
	}

	@Override
	public void openDetails(RoutePointListener listener)
	{
		RecentLocationsRelatedTasks.setAsFinish(asRoadPointAware(listener), (int) locationId);
	}

	@Override
	public void setTitle(StringValue title)
	{
		RecentLocationsRelatedTasks.addFavorite((int) locationId, title);
	}

	@Override
	public void startNavigation()
	{
		// The map controller is refreshed only after the location task has been called, so the
		// refresh sees its result.
		RecentLocationsRelatedTasks.showOnMap((int) locationId);
		// The map is refreshed only after navigation has been started for this location.
		MapRouteController.getInstance().refresh();
	}

	@Override
	public Bundle createArguments()
	{
		Bundle b = new Bundle();
		// The id is stored as a Serializable under the key that handleIntent reads.
		b.putSerializable("ID_OF_LOCATION", locationId);
		return b;
	}

	/**
	 * The recent-location tasks report to a RoadPointAddedAware, the menu's listener is the same
	 * pair of callbacks under RoutePointListener's names.
	 */
	public static RoadPointAddedAware asRoadPointAware(final RoutePointListener listener)
	{
		// Each call builds a new adapter that holds the given listener, which must be non-null by
		// the time a callback fires.
		return new RoadPointAddedAware()
		{
			@Override
			public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint behaviour)
			{
				listener.onRouteUpdated(behaviour);
			}

			@Override
			public void onRoadPointResult(InfoAfterAddingRoadPoint info)
			{
				listener.onRoadPointInfo(info);
			}
		};
	}
}
