/*
 * Screen helpers that read density, size class and orientation, taken from the app context or,
 * while the Android Auto car app service is active, from its screen metrics. They turn these
 * readings into pixel sizes, text scales and layout decisions. The dp conversions chain together:
 * dpToPixels runs scaleValue, which cancels the density factor on tablet-sized low-density
 * screens, and toScaledPixels also multiplies by the user scale setting. adjustDensityForScreen
 * estimates a density from the pixel diagonal and the ScreenSize diagonals, then rounds it to a
 * standard bucket.
 */
package pl.galnovex.common.util;
import pl.galnovex.common.settings.SettingsValues;

import unnamed.ScaleSettings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.DeviceType;

import androidx.preference.PreferenceManager;

import unnamed.BroadcastActions;
import unnamed.ClassRegistry;
import unnamed.DisplayInsets;

/**
 * Klasa zawiera funkcje pomocnicze związane z rozdzielczością ekranu
 */
public class ScreenUtil {
  static {
    ClassRegistry.register(ScreenUtil.class);
  }

  /**
   * Ustawia poziome skalowanie tekstu tak, aby zmieścił się w szerokości kontrolki.
   *
   * @param textView kontrolka tekstowa do skalowania
   * @param ignoreWordSplit czy skalować cały tekst zamiast pojedynczych słów
   */
  public static void setTextScaleToFit(TextView textView, boolean ignoreWordSplit) {
    float textScaleX;

    // Usable text width excludes the compound paddings, which include any drawables beside the
    // text.
    int viewWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
    // Measures with a copy whose scale is reset to 1.0, so the view's current scale neither skews
    // the widths nor is changed by measuring.
    Paint paint = new Paint(textView.getPaint());
    paint.setTextScaleX(1.0f);

    // Multi-line text with spaces is fitted word by word, so only the widest word must fit the
    // width. Otherwise the whole string is fitted.
    if (!ignoreWordSplit && (textView.getLineCount() > 1) && textView.getText().toString().contains(" ")) {
      textScaleX = fitTextScaleForWords(textView.getText().toString(), paint, viewWidth);
    } else {
      textScaleX = getTextScaleForWidth(textView.getText().toString(), paint, viewWidth);
    }

    // Skips the setter when the scale is already the computed one.
    if (textScaleX != textView.getTextScaleX()) {
      textView.setTextScaleX(textScaleX);
    }
  }

  /**
   * Rozmiary ekranu
   *
   * @param resources zasoby
   * @return rozmiar ekranu
   */
  public static ScreenSize getScreenSize(Resources resources) {
    // The size class sits in the masked bits of screenLayout, and 4 is the extra-large value. An
    // undefined size class also falls through to XLARGE.
    switch (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
      case Configuration.SCREENLAYOUT_SIZE_SMALL:
        return ScreenSize.SMALL;
      case Configuration.SCREENLAYOUT_SIZE_NORMAL:
        return ScreenSize.NORMAL;
      case Configuration.SCREENLAYOUT_SIZE_LARGE:
        return ScreenSize.LARGE;
      case 4:
        return ScreenSize.XLARGE;
    }
    return ScreenSize.XLARGE;
  }

  /**
   * Zwraca najbliższą standardową gęstość ekranu (dpi).
   *
   * @param density gęstość w dpi
   * @return najbliższa standardowa wartość dpi
   */
  public static int nearestDensityDpi(float density) {
    int[] allDpi = {
        DisplayMetrics.DENSITY_LOW,
        DisplayMetrics.DENSITY_DEFAULT,
        DisplayMetrics.DENSITY_HIGH,
        DisplayMetrics.DENSITY_XHIGH,
        DisplayMetrics.DENSITY_XXHIGH,
        DisplayMetrics.DENSITY_XXXHIGH};

    // Walks the ascending standard buckets, keeps the closest bucket seen so far, and stops at the
    // first bucket above the input; ties keep the lower bucket. Example: 200 starts at 120 and
    // moves to 160 (distance 40 versus 80). It then stays on 160 against 240, a tie at 40, and
    // stops.
    int result = allDpi[0];
    for (int i = 1; i < allDpi.length; ++i) {
      if (Math.abs(density - result) > Math.abs(density - allDpi[i])) {
        result = allDpi[i];
      }

      if (density < allDpi[i]) {
        break;
      }
    }

    return result;
  }

