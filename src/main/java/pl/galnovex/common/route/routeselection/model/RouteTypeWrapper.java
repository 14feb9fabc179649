/*
 * Lists the selectable route types. Each constant pairs a title string resource with its JNI
 * RouteType through its own override of getRouteType. The two getAllowed methods walk values() in
 * declaration order and apply the same filter, so their results line up index for index. WALK
 * drops out when the RoadTypeDeny denies walking, _4x4 drops out when it denies 4x4, and a null
 * RoadTypeDeny keeps all eight.
 */
package pl.galnovex.common.route.routeselection.model;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RouteType;

public enum RouteTypeWrapper {

	QUICK(R.string.s_m_map_road_fast_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.QUICK;
		}
	},

	OPTIMAL(R.string.s_m_map_road_optimal_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.OPTIMAL;
		}
	},

	EASY(R.string.s_m_map_road_easy_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.EASY;
		}
	},

	SOFT(R.string.s_m_map_road_soft_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.SOFT;
		}
	},

	SHORT(R.string.s_m_map_road_short_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.SHORT;
		}
	},

	WALK(R.string.s_m_map_road_walk_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.WALK;
		}
	},

	_4x4(R.string.s_m_map_road_off_road_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType._4x4;
		}
	},

	CROSSCOUNTRY(R.string.s_m_map_road_cross_track) {
		@Override
		public RouteType getRouteType() {
			return RouteType.CROSSCOUNTRY;
		}
	};

	private int titleRes;

	private RouteTypeWrapper(int titleRes) {
		this.titleRes = titleRes;
	}

	public static Integer[] getAllowedResourceIds(RoadTypeDeny roadTypeDeny) {
		RouteTypeWrapper[] values = RouteTypeWrapper.values();
		List<Integer> resIds = new ArrayList<Integer>();

		for (RouteTypeWrapper routeTypeWrapper : values) {
			// For example, a deny that forbids both walking and 4x4 leaves six titles: QUICK
			// through SHORT, then CROSSCOUNTRY.
			if (roadTypeDeny == null || (isWalkButtonNotNeeded(roadTypeDeny, routeTypeWrapper) && is4x4ButtonNotNeeded(roadTypeDeny, routeTypeWrapper))) {
				resIds.add(routeTypeWrapper.getTitleRes());
			}
		}
		Integer[] result = new Integer[resIds.size()];
		resIds.toArray(result);
		return result;
	}

	private static boolean is4x4ButtonNotNeeded(RoadTypeDeny roadTypeDeny, RouteTypeWrapper routeTypeWrapper) {
		// True for every constant except _4x4 when 4x4 is denied, so it works as a keep filter;
		// the walk check below works the same way.
		return !(routeTypeWrapper.equals(RouteTypeWrapper._4x4) && roadTypeDeny.is4x4Deny());
	}

	private static boolean isWalkButtonNotNeeded(RoadTypeDeny roadTypeDeny, RouteTypeWrapper routeTypeWrapper) {
		return !(routeTypeWrapper.equals(RouteTypeWrapper.WALK) && roadTypeDeny.isWalkDeny());
	}

	public int getTitleRes() {
		return titleRes;
	}

	/**
	 * Compares by identity over all constants in order. A routeType that no constant returns, null
	 * included, gives defaultValue.
	 */
	public static RouteTypeWrapper fromRouteType(RouteType routeType, RouteTypeWrapper defaultValue) {
		for (RouteTypeWrapper value : RouteTypeWrapper.values()) {
			if (value.getRouteType() == routeType) {
				return value;
			}
		}

		return defaultValue;
	}

	public abstract RouteType getRouteType();

	/**
	 * Same filter and order as getAllowedResourceIds, returning JNI types instead of titles.
	 */
	public static List<RouteType> getAllowedRouteTypes(RoadTypeDeny roadTypeDeny) {
		RouteTypeWrapper[] values = RouteTypeWrapper.values();
		List<RouteType> resIds = new ArrayList<RouteType>();

		for (RouteTypeWrapper routeTypeWrapper : values) {
			if (roadTypeDeny == null || (isWalkButtonNotNeeded(roadTypeDeny, routeTypeWrapper) && is4x4ButtonNotNeeded(roadTypeDeny, routeTypeWrapper))) {
				resIds.add(routeTypeWrapper.getRouteType());
			}
		}
		return resIds;
	}

}
