/*
 * Static helpers that compare street, city and house values from native code with values shown in
 * the UI, measure the distance between two coordinates, and clean a native street name for
 * display. It also declares one native call that returns a place summary by index.
 */
package pl.galnovex.common.jni;

import android.location.Location;
import android.text.TextUtils;

import pl.galnovex.common.util.PrefKeys;

public class AmAddressResolver {

    private static final String LOG_TAG = PrefKeys.classTag(AmAddressResolver.class);

    /**
     * The last space-separated word of streetName must equal cityName; then an empty block accepts
     * any house number, otherwise houseNumber must equal block exactly, e.g. ("Long Street Town",
     * "Town", "5", "") gives true.
     */
    public static boolean addressContainsGivenNumber(String streetName, String cityName, String houseNumber, String block) {
        String[] fields = streetName.split(" ");
        if (fields[fields.length - 1].trim().equals(cityName)) {
            if (TextUtils.isEmpty(block)) {
                return true;
            } else if (houseNumber.equals(block)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Location.distanceTo returns metres; the provider strings only label the two objects.
     */
    public static float calculateDistanceBetweenTwoGeoPoints(double firstLat, double firstLon, double secondLat, double secondLon) {
        Location firstLocation = new Location("first");
        firstLocation.setLatitude(firstLat);
        firstLocation.setLongitude(firstLon);

        Location secondLocation = new Location("second");
        secondLocation.setLatitude(secondLat);
        secondLocation.setLongitude(secondLon);

        return firstLocation.distanceTo(secondLocation);
    }

    /**
     * Only the native string has hyphens turned into spaces, so "A-B" matches a UI value of "A B"
     * but "A B" does not match "A-B".
     */
    public static boolean compareTwoStrings(String stringFromJNI, String stringFromUI) {
        if (stringFromJNI.equals(stringFromUI)) {
            return true;
        }
        if (stringFromJNI.replaceAll("-", " ").equals(stringFromUI)) {
            return true;
        }
        return false;
    }

    /**
     * Cuts at the first apostrophe, then at the last comma, then drops everything up to the first
     * ')' when a '(' is present, and finally turns hyphens into spaces; "(ul.) Long-Lane, Town"
     * becomes " Long Lane", keeping the leading space.
     */
    public static String extractStreetNameFrom(String stringFromJNI) {
        int indexApostrof = stringFromJNI.indexOf("'");
        if (indexApostrof != -1) {
            stringFromJNI = stringFromJNI.substring(0, indexApostrof);
        }
        //remove city from name
        int indexComma = stringFromJNI.lastIndexOf(",");
        if (indexComma != -1) {
            stringFromJNI = stringFromJNI.substring(0, indexComma);
        }

        //remove prefixes from name
        int indexBracketClose = stringFromJNI.indexOf(')');
        if (stringFromJNI.contains("(") && indexBracketClose != -1) {
            stringFromJNI = stringFromJNI.substring(indexBracketClose + 1);
        }
        return stringFromJNI.replaceAll("-", " ");
    }

    public static native PlaceSelectionSummaryData resolveAddressAtGivenIndex(int index);
}
