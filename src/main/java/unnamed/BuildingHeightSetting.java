/*
 * Offers the selectable 3D building heights, maps the stored preference back to the nearest
 * offered height and saves a newly chosen one. getCurrent sorts a copy of the list by value and
 * walks neighbouring pairs through findHeightValue. addItem writes the preference, submits a
 * render task and pushes the item to heightSubject, which getFlow hands out.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.galnovex.automapa.R;

public class BuildingHeightSetting implements ItemCollection, FlowProvider
{
	public final PreferenceStore4 prefsProvider;

	public final ResourceAccessor res;

	public final List < NamedItem2 > heights;

	public final AutoMapaWrapper mapController;

	/**
	 * Compares entries by their value parsed as an int, so every entry value must be an integer
	 * string.
	 */
	public static final Comparator < NamedItem2 > VALUE_ORDER = (o1, o2) -> {

		int v1 = Integer.parseInt(((BaseEntry) o1).getValue());
		int v2 = Integer.parseInt(((BaseEntry) o2).getValue());

		return Integer.compare(v1, v2);
	};

	/**
	 * Only addItem feeds this subject, so subscribers get nothing until the first choice; a
	 * BehaviorSubject then replays the latest item to each new subscriber.
	 */
	public final BehaviorSubject < NamedItem2 > heightSubject = BehaviorSubject.create();

	public BuildingHeightSetting(final PreferenceStore4 prefsProvider, final ResourceAccessor res, AutoMapaWrapper mapController)
	{
		this.prefsProvider = prefsProvider;
		this.res = res;
		this.mapController = mapController;
		this.heights = NamedItemFactory.create(
				res.getStringArray(R.array.settings_buildings_height_values),
				res.getStringArray(R.array.settings_buildings_height),
				String.valueOf(res.getOptionalInt(R.integer.settings_3D_buildings_height_default_value))
		);

		Collections.reverse(heights);
	}

	@Override
	public List < NamedItem2 > getItems()
	{
		return heights;
	}

	/**
	 * Returns first when currentSensitive lies in [first, midpoint], second when it lies in
	 * (midpoint, second), and, for the last pair only, also when it equals second; otherwise null,
	 * so the caller tries the next pair. With 50 and 100 the midpoint is 75: 60 gives 50, 80 gives
	 * 100, and 100 gives 100 only on the last pair.
	 */
	public final NamedItem2 findHeightValue(NamedItem2 first, NamedItem2 second, int currentSensitive, boolean last)
	{
		if (first instanceof BaseEntry && second instanceof BaseEntry)
		{
			float firstValue = Float.parseFloat(((BaseEntry) first).getValue());

			final float secondValue = Float.parseFloat(((BaseEntry) second).getValue());

			float middleValue = (firstValue + secondValue) / 2;

			if (Float.compare(currentSensitive, firstValue) >= 0 && Float.compare(currentSensitive, middleValue) <= 0)
			{
				return first;
			}
			else if (Float.compare(currentSensitive, middleValue) > 0 && Float.compare(currentSensitive, secondValue) < 0)
			{
				return second;
			}
			else if (last)
			{
				if (Float.compare(currentSensitive, middleValue) > 0 && Float.compare(currentSensitive, secondValue) <= 0)
				{
					return second;
				}
			}
		}

		return null;
	}

	@Override
	public void addItem(NamedItem2 item)
	{
		if (item instanceof BaseEntry)
		{
			int sensitive = Integer.parseInt(((BaseEntry) item).getValue());
			prefsProvider.putValue(res.getString(R.string.settings_3D_buildings_height_key), sensitive);
			DialogLauncher.INSTANCE.showMapB();
			// A stored 100 passes 2.0 to the render task.
			EventBus2.getInstance().submit(new DelayedRenderTask(mapController, sensitive / 50f));
			heightSubject.onNext(item);
		}
	}

	@Override
	public Observable < NamedItem2 > getFlow()
	{
		return heightSubject;
	}

	@Override
	public NamedItem2 getCurrent()
	{
		int buildingHeight = prefsProvider.getDefaultPreferences().getInt(res.getString(
				R.string.settings_3D_buildings_height_key),
				res.getOptionalInt(R.integer.settings_3D_buildings_height_default_value));
		List < NamedItem2 > heights = new ArrayList < >(this.heights);

		Collections.sort(heights, VALUE_ORDER);

		for (int iterator = 1; iterator < heights.size(); iterator++)
		{
			NamedItem2 entry = findHeightValue(
					heights.get(iterator - 1),
					heights.get(iterator),
					buildingHeight,
					iterator == heights.size() - 1);
			if (entry != null)
			{
				return entry;
			}
		}

		// Reached when the stored value is below the smallest height or above the largest, or when
		// fewer than two heights exist.
		throw new IllegalArgumentException();
	}
}
