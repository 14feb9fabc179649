package unnamed;

import pl.galnovex.automapa.R;

public class KeepScreenOnItem extends SelectableItemsViewModel
{
	public final NavigationActions setting;
	public final int offset;

	public KeepScreenOnItem(ResourceAccessor resources, KeepScreenOnSetting settingsKeepScreenOn,
		ProviderRegistry registry, NavigationActions setting, int offset)
	{
		super(resources.getString(R.string.settings_keep_screen_on_title),
			resources.getString(R.string.settings_keep_screen_on_subtitle), settingsKeepScreenOn, registry);
		this.setting = setting;
		this.offset = offset;
		// The row starts blocked (disabled), whatever the setting holds.
		enabled.postValue(false);
	}

	@Override
	public void onClick()
	{
		setting.onVoiceStarted();
	}

	@Override
	public int getPosition()
	{
		// The position depends on SettingKey declaration order. For example, ordinal 3 with
		// offset 2 gives 5, so reordering the enum moves the item.
		return SettingKey.KEEP_SCREEN_ON.ordinal() + offset;
	}
}
