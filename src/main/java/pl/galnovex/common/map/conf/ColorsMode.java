/*
 * Chooses the map colour scheme for day or night and supplies the scheme file path, label text
 * colour and fog colour for it. DAY and NIGHT read a file name from the default SharedPreferences
 * and check it against the settings_map_color_file_names array via getValidColorFile. They then
 * prepend AppSettings2.getColorDirectory(). DEFAULT forwards every call to DAY, and
 * translateFromName turns a stored name back into a constant.
 */
package pl.galnovex.common.map.conf;

import unnamed.AppSettings2;

import android.preference.PreferenceManager;

import pl.galnovex.common.settings.SettingsValues;
import android.content.SharedPreferences;
import android.graphics.Color;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;


public enum ColorsMode {
	DAY {
		@Override
		public String getFile() {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());

			// The preference is read on every call, so a changed setting is picked up the next
			// time getFile runs.
			String file = pref.getString(SettingsValues.MapSettings.mapColorsDayKey, SettingsValues.MapSettings.mapColorsDayDefault);
			file = getValidColorFile(file, SettingsValues.MapSettings.mapColorsDayDefault);

			return AppSettings2.getColorDirectory() + file;
		}

		@Override
		public int getTextColor() {
			return Color.WHITE;
		}
		
		@Override
		public int getFogColor() {
			return getDayFogColor();
		}
	},
	NIGHT {
		@Override
		public String getFile() {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());

			String file = pref.getString(SettingsValues.MapSettings.mapColorsNightKey, SettingsValues.MapSettings.mapColorsNightDefault);
			file = getValidColorFile(file, SettingsValues.MapSettings.mapColorsNightDefault);

			return AppSettings2.getColorDirectory() + file;
		}

		@Override
		public int getTextColor() {
			return Color.parseColor("#B0B8C8");
		}
		
		@Override
		public int getFogColor() {
			return getNightFogColor();
		}
	},
	DEFAULT {
		@Override
		public String getFile() {
			return DAY.getFile();
		}

		@Override
		public int getTextColor() {
			return DAY.getTextColor();
		}
		
		@Override
		public int getFogColor() {
			return DAY.getFogColor();
		}
	};

    /**
     * Colours are in #AARRGGBB form: alpha 0x66 is 102 of 255, about 40% opacity, so day fog is
     * translucent white and night fog translucent black.
     */
    private static int getDayFogColor() {
        return Color.parseColor("#66ffffff");
    }

    private static int getNightFogColor() {
        return Color.parseColor("#66000000");
    }

	public abstract String getFile();

	public abstract int getTextColor();

	public abstract int getFogColor();

	public String getCodeName() {
		return toString();
	}

	/**
	 * Matches the exact, case-sensitive enum name, so "night" falls back to DEFAULT. name must not
	 * be null because equals is called on it.
	 */
	public static ColorsMode translateFromName(String name) {
		for (ColorsMode mode : ColorsMode.values()) {
			if (name.equals(mode.toString())) {
				return mode;
			}
		}
		return DEFAULT;
	}
	
	/**
	 * Accepts a file when its lower-cased name starts with any lower-cased array entry. For
	 * example, an entry "abc" lets "ABC_v2.col" through but rejects "xabc", which then becomes
	 * defaultFile.
	 */
	private static String getValidColorFile(String file, String defaultFile) {
		boolean isValid = false;
		for (String name : AppBase.getAppCtx().getResources().getStringArray(R.array.settings_map_color_file_names)) {
			if (file.toLowerCase().startsWith(name.toLowerCase())) {
				isValid = true;
				break;
			}
		}
		if (false == isValid) { 
			// jeśli nazwa pliku kolorów nie jest na liście znanych plików, to ładuj domyślny:
			file = defaultFile;
		}
		return file;
	}
}
