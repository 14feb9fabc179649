/*
 * Sound settings screen for active voice commands. After the preferences are added, it rewrites
 * the GPS signal search list labels, and on each click it dispatches by key to a handler that
 * posts one command on the event bus. Checkbox keys send their checked state, integer lists send
 * their parsed value, and the GPS on/off list is turned into an ActiveCommandMode whose code and
 * visibility are sent. Clicks on the welcome entry post nothing. getIgnoredTitles uses a brand
 * check to decide whether the welcome title is returned in an ignored set.
 */
package pl.galnovex.common.settings.sound;

import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.util.Set;
import java.util.TreeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.IntOneCommand;
import unnamed.ToggleThreeCommand;
import unnamed.ActiveCommandMode;
import unnamed.BrandConfig;
import unnamed.ModeCommand;
import unnamed.ToggleTwoCommand;
import unnamed.ToggleOneCommand;
import unnamed.ToggleFiveCommand;
import unnamed.ToggleFourCommand;
import unnamed.IntThreeCommand;
import unnamed.IntTwoCommand;
import unnamed.EventBus2;

public class SoundActiveCommandsPreferenceActivity extends CustomPreferenceActivity
{
	public SoundActiveCommandsPreferenceActivity()
	{
		// Runs in the constructor, before any lifecycle callback of the activity.
		PrefKeys.objectTag(this);
	}

	@Override
	public int getPreferencesResId()
	{
		return R.xml.settings_sound_active_commands;
	}

	@Override
	public void onPreferencesAdded()
	{
		formatSignalSearchEntries();
	}

	@Override
	public void onPreferenceClicked(Preference preference)
	{
		if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandWelcomeKey, preference))
		{
			// handleNone is empty, so the welcome key is matched but nothing is posted.
			handleNone(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandNavigationKey, preference))
		{
			handleToggleOne(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandPoiKey, preference))
		{
			handleToggleTwo(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandLostRouteKey, preference))
		{
			handleToggleThree(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandRouteDistanceKey, preference))
		{
			handleToggleFour(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandRouteDistanceIntervalKey, preference))
		{
			handleIntOne(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandGpsOnOffKey, preference))
		{
			handleMode(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandGpsSignalSearchKey, preference))
		{
			handleIntTwo(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandCornersKey, preference))
		{
			handleToggleFive(preference);
		}
		else if (isPreferenceKey(SettingsValues.SoundSettings.activeCommandSkipCornersKey, preference))
		{
			handleIntThree(preference);
		}
	}

	public final void formatSignalSearchEntries()
	{
		ListPreference listPreference = (ListPreference) findPreference(SettingsValues.SoundSettings.activeCommandGpsSignalSearchKey);

		// Builds one label per entry value, so the entries array keeps the same length as the
		// values.
		CharSequence[] newEntries = new CharSequence[listPreference.getEntryValues().length];
		int i = 0;
		for (CharSequence value : listPreference.getEntryValues())
		{
			// The first label is always the no-inform string, whatever its value. Every other
			// value is parsed, integer-divided by 1000 and put into the format string, so "2500"
			// gives 2. A non-numeric value after the first throws NumberFormatException.
			if (i == 0)
			{
				newEntries[i] = getString(R.string.s_voicesett_dlg_noinform);
				++i;
			}
			else
			{
				String entry = String.format(getString(R.string.aam_settings_sound_active_command_gps_signal_search_entries), Integer.parseInt(value.toString()) / 1000);
				newEntries[i] = entry;
				++i;
			}
		}
		// Only the shown labels are replaced; the entry values stay as loaded.
		listPreference.setEntries(newEntries);
	}

	public final void handleMode(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		// valueOf needs the stored value to be the exact name of an ActiveCommandMode constant and
		// throws IllegalArgumentException otherwise.
		ActiveCommandMode mode = ActiveCommandMode.valueOf(listPreference.getValue());
		ModeCommand command = new ModeCommand(mode.getCode(), mode.isVisible());
		EventBus2.getInstance().post(command);
	}

	public final void handleNone(Preference preference)
	{
	}

	/**
	 * The five toggle handlers differ only in the command class; each one casts to
	 * CheckBoxPreference and sends isChecked.
	 */
	public final void handleToggleOne(Preference preference)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		ToggleOneCommand command = new ToggleOneCommand(checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	public final void handleToggleTwo(Preference preference)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		ToggleTwoCommand command = new ToggleTwoCommand(checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	public final void handleToggleThree(Preference preference)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		ToggleThreeCommand command = new ToggleThreeCommand(checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	public final void handleToggleFour(Preference preference)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		ToggleFourCommand command = new ToggleFourCommand(checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	public final void handleToggleFive(Preference preference)
	{
		CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
		ToggleFiveCommand command = new ToggleFiveCommand(checkboxPreference.isChecked());
		EventBus2.getInstance().post(command);
	}

	/**
	 * The three integer handlers each parse the list value with Integer.parseInt and send it in
	 * their own command class.
	 */
	public final void handleIntOne(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		IntOneCommand command = new IntOneCommand(Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	public final void handleIntTwo(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		IntTwoCommand command = new IntTwoCommand(Integer.parseInt(listPreference.getValue()));
		EventBus2.getInstance().post(command);
	}

	public final void handleIntThree(Preference preference)
	{
		ListPreference listPreference = (ListPreference) preference;
		IntThreeCommand command = new IntThreeCommand(Integer.parseInt(listPreference.getValue()));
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
		return "Sound Active Commands Preference";
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public Set<String> getIgnoredTitles()
	{
		// Returns null unless the brand is Goovi or WizzRoad. Otherwise it returns a set holding
		// only the welcome entry.
		Set<String> welcomeInfo = null;
		if (BrandConfig.isGooviBrand() || BrandConfig.isWizzRoadBrand())
		{
			welcomeInfo = new TreeSet<String>();
			welcomeInfo.add(getString(R.string.settings_sound_active_command_welcome));
		}
		return welcomeInfo;
	}
}
