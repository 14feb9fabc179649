/*
 * Maps stored string codes to JNI Accept values and converts between integer arrays and
 * comma-separated preference strings. loadFromPreferences reads a string from the default shared
 * preferences and returns the first constant whose code equals it exactly. join and readAcceptList
 * are counterparts: join writes every integer followed by a comma, and readAcceptList drops one
 * trailing comma before splitting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.jni.route.Accept;
import pl.galnovex.common.settings.SettingsValues;

public enum AcceptMode {
    ACCEPT("ACCEPT", Accept.ACCEPT),
    ASK("ASK", Accept.ASK),
    SKIP("SKIP", Accept.SKIP),
    DONTCHANGE("DONTCHANGE", Accept.DONTCHANGE);
    
    private final String comparisonCode;
    private final Accept jniType;

    AcceptMode(String comparisonCode, Accept jniType) {
        this.comparisonCode = comparisonCode;
        this.jniType = jniType;
    }

    /**
     * Every element gets a trailing comma, so {3, 7} gives "3,7,", and an empty array yields
     * nothing at all; readAcceptList strips that last comma again.
     */
    public static String join(int[] array) {
        StringBuilder builder = new StringBuilder();
        for (int i : array) {
            builder.append(i);
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Returns a fresh array on each call, in declaration order.
     */
    public static AcceptMode[] getAll() {
        return new AcceptMode[]{ACCEPT, ASK, SKIP, DONTCHANGE};
    }

    /**
     * Matching is exact and case-sensitive. Returns null when the stored value, or the default if
     * the key is absent, equals no code, which includes the case where both are null.
     */
    public static AcceptMode loadFromPreferences(Context context, String key, String defaultValue) {
        String accpet = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);

        for (AcceptMode acceptMode : values()) {
            if (acceptMode.matches(accpet)) {
                return acceptMode;
            }
        }

        return null;
    }

    public static int[] readAcceptList(Context context) {
        String acceptList = PreferenceManager.getDefaultSharedPreferences(context).getString(
                SettingsValues.VehicleSettings.routeParametersTollAvoidTollsCountriesKey,
                SettingsValues.VehicleSettings.routeParametersTollAvoidTollsCountriesDefault);
        // A missing or empty value yields an empty array instead of a parse attempt.
        if (TextUtils.isEmpty(acceptList)) {
            return new int[0];
        } else {
            // Only one trailing comma is removed, which undoes the one that join adds.
            if(acceptList.endsWith(",")) {
                acceptList = acceptList.substring(0, acceptList.length() -1 );
            }
            String[] acceptArray = acceptList.split(",");
            int[] result = new int[acceptArray.length];
            for (int i = 0; i < acceptArray.length; i++) {
                // Empty entries are left as 0, so "3,,7" gives {3, 0, 7}. A non-numeric entry
                // makes Integer.parseInt throw NumberFormatException.
                if(!TextUtils.isEmpty(acceptArray[i])) {
                    result[i] = Integer.parseInt(acceptArray[i]);
                }
            }

            return result;
        }
    }

    public Accept getJniType() {
        return jniType;
    }
    
    public boolean matches(String string){
        return comparisonCode.equals(string);
    }
}
