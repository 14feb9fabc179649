package pl.galnovex.common.jni;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
* Enum for errors
*/
public enum LoadError {
	/**
	 * describe() returns a string resource id; 0 means the constant has no message of its own.
	 */
	NO_ERROR{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	CANT_ACCESS_MAP_DATA{
		@Override
		public int describe()
		{
			return R.string.s_cannot_open_map;
		}
	},
	CANT_OPEN_METRIC_FILE{
		@Override
		public int describe()
		{
			return R.string.s_cannot_open_map_metric;
		}
	},
	CANT_OPEN_WAYS_FILE{
		@Override
		public int describe()
		{
			return R.string.s_cannot_open_ways;
		}
	},
	CANT_OPEN_BASIC_FILE{
		@Override
		public int describe()
		{
			return R.string.s_cannot_open_basic;
		}
	},
	UNKNOWN_PROBLEM{
		@Override
		public int describe()
		{
			return R.string.am_config_error_during_maps_setting;
		}
	},
	INCORRECT_VERSION{
		@Override
		public int describe()
		{
			return R.string.s_incorrect_map_version;
		}
	},
	MEMORY_PROBLEM{
		@Override
		public  int describe()
		{
			return R.string.s_map_error;
		}
	},
	CANT_OPEN_MAPPARAMS_FILE{
		@Override
		public int describe()
		{
			// The same missing file gets a different message in the online version than in the
			// offline one.
			if (AppBase.isOnlineVersion())
				return R.string.for_map_download_turn_on_internet;
			else
				return R.string.s_incorrect_map_integrity;
		}
	},
	AAM_LICENCE_IS_EXPIRED{
		@Override
		public int describe()
		{
			return R.string.s_mapregister_dlg_err_expired_license;
		}
	},
	AAM_NO_SDCARD{
		@Override
		public int describe()
		{
			return R.string.am_no_external_storage;
		}
	},
	AAM_NO_AUTOMAPA_EXTERNAL_DIR{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_REMOVE_DISK_WITH_MAIN_DIR{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_REMOVE_DISK_WITH_MAP_DIR{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_NO_AUTOMAPA_CURRENT_MAP_DIR_EMPTY_MAP_LOCATION{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_NO_AUTOMAPA_CURRENT_MAP_DIR{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_DOWNLOAD_IN_PROGRESS{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_DOWNLOAD_APP_TO_UPDATE{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_RUN_WELCOME{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_RUN_MAP_CLOUD_LOG_IN{
		@Override
		public int describe()
		{
			return 0;
		}
	},
	AAM_WIFI_ONOFF_FAILED{
		@Override
		public int describe()
		{
			return 0;
		}
	};

	/**
	 * Callers must check for 0 before using the result as a resource id, because 0 is never a
	 * valid Android resource id.
	 */
	public abstract int describe();

	/**
	 * True only for the map data errors from CANT_ACCESS_MAP_DATA through MEMORY_PROBLEM, plus
	 * CANT_OPEN_MAPPARAMS_FILE. NO_ERROR and every AAM_ constant return false, so a new map file
	 * error must be added here too.
	 */
	public boolean isInternalLoadError()
	{
		if (this.equals(CANT_ACCESS_MAP_DATA))
			return true;

		if (this.equals(CANT_OPEN_METRIC_FILE))
			return true;

		if (this.equals(CANT_OPEN_WAYS_FILE))
			return true;

		if (this.equals(CANT_OPEN_BASIC_FILE))
			return true;

		if (this.equals(UNKNOWN_PROBLEM))
			return true;

		if (this.equals(INCORRECT_VERSION))
			return true;

		if (this.equals(MEMORY_PROBLEM))
			return true;

		if (this.equals(CANT_OPEN_MAPPARAMS_FILE))
			return true;

		return false;
	}
}
