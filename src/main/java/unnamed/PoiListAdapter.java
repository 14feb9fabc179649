/*
 * Street list adapter for POIViewModel rows, drawn on a fixed white background; everything else
 * comes from StreetListAdapter.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.jni.poi.POIViewModel;

public class PoiListAdapter extends StreetListAdapter<POIViewModel>
{
	public PoiListAdapter(AsyncSearchableListActivity activity, List<POIViewModel> pois)
	{
		super(activity, pois);
	}

	@Override
	public int getBackgroundColor()
	{
		return android.graphics.Color.WHITE;
	}

}
