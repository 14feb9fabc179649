/*
 * Supplies display density and label sizes for map rendering and picks a position in the settings
 * scale array. Density comes from the car-app screen metrics while the car app is active and from
 * the default display otherwise. Both paths fall back to a default DPI. getScaleIndex compares
 * each scale entry with the last one, which getDefaultScale treats as the default.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.map.conf.MapCalculator;
import pl.galnovex.common.util.DisplayUtils;

public class MapScaleCalculator implements ValueProvider3 {
    public final ResourceAccessor settingsRepository;
    public final WindowManagerHolder2 windowProvider;

    public MapScaleCalculator(ResourceAccessor settingsRepository,
                              WindowManagerHolder2 wmp) {
        this.settingsRepository = settingsRepository;
        windowProvider = wmp;
    }

    public final float getDisplayDensity() {
        final AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        final float dpi;
        if (bridge.isCarAppActive()) {
            final AutoMapaCarAppSession.ScreenMetrics sm = bridge.getScreenMetrics();
            if (sm != null) {
                dpi = sm.getDensityDpi();
            } else {
                dpi = DisplayUtils.getDefaultDensityDpi();
            }
        } else {
            final WindowManager windowManager = windowProvider.getWindowManager();
            if (windowManager != null) {
                final DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                dpi = dm.densityDpi;
            } else {
                dpi = DisplayUtils.getDefaultDensityDpi();
            }
        }
        return dpi;
    }

    @Override
    public boolean isReady() {
        return 3 == getScaleIndex();
    }

    @Override
    public float readFloat(int id) {
        return MapCalculator.calculateLabelsSize(id, (int) getDisplayDensity());
    }

    public final float getDefaultScale() {
        String[] scaleValues = settingsRepository.getStringArray(R.array.settings_scale_values_entry_values);
        // An empty array makes length - 1 equal -1, and the index throws.
        return Float.parseFloat(scaleValues[scaleValues.length - 1]);
    }

    public int getScaleIndex() {
        final TypedArray stringArray = settingsRepository.obtainTypedArray(R.array.settings_scale_values_entry_values);
        final String[] scaleValues = new String[stringArray.length()];
        for (int i = 0; i < scaleValues.length; i++) {
            scaleValues[i] = stringArray.getString(i);
        }
        // The TypedArray must be recycled once it has been read, so the strings are copied out
        // first.
        stringArray.recycle();

        final float defValue = getDefaultScale();
        int index;
        // The scan starts at 1 and stops at the first entry above 1.25 or not above the default.
        // With values 1, 1.1, 1.2, 1.0 the default is 1.0: entries 1.1 and 1.2 pass, and 1.0 stops
        // the scan at 3, which isReady accepts. With a single entry the method returns 1.
        for (index = 1; index < scaleValues.length; index++) {
            final float symValue = Float.parseFloat(scaleValues[index]);
            if (symValue > 1.25f || symValue * 1.0f / defValue <= 1f) {
                break;
            }
        }

        return index;
    }
}
