/*
 * Static helpers for screen geometry: orientation checks, tablet, wide and low-density tests,
 * density scale and dpi lookups, dp-to-pixel conversion, horizontal text fitting for a TextView,
 * and a density override for large screens. The density getters use the metrics that
 * AutoMapaCarAppService reports while a car app session is active and the caller does not ask for
 * system values. Otherwise they read DisplayMetrics from the default display. toPixels and
 * toDensityPixels build on getDensity, scaleDown and ScaleSettings, while applyLargeScreenDensity
 * chains screenSizeOf, closestDensityDpi and densityScaleFor. Most methods read the AppBase
 * application context.
 */
package pl.galnovex.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.DeviceType;

import unnamed.DisplayInsets;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import unnamed.ScaleSettings;
import unnamed.TabletFlag;

public class DisplayUtils {
    public static final String TAG = PrefKeys.classTag(DisplayUtils.class);

    /**
     * Enumeracja typów wielkości ekranów
     */
    public enum ScreenSize {
        /**
         * Each size class carries a typical and a minimum screen diagonal in inches;
         * applyLargeScreenDensity divides the pixel diagonal by them to get a dpi.
         */
        SMALL(3.0f, 2.0f), NORMAL(5.0f, 3.5f), LARGE(7.0f, 5.5f), XLARGE(10.0f, 7.5f);

        private final float common;
        private final float min;

        /**
     * ScreenSize.
     * @param common common
     * @param min min
         */
    ScreenSize(float common, float min) {
            this.common = common;
            this.min = min;
        }

        /**
     * all.
     * @return ScreenSize[]
         */
    public static ScreenSize[] all() {
            // Returns a new array on each call, so a caller can change it without touching other
            // callers' copies.
            return new ScreenSize[] { SMALL, NORMAL, LARGE, XLARGE };
        }

        /**
     * getCommon.
     * @return float
         */
    public float getCommon() {
            return common;
        }

        /**
     * getMin.
     * @return float
         */
    public float getMin() {
            return min;
        }
    }

    /**
     * isAppInLandscape.
     * @return boolean
     */
    public static boolean isAppInLandscape() {
        return isLandscape(AppBase.getAppCtx());
    }

    /**
     * isAppInPortrait.
     * @return boolean
     */
    public static boolean isAppInPortrait() {
        return !isAppInLandscape();
    }

    /**
     * isWideScreen.
     * @return boolean
     */
    public static boolean isWideScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Converts the width to dp: 1080 px at density 2.625 gives about 411 dp, which counts as
        // wide, while 720 px at 2.0 gives 360 dp, which does not.
        float width = dm.widthPixels / dm.density;

