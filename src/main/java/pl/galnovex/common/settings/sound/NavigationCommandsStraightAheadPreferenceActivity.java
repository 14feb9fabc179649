/*
 * Sound settings screen for straight-ahead commands. After the preferences are added, it fills the
 * straight-ahead list entries from a string pattern and adds a default entry. When either of two
 * lists is clicked, it posts a straight-ahead command on the event bus with that list's integer
 * value.
 */
package pl.galnovex.common.settings.sound;

import pl.galnovex.common.settings.SettingsValues;
import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.StraightAheadChangeCommand;
import unnamed.EntryProvider;
import unnamed.StraightAheadValueCommand;
import unnamed.EventBus2;

public class NavigationCommandsStraightAheadPreferenceActivity extends CustomPreferenceActivity
{
	@Override
	public int getPreferencesResId()
	{
		return R.xml.settings_sound_navigation_commands_straight_ahead;
	}

	@Override
	public void onPreferencesAdded()
	{
		initEntries();
	}

	public final void initEntries()
	{
		final EntryProvider valuesEntryProvider = new EntryProvider();
		// The provider is enabled before it is handed to bindEntries.
		valuesEntryProvider.setEnabled(true);
		bindEntries(
				SettingsValues.SoundSettings.activeCommandStraightAheadKey,
				valuesEntryProvider,
				getString(R.string.aam_settings_sound_navigation_commands_straight_ahead_before_manoeuvre_pattern_entries));

		// Adds a default entry with value "0", labelled with the ignore-straight string.
		addDefaultEntry(
				SettingsValues.SoundSettings.activeCommandStraightAheadKey,
				"0",
				getString(R.string.s_voicesett_ignore_straight));
	}

	@Override
	public void onPreferenceClicked(Preference preference)
	{
		// The activeCommandStraightAheadKey list sends a change command and the before-manoeuvre
		// list sends a value command. Both parse the list value with Integer.parseInt, which
		// throws on non-numeric text.
		if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandStraightAheadKey, preference))
		{
			handleBeforeManoeuvreChange(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsStraightAheadBeforeManoeuvreKey, preference))
		{
			handleStraightAheadValue(preference);
		}
	}

	public final void handleStraightAheadValue(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		StraightAheadValueCommand command = new StraightAheadValueCommand(Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	public final void handleBeforeManoeuvreChange(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		StraightAheadChangeCommand command = new StraightAheadChangeCommand(Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab()
	{
		return BottomBarPreference.TabType.SOUND;
	}

	@Override
	public String getSecondaryText()
	{
		return "Navigation Commands Straight Ahead Preference";
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
