/*
 * Settings row for the always-use-speaker option. It takes its title and subtitle from string
 * resources and passes the option and provider registry to SelectableItemsViewModel. A click calls
 * onNewRoute on the injected NavigationActions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AlwaysUseSpeakerItem extends SelectableItemsViewModel
{
	public final NavigationActions speakerToggle;

	public AlwaysUseSpeakerItem(final SpeakerOptionSettings speakerOption,
								final ResourceAccessor resourceAccessor,
								final ProviderRegistry providerRegistry,
								final NavigationActions speakerToggle)
	{
		super(resourceAccessor.getString(R.string.settings_always_use_speaker_title),
			resourceAccessor.getString(R.string.settings_always_use_speaker_subtitle),
			speakerOption,
			providerRegistry);

		this.speakerToggle = speakerToggle;
	}

	@Override
	public void onClick()
	{
		speakerToggle.onNewRoute();
	}

	@Override
	public int getPosition()
	{
		// The position is the enum's declaration index, so reordering SettingKey moves this row.
		return SettingKey.ALWAYS_USE_SPEAKER.ordinal();
	}

}
