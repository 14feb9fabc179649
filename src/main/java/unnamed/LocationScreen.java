/*
 * Screen strategy for one saved location: handleIntent reads its id from the intent, and the
 * remaining overrides pass that id, or the given listener, straight to the matching
 * FavoriteActions call, so they act on whatever id handleIntent last stored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.jni.StringValue;

public class LocationScreen extends ContextMenuStrategy2
{

	public long locationId;

	@Override
	public boolean canNavigateUp()
	{
		return true;
	}

	@Override
	public void handleIntent(Intent intent)
	{
		// Long.MAX_VALUE marks a missing extra, so a location id of exactly that value is rejected
		// as well.
		locationId = intent.getLongExtra("ID_OF_LOCATION", Long.MAX_VALUE);

		if (locationId == Long.MAX_VALUE)
		{
			throw new RuntimeException("Index of location is unknown!");
		}
	}

	@Override
	public void undoLastAction()
	{
		FavoriteActions.setFavoriteAsHome(locationId);
	}

	@Override
	public boolean isHidden()
	{
		return true;
	}

	@Override
	public void refresh()
	{
		FavoriteActions.removeFavoriteAtIndex(locationId);
	}

	@Override
	public Bundle createArguments()
	{
		final Bundle args = new Bundle();
		// Stores the id under the same key that handleIntent reads.
		args.putSerializable("ID_OF_LOCATION", locationId);
		return args;
	}

	@Override
	public void releaseResources()
	{
		FavoriteActions.setWorkFavorite(locationId);
	}

	@Override
	public void showOnMap()
	{
		FavoriteActions.setFavoriteAsWork(locationId);
	}

	@Override
	public void setListener(PlaybackCallback listener)
	{
		FavoriteActions.checkHomeExists(listener);
	}

	@Override
	public void setSubtitle(StringValue subtitle)
	{
		FavoriteActions.updateFavorite(locationId, subtitle);
	}

	@Override
	public void onClick()
	{
		FavoriteActions.setHomeFavorite(locationId);
	}

	@Override
	public void attachListener(PlaybackCallback listener)
	{
		FavoriteActions.checkWorkExists(listener);
	}

	@Override
	public boolean canShare()
	{
		return true;
	}
}
