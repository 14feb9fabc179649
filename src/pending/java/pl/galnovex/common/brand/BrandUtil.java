package pl.galnovex.common.brand;

import java.util.EnumMap;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.AppBase.Brand;

import unnamed.BuildVariant;
import unnamed.KeyDecoder;

public class BrandUtil {

    public static final EnumMap<Brand, String> packageNames = new EnumMap<Brand, String>(Brand.class) {{
        put(Brand.AutoMapa, "pl.galnovex.automapa");
        put(Brand.AutoMapaBeta, "pl.galnovex.automapa.beta");
        put(Brand.Goovi, "pl.galnovex.goovi");
        put(Brand.WizzRoad, "pl.galnovex.wizzroad");

    }};

    /**
     * The two AutoMapa brands share a short code, a key and an update prefix.
     */
    public static final EnumMap<Brand, String> shortCodes = new EnumMap<Brand, String>(Brand.class) {{
        put(Brand.AutoMapa, "aAM");
        put(Brand.AutoMapaBeta, "aAM");
        put(Brand.Goovi, "aGV");
        put(Brand.WizzRoad, "aWR");
    }};

    public static final Map<Brand, String> brandNames = new EnumMap<Brand, String>(Brand.class) {{
        put(Brand.AutoMapa, "AutoMapa");
        put(Brand.AutoMapaBeta, "AutoMapaBeta");
        put(Brand.Goovi, "Goovi");
        put(Brand.WizzRoad, "WizzRoad");
    }};

    public static final Map<Brand, String> updatePrefixes = new EnumMap<Brand, String>(Brand.class) {{
        put(Brand.AutoMapa, "automapa_update_");
        put(Brand.AutoMapaBeta, "automapa_update_");
        put(Brand.Goovi, "goovi_update_");
        put(Brand.WizzRoad, "wizzroad_update_");
    }};

    /**
     * Passed to KeyDecoder.decode by getKey.
     */
    public static final Map<Brand, String> encodedKeys = new EnumMap<Brand, String>(Brand.class) {{
        put(Brand.AutoMapa, "S394a0ZjfmInamxn");
        put(Brand.AutoMapaBeta, "S394a0ZjfmInamxn");
        put(Brand.Goovi, "TWVjcmIsYmpq");
        put(Brand.WizzRoad, "XWN2flltb2cnamxn");
    }};


    /**
     * Counts the beta brand as AutoMapa too.
     */
    public static boolean isAutoMapa() {
        return isCurrentBrand(Brand.AutoMapa, Brand.AutoMapaBeta);
    }

    public static String getKey() {
        return KeyDecoder.decode(encodedKeys.get(AppBase.brand));
    }

    /**
     * No separator is inserted, so the suffix must supply its own dot. qualifyWithPackage adds
     * one.
     */
    public static String withPackagePrefix(String suffix) {
        return getPackageName() + suffix;
    }

    /**
     * Dev builds append ".dev", e.g. pl.galnovex.goovi.dev. withPackagePrefix, qualifyWithPackage
     * and getIntentAction all inherit that suffix.
     */
    public static String getPackageName() {
        String packageName = packageNames.get(AppBase.brand);
        if (BuildVariant.isDev) {
            packageName += ".dev";
        }
        return packageName;
    }

    public static String getBrandName() {
        String brandName = brandNames.get(AppBase.brand);
        if (BuildVariant.isDev) {
            brandName += "-dev";
        }
        return brandName;
    }

    public static String qualifyWithPackage(String suffix) {
        return getPackageName() + "." + suffix;
    }

    public static String getShortCode() {
        return shortCodes.get(AppBase.brand);
    }

    /**
     * Returns false when called with no arguments.
     */
    public static boolean isCurrentBrand(Brand... brands) {
        for (Brand brand : brands) {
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
        return isCurrentBrand(Brand.WizzRoad);
    }

    public static boolean isGoovi() {
        return isCurrentBrand(Brand.Goovi);
    }

    public static String getUpdatePrefix() {
        return updatePrefixes.get(AppBase.brand);
    }

}
