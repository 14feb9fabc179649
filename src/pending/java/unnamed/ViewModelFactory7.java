/*
 * ViewModel factory that produces only DirtyRoadSpeedItem, built from the config, owner and
 * resources held by the superclass.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory7 extends BoundSourceNode<RoadDirtySettingPreference>
{
	public ViewModelFactory7(final ProviderRegistry config, final ResourceAccessor owner, final RoadDirtySettingPreference resources)
	{
		super(config, owner, resources);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass)
	{
		// isAssignableFrom accepts DirtyRoadSpeedItem and its supertypes, such as ViewModel. Any
		// other class throws IllegalArgumentException.
		if (!modelClass.isAssignableFrom(DirtyRoadSpeedItem.class)) {
			throw new IllegalArgumentException("Wrong view model");
		}
		return (T)(new DirtyRoadSpeedItem(this.config, this.owner, this.resources));
	}
}
