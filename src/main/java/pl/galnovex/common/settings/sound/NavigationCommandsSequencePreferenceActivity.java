/*
 * Sound settings screen for the navigation command sequence. Each clicked preference is routed by
 * its key to a handler that reads the new value from the widget and posts a sequence command on
 * the event bus. List values are sent with a position index from 0 to 2, checkbox states with a
 * toggle number of 1 or 2, and the size list as a plain integer.
 */
package pl.galnovex.common.settings.sound;
import pl.galnovex.common.settings.SettingsValues;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.EntryProvider;
import unnamed.SequenceToggleCommand;
import unnamed.SequenceValueCommand;
import unnamed.SequenceSizeCommand;
import unnamed.EventBus2;

public class NavigationCommandsSequencePreferenceActivity extends CustomPreferenceActivity
{
	@Override
	public int getPreferencesResId()
	{
		return R.xml.settings_sound_navigation_commands_sequence;
	}

	@Override
	public void onPreferencesAdded()
	{
		final EntryProvider valuesEntryProvider = new EntryProvider();
		// Only the first-only-above list gets an EntryProvider binding here.
		bindPreference(SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey, valuesEntryProvider);
	}

	@Override
	public void onPreferenceClicked(Preference preference)
	{
		// The first and second toggles send numbers 1 and 2, while the first, second and third
		// value lists send positions 0, 1 and 2. Toggles are counted from one and positions from
		// zero.
		if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsSecondKey, preference))
		{
			handleSecondToggle(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsThirdKey, preference))
		{
			handleThirdPosition(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsFirstOnlyAboveKey, preference))
		{
			handleSizeChange(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsFirstKey, preference))
		{
			handleFirstToggle(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsSecondBeforeManoeuvreKey, preference))
		{
			handleSecondPosition(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.navigationCommandsFirstBeforeManoeuvreKey, preference))
		{
			handleFirstPosition(preference);
		}
	}

	public final void handleValueChange(Preference preference, int position)
	{
		ListPreference listPreference = (ListPreference) preference;
		// The list value must be an integer string: Integer.parseInt throws NumberFormatException
		// otherwise, and the cast fails if the preference is not a ListPreference.
		SequenceValueCommand command = new SequenceValueCommand(position, Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	public final void handleSizeChange(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		// The size list is parsed the same way and sent without a position.
		SequenceSizeCommand command = new SequenceSizeCommand(Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	public final void handleToggleChange(Preference preference, int number)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		// The cast needs a CheckBoxPreference; the command carries the toggle number together with
		// the checked state.
		SequenceToggleCommand command = new SequenceToggleCommand(number, checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	public final void handleFirstPosition(Preference preference)
	{
		handleValueChange(preference, 0);
	}

	public final void handleSecondPosition(Preference preference)
	{
		handleValueChange(preference, 1);
	}

	public final void handleThirdPosition(Preference preference)
	{
		handleValueChange(preference, 2);
	}

	public final void handleFirstToggle(Preference preference)
	{
		handleToggleChange(preference, 1);
	}

	public final void handleSecondToggle(Preference preference)
	{
		handleToggleChange(preference, 2);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab()
	{
		return BottomBarPreference.TabType.SOUND;
	}

	@Override
	public String getSecondaryText()
	{
		return "Navigation Commands Sequence Preference";
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