        return width > 384;
    }

    /**
     * isLowDensity.
     *
     * @return boolean
     */
    public static boolean isLowDensity() {
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;

        // In the car the density threshold alone decides; on the device the screen must also count
        // as a tablet.
        if (serviceBridge.isCarAppActive()) {
            AutoMapaCarAppSession.ScreenMetrics carMetrics = serviceBridge.getScreenMetrics();

            return carMetrics.getDensity() <= 0.75f;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            return isTablet() && dm.density <= 0.75f;
        }
    }

    /**
     * refreshDisplay.
     * @param activity activity
     */
    public static void refreshDisplay(final Activity activity) {
        // The broadcast is sent every time; the delayed refresh happens only when DeviceType asks
        // for it.
        activity.sendBroadcast(new Intent(PrefKeys.IntentActions.toolbarVisibleAction));
        DeviceType deviceType = DeviceType.getInstance();
        if (deviceType.refreshAfterDisplayNotifyBar()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 500 ms off the UI thread before posting the toast; an interrupt
                        // only shortens the wait.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {}
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // an empty toast is shown to make the display refresh
                            TextView view = new TextView(activity);
                            Toast toast = new Toast(activity);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(view);
                            toast.show();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * isTablet.
     * @return boolean
     */
    public static boolean isTablet() {
        // Either the TabletFlag override or a smallest width of at least 600 dp makes a tablet; a
        // 7-inch tablet at 600 dp qualifies.
        return TabletFlag.isTablet() || 
            AppBase.getAppCtx().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * getDensityDpi.
     * @param system system
     * @return float
     */
    public static float getDensityDpi(boolean system) {
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        // Passing system=true skips the car metrics; if the car reports no metrics, the phone
        // display is used instead.
        if (!system && serviceBridge.isCarAppActive()) {
            AutoMapaCarAppSession.ScreenMetrics carMetrics = serviceBridge.getScreenMetrics();

            if (carMetrics != null) {
                return carMetrics.getDensityDpi();
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    /**
     * getDisplayRect.
     * @return Rect
     */
    public static Rect getDisplayRect() {
        return DisplayInsets.INSTANCE.getScreenRect();
    }
    
    /**
     * getDensity.
     * @return float
     */
    public static float getDensity() {
        // Not a system request, so while a car session is active this returns the car's density.
        return getDensityScale(false);
    }
    
    /**
     * fitTextScale.
     * @param view view
     * @param wrapText wrapText
     */
    public static void fitTextScale(TextView view, boolean wrapText) {
        // The available width leaves out compound padding, meaning padding plus any drawables. The
        // paint is copied and its scaleX reset to 1, so the text is measured unscaled and the
        // view's own paint is left unchanged.
        int parentWidth = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        Paint paint = new Paint(view.getPaint());
        paint.setTextScaleX(1.0f);
        float scale;
        
        /**
         * for multiple line text we try to measure scaleX of text word by word 
         * and chose the smallest one as scaleX. This seems works properly when drawn text contain 
         * line breaks 
         */
        if (!wrapText && view.getLineCount() > 1 && view.getText().toString().contains(" ")) {
            scale = measureWrappedTextScale(view.getText().toString(), paint, parentWidth);
        } else {
            scale = measureTextScale(view.getText().toString(), paint, parentWidth);
        }
        
        // Writes to the view only when the scale really changes.
        if (scale != view.getTextScaleX()) {
            view.setTextScaleX(scale);
        }
    }

    /**
     * getNavPointMarginPx.
     * @param portrait portrait
     * @return int
     */
    public static int getNavPointMarginPx(boolean portrait) {
        Resources res = AppBase.getResourceContext().getResources();
        // The orientation picks the dimension set. Within it, an active car session selects the
        // androidauto margin, disabled PiP selects the plain margin, and any other PiP state
        // selects the pip_3d margin, which both orientations share. The float dimension is
        // truncated to int.
        return (int) (portrait ? (AutoMapaCarAppService.Companion.isCarAppActive() ? res.getDimension(R.dimen.navigation_nav_point_margin_portrait_androidauto) :
                        AppBase.getAppComponent().getPipRepository().getPipState().equals(PipRepository.PipState.DISABLED) ?
                                res.getDimension(R.dimen.navigation_nav_point_margin_portrait)
                                : res.getDimension(R.dimen.navigation_nav_point_margin_pip_3d))
                :
                        (AutoMapaCarAppService.Companion.isCarAppActive() ? res.getDimension(R.dimen.navigation_nav_point_margin_landscape_androidauto) :
                        AppBase.getAppComponent().getPipRepository().getPipState().equals(PipRepository.PipState.DISABLED) ?
                                res.getDimension(R.dimen.navigation_nav_point_margin_landscape)
                                : res.getDimension(R.dimen.navigation_nav_point_margin_pip_3d)));
    }
    
    /**
     * isNotPortraitLayout.
     * @param ctx ctx
     * @return boolean
     */
    public static boolean isNotPortraitLayout(Context ctx) {
        return !isPortraitLayout(ctx);
    }

    /**
     * isNotLandscape.
     * @param ctx ctx
     * @return boolean
     */
    public static boolean isNotLandscape(Context ctx) {
        return !isLandscape(ctx);
    }
    
    /**
     * measureTextScale.
     * @param text text
     * @param paint paint
     * @param viewW viewW
     * @return float
     */
    public static float measureTextScale(String text, Paint paint, int viewW) {
        float textW = paint.measureText(text);

        float scaleX = 1.0f;
        // Only text strictly narrower than the view keeps scale 1. Otherwise the ratio is reduced
        // by a 0.05 margin: a view width of 180 with text width 200 gives 0.9 - 0.05 = 0.85, and
        // equal widths give 0.95.
        if (viewW <= textW) {
            scaleX = (((float) viewW) / textW) - 0.05f;
        }
        
        return scaleX;
    }
    
    /**
     * measureWrappedTextScale.
     * @param text text
     * @param paint paint
     * @param viewW viewW
     * @return float
     */
    public static float measureWrappedTextScale(String text, Paint paint, int viewW){
        // Starting at 1.0 caps the result at 1, so words that already fit never widen the text.
        String[] chunks = TextUtils.split(text, " ");
        float minimumScaleX = 1.0f;
        for ( String chunk : chunks) {
            float scaleX = measureTextScale(chunk, paint, viewW);
            if (scaleX < minimumScaleX) {
                minimumScaleX = scaleX;                
            }
        }
        return minimumScaleX;
    }
    
    /**
     * toPixels.
     * @param dip dip
     * @return int
     */
    public static int toPixels(float dip) {
        // On a tablet at density 0.75, 10 dip becomes 10 / 0.75 × 0.75, which is 10 px. Elsewhere
        // it is just dip × density, so 10 dip at density 2 gives 20 px.
        return (int)(scaleDown(dip, getDensity()) * getDensity());
    }
    
    /**
     * isLandscape.
     * @param ctx ctx
     * @return boolean
     */
    public static boolean isLandscape(Context ctx) {
        final Configuration config = ctx.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    /**
     * isPortraitLayout.
     * @param ctx ctx
     * @return boolean
     */
    public static boolean isPortraitLayout(Context ctx) {
        // The answer comes from a boolean resource, so it follows resource qualifiers rather than
        // the current orientation.
        return ctx.getResources().getBoolean(R.bool.layout_portrait);
    }

    /**
     * copyMetrics.
     * @param src src
     * @return DisplayMetrics
     */
    public static DisplayMetrics copyMetrics(DisplayMetrics src) {
        DisplayMetrics newm = new DisplayMetrics();
        // setTo copies every field, so the returned metrics can be changed without affecting src.
        newm.setTo(src);
        return newm;
    }

    /**
     * closestDensityDpi.
     * @param density dpi to look for closest standard density
     * @return int closest standard dpi to given value
     */
    public static int closestDensityDpi(float density) {
        // Listed in ascending order (120, 160, 240, 320, 480, 640); the early return below depends
        // on that order.
        int[] supportedDensities = { DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM,
                                     DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_XHIGH,
                                     DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_XXXHIGH
                                   };

        int closest = supportedDensities[0];
        float delta = Math.abs(density - closest);

        // Tracks the nearest density while walking upward, and stops at the first standard value
        // above the input, since later ones are only farther away. Ties keep the lower value
        // because the comparison is strict. For example 200 gives 160: the gap to 160 is 40, and
        // 240 is also 40 away, so 160 stays, then 200 < 240 returns. Inputs above 640 give 640.
        for (int n = 1; n < supportedDensities.length; n++) {
            float nextDelta = Math.abs(density - supportedDensities[n]);
            if (delta > nextDelta) {
                delta = nextDelta;
                closest = supportedDensities[n];
            }

            if (density < supportedDensities[n])
                return closest;
        }

        return closest;
    }
    
    /**
     * getDefaultDensityDpi.
     * @return float
     */
    public static float getDefaultDensityDpi() {
        return getDensityDpi(false);
    }
    
    /**
     * toDensityPixels.
     * Converts the given value to pixels and multiplies it by the current scale setting
     * @param dip value to scale
     * @return int scaled value
     */
    public static int toDensityPixels(float dip) {
        // Multiplies by the user scale setting after the pixel conversion; both steps truncate to
        // int.
        return (int) (ScaleSettings.getScale() * toPixels(dip));
    }

    /**
     * densityScaleFor.
     * @param densityDpi density in dpi
     * @return float text scale related to given density
     */
    public static float densityScaleFor(int densityDpi) {
        // Clamps to the range 120 to 640. Only the six standard values have a scale, and any other
        // value in range, such as 400, throws; closestDensityDpi always returns one of the six.
        densityDpi = densityDpi < DisplayMetrics.DENSITY_LOW ? DisplayMetrics.DENSITY_LOW : densityDpi > DisplayMetrics.DENSITY_XXXHIGH ? DisplayMetrics.DENSITY_XXXHIGH : densityDpi;

        float scale;

        switch (densityDpi) {
        case DisplayMetrics.DENSITY_LOW:
            scale = 0.75f;
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            scale = 1.0f;
            break;
        case DisplayMetrics.DENSITY_HIGH:
            scale = 1.5f;
            break;
        case DisplayMetrics.DENSITY_XHIGH:
            scale = 2.0f;
            break;
        case DisplayMetrics.DENSITY_XXHIGH:
            scale = 3.0f;
            break;
        case DisplayMetrics.DENSITY_XXXHIGH:
            scale = 4.0f;
            break;
        
        default:
            throw new RuntimeException("Unknown density " + densityDpi);
        }
        
        return scale;
    }

    /**
     * screenSizeOf.
     * @param res resources
     * @return ScreenSize
     */
    public static ScreenSize screenSizeOf(Resources res) {
        Configuration conf = res.getConfiguration();

        ScreenSize size;

        switch (conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
        case Configuration.SCREENLAYOUT_SIZE_SMALL:
            size = ScreenSize.SMALL;
            break;
        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            size = ScreenSize.NORMAL;
            break;
        case Configuration.SCREENLAYOUT_SIZE_LARGE:
            size = ScreenSize.LARGE;
            break;
        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            size = ScreenSize.XLARGE;
            break;

        // An undefined or unknown size bucket is treated as XLARGE.
        default:
            size = ScreenSize.XLARGE;
        }

        return size;
    }

    /**
     * applyLargeScreenDensity.
     * For large screens picks the standard density closest to the one computed from the screen diagonal
     * and applies it to the given configuration and metrics
     * @param res res
     * @param config config
     * @param metrics may be null
     * @return boolean
     */
    public static boolean applyLargeScreenDensity(Resources res, Configuration config, DisplayMetrics metrics) {
        ScreenSize screenSize = screenSizeOf(res);

        final int w = res.getDisplayMetrics().widthPixels;
        final int h = res.getDisplayMetrics().heightPixels;

        // Example 1280×800 on a LARGE screen: the diagonal is about 1509 px, giving 1509 / 5.5 ≈
        // 274 dpi at the minimum size. The typical size gives 1509 / 7 ≈ 216, whose closest
        // standard value is 240.
        final float diag = (float) Math.sqrt(w * w + h * h);

        final float densityForMaxInches = diag / screenSize.getMin();
        final int closestDensity = closestDensityDpi(diag / screenSize.getCommon());
        
        // Applies only to LARGE screens whose real dpi is above the minimum-diagonal dpi and
        // differs from the chosen standard. In the example, a 320 dpi device passes (274 < 320 and
        // 240 ≠ 320) and is switched to 240 dpi with density 1.5.
        if (screenSize == ScreenSize.LARGE && densityForMaxInches < res.getDisplayMetrics().densityDpi && closestDensity != res.getDisplayMetrics().densityDpi) {
            if (config != null) {
                config.densityDpi = closestDensity;
            }
            
            if (metrics != null) {
                metrics.density = densityScaleFor(closestDensity);
                metrics.densityDpi = closestDensity;
                // Scaled density follows the configuration's font scale, so text keeps the user's
                // size preference.
                metrics.scaledDensity = metrics.density * config.fontScale;
            }
            
            return true;
        } else {
            return false;
        }
    }

    /**
     * lockOrientation.
     * @param activity activity
     */
    public static void lockOrientation(Activity activity) {
        // Uses the orientation forced in display settings; if the activity rejects it with
        // IllegalStateException, it keeps its current orientation.
        int orientation = AppBase.getAppComponent().displaySettings().getForcedOrientation();
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            // ignored
        }
    }
    
    /**
     * scaleByDensity.
     * @param pt pt
     * @return float
     */
    public static float scaleByDensity(float pt) {
        // Applies only the user scale setting, not the display density.
        return pt * ScaleSettings.getScale();
    }

    /**
     * getDensityScale.
     * @param system system
     * @return float
     */
    public static float getDensityScale(boolean system) {
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        if (!system && serviceBridge.isCarAppActive()) {
            AutoMapaCarAppSession.ScreenMetrics carMetrics = serviceBridge.getScreenMetrics();

            if (carMetrics != null) {
                return carMetrics.getDensity();
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * scaleDown.
     * @param pt pt
     * @param densityScale densityScale
     * @return float
     */
    public static float scaleDown(float pt, float densityScale) {
        // Only on low-density tablets is the value divided by density: at 0.75, 12 becomes 16, so
        // a later multiplication by density cancels out.
        if (isTablet() && densityScale <= 0.75f){
            return pt / densityScale;
        }
            
        return pt;
    }

}
