/*
 * Maps each POI show action to its native integer code, 1 to 3, returned by nativeType.
 */
package pl.galnovex.common.jni.poi;

public enum POIShowAction {

	NEAR_NAVIGATION_POINT_LOOKUP_SELECTED {
		@Override public int nativeType() {
			return 1;
		}
	}, NEAR_ADDRESS_LOOKUP_SELECTED {
		@Override public int nativeType() {
			return 2;
		}
	}, ON_ROUTE_LOOKUP_SELECTED {
		@Override public int nativeType() {
			return 3;
		}
	};

	public abstract int nativeType();


}
