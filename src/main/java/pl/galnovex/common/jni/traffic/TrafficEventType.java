/*
 * Lists the traffic event categories and gives each one an icon and a display name, both as
 * Android resource ids. getIconDrawable is shared by all constants and loads the icon through
 * AppBase.getDrawableFromResources using the constant's own getResourceId.
 */
package pl.galnovex.common.jni.traffic;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum TrafficEventType {
	ROAD_WORKS {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_1;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_roadworks;
		}
	},
	ACCIDENT {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_2;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_accident;
		}
	},
	CATASTROPHE {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_5;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_catastrophe;
		}
	},
	BLOCK {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_4;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_block;
		}
	},
	/**
	 * OTHER, TOLLS and SPEED_CAMERA all use traffic_3, so their icons look the same and only
	 * getName tells them apart.
	 */
	OTHER {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_3;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_others;
		}
	},
	TRAFFIC_JAM {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_6;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_traffic_jam;
		}
	},
	TOLLS {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_3;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_toll_change;
		}
	},
	SPEED_CAMERA {
		@Override
		public int getResourceId() {
			return R.drawable.traffic_3;
		}

		@Override
		public int getName() {
			return R.string.a_amtevent_speed_camera;
		}
	};

	public abstract int getResourceId();

	public Drawable getIconDrawable() {
		return AppBase.getDrawableFromResources(getResourceId());
	}

	/**
	 * Returns an R.string id, not text; callers must resolve it, for example with
	 * Context.getString, before showing it.
	 */
	public abstract int getName();
}
