/*
 * Lists the results of loading map data and related application states, each turning itself into a
 * string resource id through describe() for the message shown to the user. The constants that end
 * with the AAM_WIFI_ONOFF_FAILED group, together with NO_ERROR, return 0, meaning no message text.
 * Many failures share one message, so describe() cannot tell them apart and callers must keep the
 * constant itself when they need the exact cause. isInternalLoadError picks out the eight local
 * map-file and data failures listed first after NO_ERROR.
 */
package pl.galnovex.common.jni;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
* Enum for errors
*/
public enum LoadError {
	NO_ERROR{
		@Override
		public int describe()
		{
			// Zero is not a valid Android resource id, so callers must check for it before looking
			// up text.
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
			// The choice is made on every call, so the message follows whatever
			// AppBase.isOnlineVersion() returns at that moment.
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
			// The AAM_ and AMM_ states from here through AAM_INSTALL_MAP carry no message; they
			// return 0 like NO_ERROR.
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
	AMM_BEFORE_LOAD{
		@Override
		public int describe() { return 0; }
	},
	AAM_LOADING{
		@Override
		public int describe() { return 0; }
	},
	AAM_FIRST_SCREEN{
		@Override
		public int describe() { return 0; }
	},
	AAM_INSTALL_MAP{
		@Override
		public int describe() { return 0; }
	},
	CANT_OPEN_ADMIN_FILE{
		// These three file and area failures reuse the same message as CANT_ACCESS_MAP_DATA.
		@Override
		public int describe() { return R.string.s_cannot_open_map; }
	},
	CANT_OPEN_AMM_FILE{
		@Override
		public int describe() { return R.string.s_cannot_open_map; }
	},
	CANT_ACCESS_MAP_RESERVED_AREA{
		@Override
		public int describe() { return R.string.s_cannot_open_map; }
	},
	UNKNOWN_INTERNAL_ERROR{
		// The same internal-error message is also returned by both INIT_SESSION_INTERNAL_ERROR
		// constants.
		@Override
		public int describe() { return R.string.s_map_server_internal_error; }
	},
	STATUS_OFFLINE{
		@Override
		public int describe() { return R.string.s_am_no_internet_connection; }
	},
	MAP_MOVE_FAILED{
		@Override
		public int describe() { return R.string.s_map_server_map_move_failed; }
	},
	SESSION_INIT_ERROR{
		@Override
		public int describe() { return R.string.s_map_server_hello_request_failed; }
	},
	INCORRECT_MAP_VERSION_IN_REINIT{
		// Both reinit and unsupported-map cases reuse the message of INCORRECT_VERSION.
		@Override
		public int describe() { return R.string.s_incorrect_map_version; }
	},
	USING_UNSUPPORTED_MAP{
		@Override
		public int describe() { return R.string.s_incorrect_map_version; }
	},
	WRONG_MAP_VERSION_REQUESTED{
		@Override
		public int describe() { return R.string.s_map_server_wrong_map_version_requested; }
	},
	WRONG_MAP_VERSION_RETURNED{
		@Override
		public int describe() { return R.string.s_map_server_wrong_map_version_returned; }
	},
	WRONG_LICENSE{
		@Override
		public int describe() { return R.string.s_map_server_wrong_license; }
	},
	INVALID_LICENSE{
		@Override
		public int describe() { return R.string.s_map_server_invalid_license; }
	},
	INIT_SESSION_INTERNAL_ERROR_1{
		@Override
		public int describe() { return R.string.s_map_server_internal_error; }
	},
	INIT_SESSION_INTERNAL_ERROR_2{
		@Override
		public int describe() { return R.string.s_map_server_internal_error; }
	},
	HELLO_RESPONSE_INVALID{
		@Override
		public int describe() { return R.string.s_map_server_hello_response_invalid; }
	},
	CANNOT_REACH_MAP_SERVER{
		// The server and load-balancer reachability failures, five constants in all, map to a
		// single "server unreachable" message.
		@Override
		public int describe() { return R.string.s_mapregister_dlg_err_server_unreachable; }
	},
	NO_USABLE_SERVERS_FROM_LOAD_BALANCER{
		@Override
		public int describe() { return R.string.s_mapregister_dlg_err_server_unreachable; }
	},
	NO_SERVERS_FROM_LOAD_BALANCER{
		@Override
		public int describe() { return R.string.s_mapregister_dlg_err_server_unreachable; }
	},
	CANNOT_REACH_LOAD_BALANCER{
		@Override
		public int describe() { return R.string.s_mapregister_dlg_err_server_unreachable; }
	},
	UNKNOWN_LOAD_BALANCER_ERROR{
		@Override
		public int describe() { return R.string.s_mapregister_dlg_err_server_unreachable; }
	},
	INVALID_MAP_INFO_IN_OFFLINE_INIT{
		// Shares its integrity message with the offline branch of CANT_OPEN_MAPPARAMS_FILE.
		@Override
		public int describe() { return R.string.s_incorrect_map_integrity; }
	},
	UNKNOWN_ERROR_IN_OFFLINE_INIT{
		// Same message as MEMORY_PROBLEM.
		@Override
		public int describe() { return R.string.s_map_error; }
	},
	NOT_ENOUGH_STORAGE_SPACE{
		@Override
		public int describe() { return R.string.am_config_configuration_storage_need_free_space; }
	},
	AAM_WIFI_ONOFF_FAILED{
		@Override
		public int describe()
		{
			return 0;
		}
	};

	/**
	 * Abstract, so every constant must supply its own body; a new constant without one does not
	 * compile.
	 */
	public abstract int describe();

	/**
	 * Returns true only for the eight constants from CANT_ACCESS_MAP_DATA through
	 * CANT_OPEN_MAPPARAMS_FILE. Later file errors such as CANT_OPEN_ADMIN_FILE return false even
	 * though they share a message with this group. For enum constants, equals compares identity.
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
