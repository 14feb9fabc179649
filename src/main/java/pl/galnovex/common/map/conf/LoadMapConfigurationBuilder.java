/*
 * Collects the values for a LoadMapConfiguration from the display, shared preferences, app
 * settings, device type and app services. buildLoadMapConfiguration then copies them into a new
 * configuration through chained setters. Display size and density are fixed in the constructor,
 * taken from the arguments or measured from the default display. Every other value is read again
 * on each build, so preference or service changes show up in the next configuration.
 */
package pl.galnovex.common.map.conf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AppSettings2;
import unnamed.PilotControls;

public class LoadMapConfigurationBuilder {

    protected final String LOG_TAG = PrefKeys.objectTag(this);

    private final int mDisplayWidth;

    private final int mDisplayHeight;

    private final float mDensity;

    private final SharedPreferences preferences;

    /**
     * The -1 values make the other constructor measure the display.
     */
    public LoadMapConfigurationBuilder() {
        this(-1, -1, -1);
    }

    public LoadMapConfigurationBuilder(int dispWidth, int dispHeight, float density) {

        Context context = AppBase.getAppCtx();

        // && binds before ||, so the display is measured when both sizes are -1 or when density is
        // negative. For example, (1280, 720, -1f) measures the display and ignores 1280x720, while
        // (1280, -1, 2f) keeps -1 as the height.
        if (dispWidth == -1 && dispHeight == -1 || density < 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            this.mDensity = metrics.density;
            Point size = new Point();
            // Display.getSize reports the app's usable area, which can be smaller than the
            // physical screen.
            display.getSize(size);
            this.mDisplayWidth = size.x;
            this.mDisplayHeight = size.y;
        } else {
            this.mDisplayWidth = dispWidth;
            this.mDisplayHeight = dispHeight;
            this.mDensity = density;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * runForNightMapUpgrade is not set here, so built configurations have it false.
     */
    public LoadMapConfiguration buildLoadMapConfiguration() {
        return new LoadMapConfiguration(AppBase.getAppCtx())
                .withWidth(getDisplayWidth())
                .withHeight(getDisplayHeight())
                .withColorsMode(mapColorsMode())
                .withIsDayMode(isDayMode())
                .withApplicationDir(applicationDir())
                .withMapDir(mapDir())
                .withFavoritesFilePath(favortiesFilePath())
                .withDensity(density())
                .withMulBase(mulBase())
                .withMulMap(mulMap())
                .withPilotHeightInPx(getNavigationDashboardContainerHeight())
                .withIsPilotVisible(isPilotVisible())
                .withNightUpdateAllow(isNightUpdateAllow());

    }

    private float density() {
        return mDensity;
    }

    private String applicationDir() {
        String applicationDir = AppSettings2.getApplicationDir();
        return applicationDir;
    }

    private String mapDir() {
        String sdDir = AppSettings2.getStorageDir();
        String mapFolder = AppSettings2.getMapFolderName();
        // Resolves the map folder under the storage dir to an absolute path and appends '/', so
        // the result always ends with a slash.
        return new File(sdDir, mapFolder).getAbsolutePath() + "/";
    }

    private boolean isDayMode() {
        ColorsMode mode = ColorsMode.translateFromName(
                preferences.getString("amOptionColorMode", ""));
        return mode == ColorsMode.DAY;
    }

    private String mapColorsMode() {
        return ColorsMode.translateFromName(preferences.getString("amOptionColorMode", "")).getFile();
    }

    private String favortiesFilePath() {

        // Empty string when no favourites path is stored.
        String path = preferences.getString("amFavoritesFilePath", "");
        return path;
    }

    private int mulBase() {
        // Device type 10 gives 2 and every other type gives 0; mulMap uses the same rule.
        if(DeviceType.getInstance().getType() == 10) {
            return 2;
        } else {
            return 0;
        }
    }

    private int mulMap() {
        if(DeviceType.getInstance().getType() == 10) {
            return 2;
        } else {
            return 0;
        }
    }

    private int getDisplayWidth() {
        return mDisplayWidth;
    }

    private int getDisplayHeight() {
        return mDisplayHeight;
    }

    private int getNavigationDashboardContainerHeight() {
        // While the car app is active the pilot height is 0. Otherwise the dimension resource is
        // read in pixels and truncated by the int cast, so 85.5 px becomes 85.
        if(AutoMapaCarAppService.Companion.isCarAppActive()) {
            return 0;
        } else {
            return (int)AppBase.getAppCtx().getResources().getDimension(R.dimen.navigation_dashboard_container_height);
        }
    }

    private boolean isPilotVisible() {
        return PilotControls.isPilotAllowed();
    }

    private boolean isNightUpdateAllow() {
        // Without an app component the night update is reported as not allowed.
        if (AppBase.getAppComponent() == null) {
            return false;
        }
        return AppBase.getAppComponent().getUpdateNightMapDataService().isAutoNightlyUpdate();
    }
}