  /**
   * @return is small display
   */
  public static boolean isSmallDisplay() {
    final AutoMapaCarAppService.Companion carAppService = AutoMapaCarAppService.Companion;
    // Under the car app, only the car screen density decides; the tablet size class is not
    // consulted.
    if (carAppService.isCarAppActive()) {
      return carAppService.getScreenMetrics().getDensity() <= 0.75f;
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    // Otherwise a screen counts as small only with a large or extra-large size class and a density
    // of 0.75 or below.
    return isTabletSize() && displayMetrics.density <= 0.75f;
  }

  /**
   * Zwraca najmniejszą skalę spośród skal dopasowujących każde słowo do szerokości kontrolki.
   *
   * @param text tekst
   * @param paint paint tekstu
   * @param viewWidth szerokość kontrolki
   * @return skala pozioma
   */
  public static float fitTextScaleForWords(String text, Paint paint, int viewWidth) {
    float scaleX = 1.0f;

    // Splitting an empty string yields no words, so the result stays 1.0. Taking the minimum makes
    // the widest word fit.
    for (String word : TextUtils.split(text, " ")) {
      float wordScaleX = getTextScaleForWidth(word, paint, viewWidth);
      if (wordScaleX < scaleX) {
        scaleX = wordScaleX;
      }
    }
    return scaleX;
  }

  /**
   * Skaluje wartość według ustawień skali
   *
   * @param size rozmiar
   * @return rozmiar po przeskalowaniu
   */
  public static float scaleFloat(float size) {
    return size * ScaleSettings.getScale();
  }

  public static boolean isTabletSize() {
    final ScreenSize currentScreenSize = getCurrentScreenSize();
    // Large and extra-large size classes count as tablets.
    return currentScreenSize == ScreenSize.LARGE || currentScreenSize == ScreenSize.XLARGE;
  }

  public static boolean isHighDensity() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);

