package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.StringValue;

/**
 * Strategy of context menu based on location index.
 */

public class LocationIndexHolder extends ContextMenuStrategy2
{

	/**
	 * Set by handleIntent; every delegating method below acts on this location.
	 */
	public long locationId;

	@Override
	public void handleIntent(Intent intent)
	{
		// Long.MAX_VALUE marks a missing extra, so an id of exactly Long.MAX_VALUE is rejected
		// too.
		locationId = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);
		if(Long.MAX_VALUE == locationId)
		{
			// Fails while handling the intent, before any delegate receives an unknown location.
			throw new RuntimeException("Index of location is unknown!");
		}
	}

	@Override
	public void buildMenuItems(RoutePointListener listener, boolean forMap, boolean withNavigation, int placeIndex)
	{
		Diagnostics.buildMenuItems(listener, forMap, withNavigation, locationId, placeIndex);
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
		Diagnostics.buildMenu(listener, useWithMap, isWorkingExtra, locationId, index);
	}

	@Override
	public boolean isVisibleOnMap()
	{
		return true;
	}

	@Override
	public void showOnMap()
	{
		Diagnostics.showOnMap(locationId);
	}

	@Override
	public void undoLastAction()
	{
		Diagnostics.undoLastAction(locationId);
	}

	@Override
	public void releaseResources()
	{
		Diagnostics.showOnMap(locationId);
	}

	@Override
	public void setListener(PlaybackCallback playbackCallback)
	{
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
		// Passes false and -1 in place of a caller-supplied flag and place index.
		Diagnostics.buildMenu(listener, readAdvice, false, locationId, -1);
	}

	@Override
	public void onFavoriteChanged(RoutePointListener listener)
	{
		Diagnostics.onFavoriteChanged(listener, locationId);
	}

	@Override
	public void setFavorite(RoutePointListener listener, boolean onTop)
	{
		Diagnostics.buildMenuItems(listener, onTop, false, locationId, -1);
	}

	@Override
	public void refresh()
	{
		Diagnostics.refresh(locationId);
	}

	@Override
	public void onClick()
	{
		Diagnostics.undoLastAction(locationId);
	}

	@Override
	public void shareItem(RoutePointListener listener)
	{
		Diagnostics.shareItem(listener, locationId);
	}

	@Override
	public void openDetails(RoutePointListener listener)
	{
		Diagnostics.openDetails(listener, locationId);
	}

	@Override
	public void setTitle(StringValue title)
	{
		Diagnostics.setTitle(locationId, title);
	}

	@Override
	public void startNavigation()
	{
		Diagnostics.startNavigation(locationId);
		// App state is updated only after navigation has been started for this location.
		AppBase.getAppComponent().appState().update();
	}

	@Override
	public Bundle createArguments()
	{
		Bundle b = new Bundle();
		// Uses the same key that handleIntent reads.
		b.putSerializable("ID_OF_LOCATION", locationId);
		return b;
	}
}
