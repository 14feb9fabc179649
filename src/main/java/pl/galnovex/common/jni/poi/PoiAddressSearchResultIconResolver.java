package pl.galnovex.common.jni.poi;

import pl.galnovex.common.jni.route.CityType;
import pl.galnovex.common.jni.route.StreetType;

/**
 * Picks the list icon of an address search result. Cities take the icon of their native city
 * type; streets and street numbers the street icon; other results have none (-1).
 */
public class PoiAddressSearchResultIconResolver {

    private static final int RESULT_TYPE_CITY = 0;
    private static final int RESULT_TYPE_STREET = 1;
    private static final int RESULT_TYPE_STREET_NUMBER = 2;

    public int getIconIdForGivenSearchResultType(int placeType, int resultType) {
        switch (resultType) {
            case RESULT_TYPE_CITY:
                return CityType.iconIdFor(placeType);
            case RESULT_TYPE_STREET:
            case RESULT_TYPE_STREET_NUMBER:
                return StreetType.NORMAL.getImageResourceId();
            default:
                return -1;
        }
    }
}