    // Reads the default display even while the car app is active, unlike isHighDensityDevice.
    return displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH;
  }

  /**
   * @param context kontekst
   * @return czy ekran jest w orientacji poziomej
   */
  public static boolean isLandscape(Context context) {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Zamienia gęstość w dpi na współczynnik skali.
   *
   * @param density gęstość w dpi
   * @return współczynnik skali
   */
  public static float densityToScale(int density) {
    // Clamps into the 120 to 640 dpi bucket range first. Any in-range value that is not an exact
    // bucket, such as 200, reaches the exception.
    if (density < DisplayMetrics.DENSITY_LOW) {
      density = DisplayMetrics.DENSITY_LOW;
    }
    if (density > DisplayMetrics.DENSITY_XXXHIGH) {
      density = DisplayMetrics.DENSITY_XXXHIGH;
    }

    switch (density) {
      case DisplayMetrics.DENSITY_LOW:
        return 0.75f;
      case DisplayMetrics.DENSITY_DEFAULT:
        return 1.0f;
      case DisplayMetrics.DENSITY_HIGH:
        return 1.5f;
      case DisplayMetrics.DENSITY_XHIGH:
        return 2.0f;
      case DisplayMetrics.DENSITY_XXHIGH:
        return 3.0f;
      case DisplayMetrics.DENSITY_XXXHIGH:
        return 4.0f;
    }
    throw new RuntimeException("Unknown density " + density);
  }

  public static DisplayMetrics copyMetrics(DisplayMetrics old) {
    DisplayMetrics dm = new DisplayMetrics();
    // Returns a separate DisplayMetrics with the same field values, so later edits to the copy
    // leave the source untouched.
    dm.setTo(old);
    return dm;
  }

  /**
   * Setting screen orientation.
   *
   * @param activity - current android activity
   */
  public static void applyOrientationSetting(Activity activity) {
    String forcedOrientation = PreferenceManager.getDefaultSharedPreferences(activity.getApplication())
                                         .getString(SettingsValues.MapSettings.mapScreenOrientation, SettingsValues.MapSettings.mapScreenOrientationDefault);

    // The preference stores the orientation constant as text. A non-numeric value throws
    // NumberFormatException here, and nothing catches it.
    int orientation = Integer.valueOf(forcedOrientation);

    // An IllegalStateException from the request is swallowed, and the current orientation stays.
    try {
      activity.setRequestedOrientation(orientation);
    } catch (IllegalStateException e) {
      // ignored
    }
  }

  public static boolean isLandscapeNow() {
    return isLandscape(AppBase.getAppCtx());
  }

  /**
   * Sends the display refresh broadcast and, on devices that need it, shows an empty toast after a short delay.
   */
  public static void refreshDisplay(final Activity activity) {
    activity.sendBroadcast(new Intent(BroadcastActions.Screen.REFRESH_DISPLAY));

    // Only device types flagged by refreshAfterDisplayNotifyBar also get the delayed empty toast.
    if (DeviceType.getInstance().refreshAfterDisplayNotifyBar()) {
      // Waits 500 ms on a background thread so the UI thread is not blocked, then builds and shows
      // the toast on the UI thread.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
            //just ignore
          }

          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              TextView tv = new TextView(activity);
              Toast t = new Toast(activity);
              t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
              t.setDuration(Toast.LENGTH_SHORT);
              t.setView(tv);
              t.show();
            }
          });
        }
      }).start();
    }
  }

  public static boolean isNotLandscapeNow() {
    return !isLandscapeNow();
  }

  public static boolean isNotLayoutPortrait(Context appCtx) {
    return !isLayoutPortrait(appCtx);
  }

  public static int getNavigationMarginPx(boolean isPortrait) {

    Resources resources = AppBase.getResourceContext().getResources();

    float dimension = 0;

    if (isPortrait) {
      // Each orientation has a separate Android Auto dimension. The pixel value is truncated
      // toward zero on return.
      dimension = AutoMapaCarAppService.Companion.isCarAppActive() ?
          resources.getDimension(R.dimen.navigation_nav_point_margin_portrait_androidauto) :
          resources.getDimension(R.dimen.navigation_nav_point_margin_portrait);
    } else {
      dimension = AutoMapaCarAppService.Companion.isCarAppActive() ?
          resources.getDimension(R.dimen.navigation_nav_point_margin_landscape_androidauto) :
          resources.getDimension(R.dimen.navigation_nav_point_margin_landscape);
    }

    return (int) dimension;
  }

  public static float scaleValue(float value, float density) {
    // On tablet-sized screens at density 0.75 or below, the value is divided by density, so the
    // later multiplication in dpToPixels cancels out. Example: 10 at density 0.75 becomes 13.33.
    if (isTabletSize() && density <= 0.75f) {
      value = value / density;
    }
    return value;
  }

  public static ScreenSize getCurrentScreenSize() {
    return getScreenSize(AppBase.getAppCtx().getResources());
  }

  public static boolean isPortrait(Context context) {
    return !isLandscape(context);
  }

  public static Rect getWindowRect() {
    return DisplayInsets.INSTANCE.getScreenRect();
  }

  /**
   * Converts dp to pixel taking into consideration density of device.
   *
   * @param dp value in dp which is converted
   * @return pixel based on given dp and device density
   */
  public static int dpToPixels(float dp) {
    // Example: 10 dp at density 2.0 gives 20 px, while on a low-density tablet it gives 13.33 ×
    // 0.75 = 10 px. The result is truncated.
    float scale = scaleValue(dp, getDensity()) * getDensity();

    return (int) scale;
  }

  public static int toScaledPixels(float val) {
    // Truncates twice, once in dpToPixels and again after the user scale. Example: 10 dp at
    // density 1.5 with scale 1.25 gives 15, then 18.
    float scale = dpToPixels(val) * ScaleSettings.getScale();
    return (int) scale;
  }

  public static boolean isLayoutPortrait(Context context) {
    // Reads a boolean resource, so the answer follows the resource qualifiers of the current
    // configuration rather than the live orientation.
    return context.getResources().getBoolean(R.bool.layout_portrait);
  }

  public static boolean isWideScreen() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);

    // Width in dp is pixels divided by density. Example: 1080 px at 2.75 gives about 392.7 dp,
    // which counts as wide because it exceeds 384.
    final float widthInDp = displayMetrics.widthPixels / displayMetrics.density;
    boolean isWide = 384.0f < widthInDp;
    return isWide;
  }

  /**
   * Dostosowuje gęstość ekranu dla dużych ekranów.
   *
   * @param resources - resources of activity
   * @param newConfig - new configuration of the activity
   * @param metrics - metrics of old activity
   * @return czy gęstość została zmieniona
   */
  public static boolean adjustDensityForScreen(Resources resources, Configuration newConfig, DisplayMetrics metrics) {
    boolean adjustedDensity = false;
    ScreenSize screenSize = getScreenSize(resources);

    int screenWidth = resources.getDisplayMetrics().widthPixels;
    int screenHeight = resources.getDisplayMetrics().heightPixels;
    // The diagonal in pixels. Dividing it by the ScreenSize diagonals gives two per-unit
    // estimates: oldDIP from the minimum diagonal and newDensity from the common one.
    float setScreenDiagonal = (float) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);

    float oldDIP = setScreenDiagonal / screenSize.getMin();
    float newDensity = setScreenDiagonal / screenSize.getCommon();
    int dpi = ScreenUtil.nearestDensityDpi(newDensity);
    // Only large screens qualify, and only when the minimum-diagonal estimate is below the current
    // dpi and the bucket would change. Example: 1280×800 gives a diagonal near 1509.4, oldDIP near
    // 274.4 and newDensity near 215.6, which rounds to 240. At a current 320 dpi both tests pass,
    // so 240 is applied.
    if (screenSize == ScreenSize.LARGE && oldDIP < resources.getDisplayMetrics().densityDpi
        && dpi != resources.getDisplayMetrics().densityDpi) {
      // The configuration dpi is written only on API 17 and above.
      if (Build.VERSION.SDK_INT >= 17) {
        if (newConfig != null) {
          newConfig.densityDpi = dpi;
        }
      }
      if (metrics != null) {
        // Sets density from the chosen bucket, then sets scaledDensity from that density and
        // newConfig's font scale.
        metrics.density = densityToScale(dpi);
        metrics.densityDpi = dpi;
        metrics.scaledDensity = metrics.density * newConfig.fontScale;
      }
      adjustedDensity = true;
    }

    return adjustedDensity;
  }

  public static float getTextScaleForWidth(String text, Paint paint, int viewWidth) {
    final float textWidth = paint.measureText(text);
    // Text narrower than the view keeps full scale. Otherwise the ratio is lowered by a further
    // 0.05, so a width of 100 against text of 200 gives 0.45, and equal widths give 0.95.
    if (viewWidth > textWidth) {
      return 1.0f;
    }
    return (viewWidth / textWidth) - 0.05f;
  }

  public static float getDeviceDensityDpi() {
    final AutoMapaCarAppService.Companion carAppService = AutoMapaCarAppService.Companion;
    int densityDpi;
    // Car app metrics take precedence; the int dpi is widened to float on return.
    if (carAppService.isCarAppActive()) {
      densityDpi = carAppService.getScreenMetrics().getDensityDpi();
    } else {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(displayMetrics);
      densityDpi = displayMetrics.densityDpi;
    }
    return densityDpi;
  }

  public static boolean isHighDensityDevice() {
    float deviceDensityDpi = getDeviceDensityDpi();
    // Unlike isHighDensity, this follows the car app's density while the car app is active.
    final boolean densityDpi = deviceDensityDpi >= DisplayMetrics.DENSITY_XXHIGH;
    return densityDpi;
  }

  public static float getDensity() {
    final AutoMapaCarAppService.Companion carAppService = AutoMapaCarAppService.Companion;
    // Uses the same source order as getDeviceDensityDpi: car app metrics first, then the default
    // display.
    if (carAppService.isCarAppActive()) {
      return carAppService.getScreenMetrics().getDensity();
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) AppBase.getAppCtx().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);

    return displayMetrics.density;
  }

  /**
   * Diagonal sizes per size class. adjustDensityForScreen divides the pixel diagonal by common to
   * get the new density and by min to get the comparison estimate.
   */
  public enum ScreenSize {
    SMALL(3.0f, 2.0f),
    NORMAL(5.0f, 3.5f),
    LARGE(7.0f, 5.5f),
    XLARGE(10.0f, 7.5f);

    private final float common;
    private final float min;

    ScreenSize(float common, float min) {
      this.common = common;
      this.min = min;
    }

    public float getMin() {
      return min;
    }

    public float getCommon() {
      return common;
    }
  }

}
