/*
 * Gives each kind of recent location an icon drawable id and loads that drawable. For every
 * constant except POI, getDrawable passes its own getResourseId to
 * AppBase.getDrawableFromResources, so the id alone decides the icon. Several constants share an
 * icon: HOME and WORK use ic_favorites_spec, and OTHER and STREET_NUMBER use ic_property. Each
 * PLACE_CENTER constant uses one of the city drawables.
 */
package pl.galnovex.common.jni.recentlocations;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum RecentLocationType {

	/**
	 * Explicitly added to favorites places
	 */
	FAVORITE {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_favorites;
		}
	},

	/**
	 * User left a mark on the map
	 */
	MAP {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_recent_locations;
		}
	},
	OTHER {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_property;
		}
	},
	/**
	 * Drivers home as set up by user
	 */
	HOME {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_favorites_spec;
		}
	},

	/**
	 * Place of work as set up by user
	 */
	WORK {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_favorites_spec;
		}
	},

	/**
	 * Place that user has searched by using whole street name
	 */
	WHOLE_STREET {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_street;
		}
	},

	/**
	 * Place that user has searched by using street number
	 */
	STREET_NUMBER {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_property;
		}
	},

	/**
	 * A PLACE_CENTER suffix is not the number of its drawable: PLACE_CENTER_2 uses city7 and
	 * PLACE_CENTER_7 uses city3. Read each mapping here rather than deriving it from the name.
	 */
	PLACE_CENTER_0 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city1;
		}
	},

	PLACE_CENTER_1 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city2;
		}
	},

	PLACE_CENTER_2 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city7;
		}
	},

	PLACE_CENTER_7 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city3;
		}
	},

	PLACE_CENTER_8 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city4;
		}
	},

	PLACE_CENTER_9 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city5;
		}
	},

	PLACE_CENTER_10 {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.city6;
		}
	},

	/**
	 * POI has no icon. getDrawable returns null and getResourseId returns 0, so code that shows
	 * these icons has to handle both values.
	 */
	POI {
		@Override public Drawable getDrawable() {
			return null;
		}

		@Override public int getResourseId() {
			return 0;
		}
	},

	CROSS {
		@Override public Drawable getDrawable() {
			return AppBase.getDrawableFromResources( getResourseId() );
		}

		@Override public int getResourseId() {
			return R.drawable.ic_cross;
		}
	};

	/**
	 * Abstract so that every constant, including one added later, must state its drawable
	 * explicitly.
	 */
	abstract public Drawable getDrawable();

	abstract public int getResourseId();


}
