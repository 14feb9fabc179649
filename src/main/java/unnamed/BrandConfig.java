/*
 * Static lookup tables keyed by the brand enum, with helpers that read them for the brand
 * currently held in AppBase.brand. The package name and display name gain a development suffix
 * when FeatureFlags.devMode is on. The intent-action and prefix builders all start from that
 * adjusted package name, so dev builds also get their own actions. Every lookup goes through
 * EnumMap.get, which returns null for a brand that has no entry.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import pl.galnovex.common.AppBase;

public class BrandConfig {
    /**
     * Double-brace initialisation builds an anonymous EnumMap subclass; the field is final but the
     * map itself stays mutable.
     */
    public static final EnumMap<AppBase.AppBrand, String> packageNames = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {{
        put(AppBase.AppBrand.AutoMapa, "pl.galnovex.automapa");
        put(AppBase.AppBrand.AutoMapaBeta, "pl.galnovex.automapa.beta");
        put(AppBase.AppBrand.Goovi, "pl.galnovex.goovi");
        put(AppBase.AppBrand.WizzRoad, "pl.galnovex.wizzroad");
    }};

    /**
     * The first two brands share one code, so the code alone cannot tell those two variants apart.
     */
    public static final EnumMap<AppBase.AppBrand, String> brandCodes = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {{
        put(AppBase.AppBrand.AutoMapa, "aAM");
        put(AppBase.AppBrand.AutoMapaBeta, "aAM");
        put(AppBase.AppBrand.Goovi, "aGV");
        put(AppBase.AppBrand.WizzRoad, "aWR");
    }};

    public static final Map<AppBase.AppBrand, String> displayNames = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {{
        put(AppBase.AppBrand.AutoMapa, "AutoMapa");
        put(AppBase.AppBrand.AutoMapaBeta, "AutoMapaBeta");
        put(AppBase.AppBrand.Goovi, "Goovi");
        put(AppBase.AppBrand.WizzRoad, "WizzRoad");
    }};

    /**
     * As with brandCodes, the first two brands share one update prefix.
     */
    public static final Map<AppBase.AppBrand, String> updatePrefixes = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {{
        put(AppBase.AppBrand.AutoMapa, "automapa_update_");
        put(AppBase.AppBrand.AutoMapaBeta, "automapa_update_");
        put(AppBase.AppBrand.Goovi, "goovi_update_");
        put(AppBase.AppBrand.WizzRoad, "wizzroad_update_");
    }};

    /**
     * Stored obfuscated. The app decoded them through StringCodec (getBrandKey, which nothing
     * called); no decoder is kept.
     */
    public static final Map<AppBase.AppBrand, String> brandTokens = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {{
        put(AppBase.AppBrand.AutoMapa, "S394a0ZjfmInamxn");
        put(AppBase.AppBrand.AutoMapaBeta, "S394a0ZjfmInamxn");
        put(AppBase.AppBrand.Goovi, "TWVjcmIsYmpq");
        put(AppBase.AppBrand.WizzRoad, "XWN2flltb2cnamxn");
    }};

    /**
     * True for either of the two variants that share the same code and update prefix.
     */
    public static boolean isAutoMapaBrand() {
        return matchesBrand(AppBase.AppBrand.AutoMapa, AppBase.AppBrand.AutoMapaBeta);
    }

    /**
     * Null when AppBase.brand is null or has no entry, because EnumMap.get returns null in both
     * cases.
     */
    public static String getBrandCode() {
        return brandCodes.get(AppBase.brand);
    }

    public static String getPackageName() {
        String packageName = packageNames.get(AppBase.brand);
        // Example: a package name "x.y" becomes "x.y.dev" in dev mode. A missing entry yields the
        // text "null.dev", because concatenation turns null into "null".
        return FeatureFlags.devMode ? packageName + ".dev" : packageName;
    }

    public static boolean isGooviBrand() {
        return matchesBrand(AppBase.AppBrand.Goovi);
    }

    public static String getUpdatePrefix() {
        return updatePrefixes.get(AppBase.brand);
    }

    public static String getDisplayName() {
        String displayName = displayNames.get(AppBase.brand);
        // Uses a hyphen, not a dot: "Name" becomes "Name-dev".
        return FeatureFlags.devMode ? displayName + "-dev" : displayName;
    }

    public static String withIntentAction(String str) {
        // Example: with package "x.y" and "REFRESH" this gives "x.y.intent.REFRESH".
        return getPackageName() + ".intent." + str;
    }

    public static boolean isWizzRoadBrand() {
        return matchesBrand(AppBase.AppBrand.WizzRoad);
    }

    public static String withPackagePrefix(String str) {
        // No separator is added, so the caller supplies any leading dot: ".svc" gives "x.y.svc".
        return getPackageName() + str;
    }

    public static String withPackageSegment(String name) {
        return getPackageName() + "." + name;
    }

    /**
     * Linear scan using identity comparison, which is sufficient for enum constants. An empty
     * argument list returns false.
     */
    public static boolean matchesBrand(AppBase.AppBrand... targetBrands) {
        for (AppBase.AppBrand target : targetBrands) {
            if (target == AppBase.brand) {
                return true;
            }
        }
        return false;
    }
}
