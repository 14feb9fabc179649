/*
 * Maps each POI lookup range to the integer code that native code expects, 4 to 9, returned by
 * nativeType.
 */
package pl.galnovex.common.jni.poi;

/**
 * No reverse lookup exists here, so an incoming code is not checked against these values.
 */
public enum POILookupRange {

	NEAR_NAVIGATION_POINT_CLOSE {
		@Override public int nativeType() {
			return 4;
		}
	}, NEAR_NAVIGATION_POINT_FAR {
		@Override public int nativeType() {
			return 5;
		}
	}, ON_ROUTE_CLOSEST {
		@Override public int nativeType() {
			return 6;
		}
	}, ON_ROUTE_WHOLE {
		@Override public int nativeType() {
			return 7;
		}
	}, ON_ROUTE_NEAR_END {
		@Override public int nativeType() {
			return 8;
		}
	}, NEAR_ADDRESS {
		@Override public int nativeType() {
			return 9;
		}
	};

	public abstract int nativeType();

}
