/*
 * Resolves brand-specific text and asset paths for the brand held in AppBase.brand. A string
 * lookup builds a resource name from a brand prefix plus a key, falls back to a shared default
 * prefix, and resolves that name in the package given by BrandUtil.getPackageName. Placeholder
 * tokens in ordinary string resources are replaced by these branded item strings. getBrandedString
 * and loadStringWithPlaceholders therefore end up in loadBrandString through getItemString and
 * getResourceString.
 */
package pl.galnovex.common.brand;

import android.content.Context;
import android.content.res.Resources;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.AppBase.AppBrand;
import pl.galnovex.common.util.LocaleMapping;

public class BrandResources {

    public enum Item {
        Unknown,
        AppName,
        Caption,
        SupportEmail,
        HomePage
    }

    public static final Map<Item, String> itemResourceKeys = new EnumMap<Item, String>(Item.class) {{
        put(Item.AppName, "application_name");
        put(Item.Caption, "application_caption");
        put(Item.SupportEmail, "application_support_email");
        put(Item.HomePage, "application_home_page");
    }};

    /**
     * First-choice prefixes. Only AutoMapaBeta differs from defaultResourcePrefixes, so it can
     * override single strings with "air_" resources and inherit the rest from "a_".
     */
    public static final Map<AppBrand, String> brandResourcePrefixes = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "a_");
        put(AppBrand.AutoMapaBeta, "air_");
        put(AppBrand.Goovi, "g_");
        put(AppBrand.WizzRoad, "g_");
    }};

    public static final Map<AppBrand, String> defaultResourcePrefixes = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "a_");
        put(AppBrand.AutoMapaBeta, "a_");
        put(AppBrand.Goovi, "g_");
        put(AppBrand.WizzRoad, "g_");
    }};

    /**
     * Tokens that loadStringWithPlaceholders replaces; a TreeMap iterates them in sorted key
     * order.
     */
    public static final Map<String, Item> placeholderItems = new TreeMap<String, Item>() {{
        put("#APPLICATION_NAME", Item.AppName);
        put("#APPLICATION_CAPTION", Item.Caption);
        put("#APPLICATION_SUPPORT_EMAIL", Item.SupportEmail);
        put("#APPLICATION_HOME_PAGE", Item.HomePage);
    }};

    /**
     * Base names of the EULA asset files; WizzRoad shares the Goovi files.
     */
    public static final Map<AppBrand, String> brandAssetNames = new EnumMap<AppBrand, String>(AppBrand.class) {{
        put(AppBrand.AutoMapa, "am");
        put(AppBrand.AutoMapaBeta, "am");
        put(AppBrand.Goovi, "goovi");
        put(AppBrand.WizzRoad, "goovi");
    }};

    public static String loadBrandString(String resourceId, boolean wantDefault) {
        String result = "";
        // Any exception, including getString on a resource id of 0 when neither name exists,
        // leaves result as the empty string.
        try {
            Context context = AppBase.getAppCtx();
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no resource has that name. For example, AutoMapaBeta
            // with "application_name" first tries "air_application_name".
            int resourceKey = resources.getIdentifier(brandResourcePrefixes.get(AppBase.brand) + resourceId, "string", BrandUtil.getPackageName());
            if (resourceKey == 0) {
                // Falls back to the default prefix, which gives "a_application_name" in that
                // example.
                resourceKey = resources.getIdentifier(defaultResourcePrefixes.get(AppBase.brand) + resourceId, "string", BrandUtil.getPackageName());
            }
            result = resources.getString(resourceKey);
        } catch (Exception ignore) {
        }
        return result;
    }

    public static String getEulaUrl() {
        final LocaleMapping currentLocale = LocaleMapping.fromSystemLanguage();
        return "file:///android_asset/" + brandAssetNames.get(AppBase.brand) +
            ".eula_" + (LocaleMapping.POLISH.equals(currentLocale) ? "pl" : "en");
    }

    public static String getBrandedString(int id) {
        return loadStringWithPlaceholders(AppBase.getAppCtx(), id);
    }

    public static String getSupportEmail() {
        return getItemString(Item.SupportEmail);
    }

    public static String loadStringWithPlaceholders(Context ctx, int stringId) {
        String result = ctx.getResources().getString(stringId);

        for (Map.Entry<String, Item> i : placeholderItems.entrySet()) {
            // A token whose item string fails to load is replaced by the empty string.
            result = result.replaceAll(i.getKey(), getItemString(i.getValue()));
        }

        return result;
    }


    public static String getItemString(Item item) {
        return getResourceString(itemResourceKeys.get(item));
    }

    public static String getResourceString(String resourceKey) {
        return loadBrandString(resourceKey, true);
    }

}
