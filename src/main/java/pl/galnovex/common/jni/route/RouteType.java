/*
 * Represents the route calculation types and converts them between three forms: native integer
 * codes 0 to 7, names for the Flutter route screen, and Android resources. getRoadTypeByNativeId
 * turns a native code into a constant, and nativeRouteType goes the other way. Each constant also
 * supplies an icon, a localized description built by createRouteTypeDescribe, and an analytics
 * string. Localized text comes from AppBase.getStringByResId, while analytics strings come from
 * AppResources.getString.
 */
package pl.galnovex.common.jni.route;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.AppResources;

public enum RouteType {

	QUICK {
		@Override public int nativeRouteType() {
			return 0;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_fast_track ) );
		}

		// The analytics string is read from resources like the other text, not from the constant
		// name, so renaming a constant does not change what analytics receives.
		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_quick );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_quick;
		}

	}, OPTIMAL {
		@Override public int nativeRouteType() {
			return 1;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_optimal_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_optimal );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_optimal;
		}

	}, SHORT {
		@Override public int nativeRouteType() {
			return 2;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_short_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_short );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_short;
		}

	}, _4x4 {
		@Override public int nativeRouteType() {
			return 3;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_off_road_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_4x4 );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_4x4;
		}

	}, CROSSCOUNTRY {
		@Override public int nativeRouteType() {
			return 4;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_cross_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_crosscountry );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_cross;
		}

	}, WALK {
		@Override public int nativeRouteType() {
			return 5;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_walk_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_walk );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_pedestrian;
		}

	}, EASY {
		@Override public int nativeRouteType() {
			return 6;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_easy_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_easy );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_easy;
		}

	}, SOFT {
		@Override public int nativeRouteType() {
			return 7;
		}

		@Override public String describe() {
			return createRouteTypeDescribe( AppBase.getStringByResId( R.string.s_m_map_road_soft_track ) );
		}

		@Override public String toAnalyticString() {
			return AppResources.getString( R.string.analytics_route_type_soft );
		}

		@Override public int iconResId() {
			return R.drawable.ic_route_safe;
		}

	};

	/**
	 * Unlike the other native lookups in this package, an unmatched code here throws
	 * IllegalStateException, for example getRoadTypeByNativeId(8). Callers catching
	 * IllegalArgumentException will not catch it.
	 */
	public static RouteType getRoadTypeByNativeId( final int roadTypeId ) {
		for ( RouteType routeType : values() ) {
			if ( routeType.nativeRouteType() == roadTypeId ) {
				return routeType;
			}
		}

		throw new IllegalStateException( "Mapping between native route type: " + roadTypeId +
				" and its representation in Java enum not found!" );
	}

	/**
	 * Name of the type on the Flutter route screen; RouteChannel.parseRouteType maps it back.
	 */
	public String flutterName() {
		// The Flutter names do not follow the constant names: _4x4 becomes "dirt", WALK
		// "pedestrian" and SOFT "safe". QUICK has no case and falls to the default, so any new
		// constant would also be reported as "quick" until it gets its own case.
		switch ( this ) {
			case OPTIMAL: return "optimal";
			case SHORT: return "short";
			case _4x4: return "dirt";
			case CROSSCOUNTRY: return "cross";
			case WALK: return "pedestrian";
			case EASY: return "easy";
			case SOFT: return "safe";
			default: return "quick";
		}
	}

	public abstract int iconResId();

	/**
	 * Method produces human readable info about route type
	 *
	 * @return human readable info about route type
	 */
	public abstract String describe();

	/**
	 * Method produces string representation needed by analytics
	 *
	 * @return string representation of route type for analytics
	 */
	public abstract String toAnalyticString();

	/**
	 * Method translate java side route type to native side counterpart
	 *
	 * @return Integer representation acceptable by native code
	 */
	public abstract int nativeRouteType();

	/**
	 * Prefixes the localized road word and a space to the type name. For SHORT the result is the
	 * s_m_road string, a space, then the s_m_map_road_short_track string. The word order is fixed
	 * here whatever the locale.
	 */
	public String createRouteTypeDescribe( final String routeType ) {
		return AppBase.getStringByResId( R.string.s_m_road ) + " " + routeType;
	}
}
