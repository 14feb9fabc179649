package pl.galnovex.common.jni;

import java.io.Serializable;
import java.util.Map;

/**
 * One place found by the voice / online search server, as the engine takes it to make a road
 * point (Automapa getSegmentRoadPointInfoForServerData): its kind (type), position and bounds,
 * address parts, POI category, and the route point it is meant for (requestedPosition,
 * shouldOverride, placeType; -1 for none).
 */
public class VoiceSearchServerData implements Serializable {

    public static final String TYPE_CITY = "city";
    public static final String TYPE_STREET = "street";
    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_POI = "poi";
    public static final String TYPE_ALL_CITIES = "allcities";
    public static final String TYPE_NEAR_PLACES = "nearplaces";
    public static final String TYPE_STATIC = "static";
    public static final String TYPE_MORE = "more";

    public String type = "";
    public double latitude;
    public double longitude;
    public double boundsLeftUpLatitude;
    public double boundsLeftUpLongitude;
    public double boundsRightDownLatitude;
    public double boundsRightDownLongitude;
    public String adminProvince = "";
    public String adminDistrict = "";
    public String adminCommunity = "";
    public String adminCounty = "";
    public String name = "";
    public String country = "";
    public String city = "";
    public String street = "";
    public String address = "";
    public String[] postcode = new String[]{};
    public int placeClass;
    public int category;
    public int externalId;
    public int requestedPosition = -1;
    public boolean shouldOverride;
    public int placeType = -1;
    public boolean roadPoiWarning;

    /**
     * The place a Flutter search screen sent (keys named as the fields); null when it carries no
     * position.
     */
    public static VoiceSearchServerData fromFlutterParams(Map<String, Object> params) {
        if (!(params.get("latitude") instanceof Number) || !(params.get("longitude") instanceof Number)) {
            return null;
        }
        VoiceSearchServerData data = new VoiceSearchServerData();
        data.latitude = ((Number) params.get("latitude")).doubleValue();
        data.longitude = ((Number) params.get("longitude")).doubleValue();
        data.type = text(params, "type");
        data.name = text(params, "name");
        data.country = text(params, "country");
        data.city = text(params, "city");
        data.street = text(params, "street");
        data.address = text(params, "address");
        if (params.get("category") instanceof Number) {
            data.category = ((Number) params.get("category")).intValue();
        }
        if (params.get("roadPoiWarning") instanceof Boolean) {
            data.roadPoiWarning = (Boolean) params.get("roadPoiWarning");
        }
        return data;
    }

    private static String text(Map<String, Object> params, String key) {
        Object value = params.get(key);
        return value != null ? value.toString() : "";
    }

    public boolean isCity() {
        return TYPE_CITY.equals(type);
    }

    public boolean isStreet() {
        return TYPE_STREET.equals(type);
    }

    public boolean isAddress() {
        return TYPE_ADDRESS.equals(type);
    }

    public boolean isPoi() {
        return TYPE_POI.equals(type);
    }

    public boolean isAllCities() {
        return TYPE_ALL_CITIES.equals(type);
    }

    public boolean isNearPlaces() {
        return TYPE_NEAR_PLACES.equals(type);
    }

    /** A fixed entry of the result list, not a place. */
    public boolean isStatic() {
        return TYPE_STATIC.equals(type);
    }

    /** The entry that asks the server for more results. */
    public boolean shouldQueryForMore() {
        return TYPE_MORE.equals(type);
    }
}
