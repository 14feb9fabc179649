/*
 * Static field-injection helpers for MapScaleSettingsActivity, each assigning one argument
 * straight to one activity field. Because no method reads another's field or checks its argument,
 * they can run in any order, and a null argument is stored as is. Several method names differ from
 * the fields they set, so find the target by the assignment, not the name.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.core.theme.ThemeManager;

public final class MapScaleSettingsActivityInjector {

    public static void injectScreenHelper(MapScaleSettingsActivity mapScaleSettingsActivity, ThemeViewModel screenHelperImpl) {
        mapScaleSettingsActivity.screenHelper = screenHelperImpl;
    }

    public static void injectLogHelper(MapScaleSettingsActivity mapScaleSettingsActivity, DslWrapper2 logHelper) {
        mapScaleSettingsActivity.logHelper = logHelper;
    }

    public static void injectMapHelper(MapScaleSettingsActivity mapScaleSettingsActivity, MapScaleMapHelper mapHelper) {
        mapScaleSettingsActivity.mapHelper = mapHelper;
    }

    /**
     * Stores the ProviderRegistry in the activity's navigatorHelper field, not in a field named
     * for schedulers.
     */
    public static void injectAppSchedulers(MapScaleSettingsActivity mapScaleSettingsActivity, ProviderRegistry navigatorHelper) {
        mapScaleSettingsActivity.navigatorHelper = navigatorHelper;
    }

    /**
     * The ResourceAccessor passed here ends up in the activity's presenter field.
     */
    public static void injectSettingsSession(MapScaleSettingsActivity mapScaleSettingsActivity, ResourceAccessor sessionHolder) {
        mapScaleSettingsActivity.presenter = sessionHolder;
    }

    /**
     * The ThemeManager is stored in themeProvider.
     */
    public static void injectTheme(MapScaleSettingsActivity mapScaleSettingsActivity, ThemeManager themeManagerImpl) {
        mapScaleSettingsActivity.themeProvider = themeManagerImpl;
    }

    public static void injectMapScaleHelper(MapScaleSettingsActivity mapScaleSettingsActivity, ComponentHolder mapScaleHelper) {
        mapScaleSettingsActivity.mapScaleHelper = mapScaleHelper;
    }

    public static void injectDialogHelper(MapScaleSettingsActivity mapScaleSettingsActivity, MapScaleDialogHelper mapScaleDialogHelper) {
        mapScaleSettingsActivity.dialogHelper = mapScaleDialogHelper;
    }

    /**
     * The CustomDsl argument is what the activity sees as eventBus.
     */
    public static void injectEventBus(MapScaleSettingsActivity mapScaleSettingsActivity, CustomDsl customDsl) {
        mapScaleSettingsActivity.eventBus = customDsl;
    }

    /**
     * The MapSettingItem argument is stored as the activity's resourceHelper.
     */
    public static void injectResourceHelper(MapScaleSettingsActivity mapScaleSettingsActivity, MapSettingItem resourceHelper) {
        mapScaleSettingsActivity.resourceHelper = resourceHelper;
    }

    public static void injectNavigator(MapScaleSettingsActivity mapScaleSettingsActivity, NavigationActions navigator) {
        mapScaleSettingsActivity.navigator = navigator;
    }

}
