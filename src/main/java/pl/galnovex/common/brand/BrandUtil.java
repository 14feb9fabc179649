/*
 * Gives per-brand constants (package name, short code, display name, update prefix and a decoded
 * key) for the brand in AppBase.brand. Each getter reads AppBase.brand at call time, so results
 * follow whatever brand is set when it is called. Dev mode from FeatureFlags adds a suffix to the
 * package name and to the brand name only; the short code, update prefix and key are unaffected.
 */
package pl.galnovex.common.brand;

import java.util.EnumMap;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.AppBase.AppBrand;

import unnamed.FeatureFlags;
import unnamed.StringCodec;

public class BrandUtil {

    /**
     * Base package for each brand, before getPackageName adds the dev suffix.
     */
    public static final EnumMap<AppBrand, String> packageNames = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "pl.galnovex.automapa");
        put(AppBrand.AutoMapaBeta, "pl.galnovex.automapa.beta");
        put(AppBrand.Goovi, "pl.galnovex.goovi");
        put(AppBrand.WizzRoad, "pl.galnovex.wizzroad");

    }};

    /**
     * AutoMapa and AutoMapaBeta share one short code, so getShortCode cannot tell them apart.
     */
    public static final EnumMap<AppBrand, String> shortCodes = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "aAM");
        put(AppBrand.AutoMapaBeta, "aAM");
        put(AppBrand.Goovi, "aGV");
        put(AppBrand.WizzRoad, "aWR");
    }};

    public static final Map<AppBrand, String> brandNames = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "AutoMapa");
        put(AppBrand.AutoMapaBeta, "AutoMapaBeta");
        put(AppBrand.Goovi, "Goovi");
        put(AppBrand.WizzRoad, "WizzRoad");
    }};

    public static final Map<AppBrand, String> updatePrefixes = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "automapa_update_");
        put(AppBrand.AutoMapaBeta, "automapa_update_");
        put(AppBrand.Goovi, "goovi_update_");
        put(AppBrand.WizzRoad, "wizzroad_update_");
    }};

    /**
     * Stored in encoded form and read only by getKey, which passes the value through
     * StringCodec.decode. Both AutoMapa variants share one value.
     */
    public static final Map<AppBrand, String> encodedKeys = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "S394a0ZjfmInamxn");
        put(AppBrand.AutoMapaBeta, "S394a0ZjfmInamxn");
        put(AppBrand.Goovi, "TWVjcmIsYmpq");
        put(AppBrand.WizzRoad, "XWN2flltb2cnamxn");
    }};


    /**
     * True for both AutoMapa and its beta brand.
     */
    public static boolean isAutoMapa() {
        return isCurrentBrand(AppBrand.AutoMapa, AppBrand.AutoMapaBeta);
    }

    public static String getKey() {
        return StringCodec.decode(encodedKeys.get(AppBase.brand));
    }

    public static String withPackagePrefix(String suffix) {
        // No separator is added, so the suffix must start with its own dot if one is wanted.
        return getPackageName() + suffix;
    }

    /**
     * Dev builds append ".dev", e.g. pl.galnovex.goovi.dev. withPackagePrefix, qualifyWithPackage
     * and getIntentAction all inherit that suffix.
     */
    public static String getPackageName() {
        String packageName = packageNames.get(AppBase.brand);
        if (FeatureFlags.devMode) {
            packageName += ".dev";
        }
        return packageName;
    }

    public static String getBrandName() {
        String brandName = brandNames.get(AppBase.brand);
        // For example, this gives "Goovi-dev". The brand name uses a dash, while the package name
        // uses a dot.
        if (FeatureFlags.devMode) {
            brandName += "-dev";
        }
        return brandName;
    }

    public static String qualifyWithPackage(String suffix) {
        // For example, suffix "X" on a non-dev AutoMapa build gives pl.galnovex.automapa.X.
        return getPackageName() + "." + suffix;
    }

    public static String getShortCode() {
        return shortCodes.get(AppBase.brand);
    }

    public static boolean isCurrentBrand(AppBrand... brands) {
        // Compares by identity, which holds for enum constants. With no arguments the loop is
        // skipped and false is returned.
        for (AppBrand brand : brands) {
            if (brand == AppBase.brand) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, a Goovi dev build with "X" gives pl.galnovex.goovi.dev.intent.X.
     */
    public static String getIntentAction(String intentName) {
        return getPackageName() + ".intent." + intentName;
    }

    public static boolean isWizzRoad() {
        return isCurrentBrand(AppBrand.WizzRoad);
    }

    public static boolean isGoovi() {
        return isCurrentBrand(AppBrand.Goovi);
    }

    public static String getUpdatePrefix() {
        // Not changed by dev mode, for example "goovi_update_" for Goovi.
        return updatePrefixes.get(AppBase.brand);
    }

}
