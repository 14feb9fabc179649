/*
 * Reports the default display's size in pixels from DisplayMetrics. screenRect gives it as an
 * origin-anchored Rect, using the app context. getScreenSize gives it as a Point, using an
 * activity's window manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Covers the deprecated defaultDisplay and getMetrics calls.
 */
@Suppress("deprecation")
object DisplayInsets {

  /**
   * Queries the display again on every read; nothing is cached.
   */
  val screenRect: Rect
    get() {
      val metrics = DisplayMetrics()
      val display =
          LibCore.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
      display.defaultDisplay.getMetrics(metrics)

      return Rect().apply {
        top = 0
        left = 0
        right = metrics.widthPixels
        bottom = metrics.heightPixels
      }
    }

  fun getScreenSize(activity: Activity): Point {
    val size = Point()

    val metrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    size.x = metrics.widthPixels
    size.y = metrics.heightPixels

    return size
  }
}
