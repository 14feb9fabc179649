/*
 * Converts the native city class codes to CityType constants and to the city icon for each class.
 * byNativeCode searches the constants for a matching nativeTypeRepresentation, and iconIdFor
 * chains that lookup with getImageResourceId. The codes are 0 to 2 and 7 to 16; from VILLAGE (10)
 * to LAST (16) every class shares city5.
 */
package pl.galnovex.common.jni.route;

import pl.galnovex.automapa.R;

public enum CityType {

	CAPITAL {
		@Override public int nativeTypeRepresentation() {
			return 0;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city0;
		}
	}, CITY {
		@Override public int nativeTypeRepresentation() {
			return 1;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city1;
		}
	}, PROVINCE {
		@Override public int nativeTypeRepresentation() {
			return 2;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city6;
		}
	}, REGION {
		@Override public int nativeTypeRepresentation() {
			return 7;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city2;
		}
	}, COMMUNITY {
		@Override public int nativeTypeRepresentation() {
			return 8;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city3;
		}
	}, DISTRICT {
		@Override public int nativeTypeRepresentation() {
			return 9;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city4;
		}
	}, VILLAGE {
		@Override public int nativeTypeRepresentation() {
			return 10;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, CLASS_11 {
		@Override public int nativeTypeRepresentation() {
			return 11;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, SETTLEMENT {
		@Override public int nativeTypeRepresentation() {
			return 12;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, CLASS_13 {
		@Override public int nativeTypeRepresentation() {
			return 13;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, CLASS_14 {
		@Override public int nativeTypeRepresentation() {
			return 14;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, CLASS_15 {
		@Override public int nativeTypeRepresentation() {
			return 15;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	}, LAST {
		@Override public int nativeTypeRepresentation() {
			return 16;
		}

		@Override public int getImageResourceId() {
			return R.drawable.city5;
		}
	};

	/**
	 * Linear search over values(). Codes 3 to 6 match no constant, so byNativeCode(4) throws
	 * IllegalArgumentException; no null or default is returned.
	 */
	public static CityType byNativeCode( final int nativeType ) {
		for ( CityType type : values() ) {
			if ( type.nativeTypeRepresentation() == nativeType ) {
				return type;
			}
		}

		throw new IllegalArgumentException( "Wrong native city type: " + nativeType + " provided!" );
	}

	abstract public int getImageResourceId();

	public abstract int nativeTypeRepresentation();

	/**
	 * Example: iconIdFor(8) finds COMMUNITY and returns city3. An unknown code throws from
	 * byNativeCode, so callers must pass only the listed codes.
	 */
	public static int iconIdFor( int nativeCityType ) {
		final CityType type = byNativeCode( nativeCityType );
		return type.getImageResourceId();
	}
}
