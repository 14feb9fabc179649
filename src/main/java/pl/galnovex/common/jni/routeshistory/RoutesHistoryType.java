/*
 * Maps each kind of route-history entry to a fixed integer id and a menu icon, and turns stored
 * ids back into constants. Every constant overrides the three abstract methods itself, and
 * getDrawable always resolves that constant's own getResourseId through
 * AppBase.getDrawableFromResources, so changing an icon only needs the resource id edited. fromId
 * is the way back from an integer, falling back to UNK for anything unmatched.
 */
package pl.galnovex.common.jni.routeshistory;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum RoutesHistoryType {
	/**
	 * The ids are written out explicitly rather than taken from ordinal(), so reordering constants
	 * does not change them. fromId relies on each id being unique: with a duplicate, the first
	 * declared constant would win.
	 */
	TARGEO {
		@Override
		public int getId() {
			return 0;
		}
		
		@Override
		public int getResourseId() {
			return R.drawable.ic_menu_targeo;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	/**
	 * Shares the Targeo icon with TARGEO and the three TARGEO_SERVICE constants; the other five
	 * constants use the street icon.
	 */
	ROUTE_FROM_TARGEO {
		@Override
		public int getId() {
			return 1;
		}
		
		@Override
		public int getResourseId() {
			return R.drawable.ic_menu_targeo;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	ACCOUNT {
		@Override
		public int getId() {
			return 2;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_street;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	INAPP_CREATED {
		@Override
		public int getId() {
			return 3;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_street;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	LOADED {
		@Override
		public int getId() {
			return 4;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_street;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	UNK {
		@Override
		public int getId() {
			return 5;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_street;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	UNK_FOUND {
		@Override
		public int getId() {
			return 6;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_street;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	TARGEO_SERVICE {
		@Override
		public int getId() {
			return 7;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_menu_targeo;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	TARGEO_SERVICE_LOGOUT {
		@Override
		public int getId() {
			return 8;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_menu_targeo;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	},
	
	TARGEO_SERVICE_REFRESH {
		@Override
		public int getId() {
			return 9;
		}

		@Override
		public int getResourseId() {
			return R.drawable.ic_menu_targeo;
		}

		@Override
		public Drawable getDrawable() {
			return AppBase.getDrawableFromResources(getResourseId());
		}
	};
	
	public abstract int getId();

	public abstract int getResourseId();
	public abstract Drawable getDrawable();
	
	/**
	 * Linear scan over values(), which builds a new array on each call; with ten constants this is
	 * cheap. For example fromId(7) returns TARGEO_SERVICE, while fromId(-1) or fromId(10) returns
	 * UNK, which is also what id 5 maps to, so callers cannot tell an unknown id from a stored
	 * UNK.
	 */
	public static RoutesHistoryType fromId(int id) {
		for (RoutesHistoryType item : RoutesHistoryType.values()) {
			if (item.getId() == id) {
				return item;
			}
		}
		return UNK;
	}
}
