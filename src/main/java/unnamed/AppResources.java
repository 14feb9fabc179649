/*
 * Resolves brand-specific Android string resources and expands app-info placeholders inside them.
 * getBrandString tries the current brand's prefix and then its fallback prefix, and getAppInfo
 * reaches it through getResourceByName using the name stored in appInfoKeys. resolveString, or
 * getString with the app context, loads a string by id and replaces each placeholder from
 * placeholderKeys with its getAppInfo value. getEulaUrl builds an asset URL from the brand and the
 * system language.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

import pl.galnovex.common.AppBase;

public class AppResources {
    public static String tag = AppBase.class.getSimpleName();

    public static final Map<AppInfoKey, String> appInfoKeys = new EnumMap<AppInfoKey, String>(AppInfoKey.class) {
        {
            put(AppInfoKey.AppName, "application_name");
            put(AppInfoKey.Caption, "application_caption");
            put(AppInfoKey.SupportEmail, "application_support_email");
            put(AppInfoKey.HomePage, "application_home_page");
        }
    };

    public static final Map<AppBase.AppBrand, String> resourcePrefixes =
            new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {
                {
                    put(AppBase.AppBrand.AutoMapa, "a_");
                    put(AppBase.AppBrand.AutoMapaBeta, "air_");
                    put(AppBase.AppBrand.Goovi, "g_");
                    put(AppBase.AppBrand.WizzRoad, "g_");
                }
            };

    /**
     * Used when the first lookup finds nothing: AutoMapaBeta falls back from "air_" to "a_", while
     * the other brands map to their first prefix again.
     */
    public static final Map<AppBase.AppBrand, String> fallbackResourcePrefixes =
            new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {
                {
                    put(AppBase.AppBrand.AutoMapa, "a_");
                    put(AppBase.AppBrand.AutoMapaBeta, "a_");
                    put(AppBase.AppBrand.Goovi, "g_");
                    put(AppBase.AppBrand.WizzRoad, "g_");
                }
            };

    /**
     * resolveString walks this map in sorted key order, and replaceAll treats each key as a
     * regular expression.
     */
    public static final Map<String, AppInfoKey> placeholderKeys = new TreeMap<String, AppInfoKey>() {
        {
            put("#APPLICATION_NAME", AppInfoKey.AppName);
            put("#APPLICATION_CAPTION", AppInfoKey.Caption);
            put("#APPLICATION_SUPPORT_EMAIL", AppInfoKey.SupportEmail);
            put("#APPLICATION_HOME_PAGE", AppInfoKey.HomePage);
        }
    };

    public static final Map<AppBase.AppBrand, String> eulaFilePrefixes = new EnumMap<AppBase.AppBrand, String>(AppBase.AppBrand.class) {
        {
            put(AppBase.AppBrand.AutoMapa, "am");
            put(AppBase.AppBrand.AutoMapaBeta, "am");
            put(AppBase.AppBrand.Goovi, "goovi");
            put(AppBase.AppBrand.WizzRoad, "goovi");
        }
    };

    /**
     * Example: brand AutoMapaBeta with "application_name" asks for "air_application_name", then
     * "a_application_name", because getIdentifier returns 0 for a missing name. Any exception is
     * swallowed, and "" comes back when neither name resolves.
     */
    public static String getBrandString(String resourceName, boolean returnBlankOnError) {
        try {
            Resources appResources = AppBase.getAppCtx().getResources();
            String resourcePrefix = resourcePrefixes.get(AppBase.brand);
            int resource = appResources.getIdentifier(resourcePrefix + resourceName, "string", BrandConfig.getPackageName());
            if (resource == 0) {
                // fall back to the shared prefix when the brand has no own resource
                String fallbackPrefix = fallbackResourcePrefixes.get(AppBase.brand);
                resource = appResources.getIdentifier(fallbackPrefix + resourceName, "string", BrandConfig.getPackageName());
            }
            if (resource != 0) {
                return appResources.getString(resource);
            }
        } catch (Exception e) {
            // do nothing
        }
        return "";
    }

    public static String resolveString(Context ctx, int id, Object... args) {
        Resources res = ctx.getResources();
        // Formats with args only when args is non-null and non-empty; id 0 gives "" without
        // touching resources, and the placeholder loop still runs on it.
        String value = (id != 0) ? (((args != null) && (args.length != 0 || id == 0)) ?
                res.getString(id, args) : res.getString(id)) : "";
        // find all placeholders of type "#PLACEHOLDER_NAME" in string id and replace them
        // with actual values
        for (Map.Entry<String, AppInfoKey> placeholderKey : placeholderKeys.entrySet()) {
            // Each placeholder costs one getAppInfo lookup, and a value the brand lacks expands to
            // "".
            value = value.replaceAll(placeholderKey.getKey(), getAppInfo(placeholderKey.getValue()));
        }
        return value;
    }

    public static String getEulaUrl() {
        Language language = Language.fromSystemLocale();
        return "file:///android_asset/" + eulaFilePrefixes.get(AppBase.brand) + ".eula_" + (Language.POLISH.equals(language) ? "pl" : "en");
    }

    public static String getString(int id, Object... args) {
        return resolveString(AppBase.getAppCtx(), id, args);
    }

    public static String getResourceByName(String resourceName) {
        return getBrandString(resourceName, true);
    }

    public static String getAppInfo(AppInfoKey key) {
        return getResourceByName(appInfoKeys.get(key));
    }

    public enum AppInfoKey {
        Unknown, AppName, Caption, SupportEmail, HomePage;

        public static AppInfoKey[] allKeys() {
            return new AppInfoKey[]{Unknown, AppName, Caption, SupportEmail, HomePage};
        }
    }
}
