/*
 * Maps router targets to the application, activity and service classes they launch, building an
 * EnumMap on the first lookup and serving every later lookup from it. The table is created lazily
 * while activityClassMap is null, and each populateMap call discards it and builds a fresh one
 * with the same ten entries.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import pl.galnovex.automapa.AMApp;
import pl.galnovex.automapa.api.service.AutomapaApiService;
import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.automapa.jni.PassPilotVisibilityToNative;
import pl.galnovex.automapa.pl.AMAppPL;

public class ActivityClassResolver implements ActivityClassProvider {

    /**
     * Stays null until the first getActivityClass or populateMap call; because it is public,
     * setting it back to null makes the next lookup rebuild it.
     */
    public Map<ActivityRouter.Target, Class<?>> activityClassMap;

    @Override
    public Class<?> getActivityClass(ActivityRouter.Target target) {
        if (activityClassMap == null) {
            populateMap();
        }

        // A target with no entry, or a null target, gives null, since EnumMap.get returns null for
        // absent or null keys.
        return activityClassMap.get(target);
    }

    public final void populateMap() {
        activityClassMap = new EnumMap<>(ActivityRouter.Target.class);
        activityClassMap.put(ActivityRouter.Target.App, AMApp.class);
        activityClassMap.put(ActivityRouter.Target.AppPL, AMAppPL.class);
        activityClassMap.put(ActivityRouter.Target.AppSplashScreenActivity, SplashScreenActivity.class);
        activityClassMap.put(ActivityRouter.Target.AppPassPilotVisibilityToNative, PassPilotVisibilityToNative.class);
        activityClassMap.put(ActivityRouter.Target.AppAutomapaApiService, AutomapaApiService.class);
        activityClassMap.put(ActivityRouter.Target.AppMapSettingsActivity, pl.galnovex.automapa.settings.map.MapSettingsActivity.class);
        activityClassMap.put(ActivityRouter.Target.AppGeneralSettingsActivity, pl.galnovex.automapa.settings.general.GeneralSettingsActivity.class);
        activityClassMap.put(ActivityRouter.Target.AppSoundSettingsActivity, pl.galnovex.automapa.settings.sound.SoundSettingsActivity.class);
        activityClassMap.put(ActivityRouter.Target.AppRouteSettingsActivity, pl.galnovex.automapa.settings.route.RouteSettingsActivity.class);
        activityClassMap.put(ActivityRouter.Target.AppGPSSettingsActivity, pl.galnovex.automapa.settings.gps.GPSSettingsActivity.class);
    }
}
