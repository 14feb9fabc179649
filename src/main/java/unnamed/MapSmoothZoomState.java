/*
 * Animates a map zoom from the current slider position to a target position over a fixed time, as
 * one state of a MapController. onActivate reads the current native scale and derives the target
 * scale from zoomFactor. It turns that scale into a slider percentage on a logarithmic scale
 * between the minimum and maximum scale, then either goes straight back to IdleMapState or enables
 * smooth zoom. Each onDetach call zooms to the percentage interpolated for the time elapsed; once
 * the duration has passed, it posts a main-loop step that centers the map or returns to
 * IdleMapState.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapSmoothZoomState extends MapTouchHandler {
   /**
    * A value of -1 means not yet activated; onDetach does nothing until onActivate records a start
    * time.
    */
   public long startTimeNanos = -1L;
   public final Interpolator interpolator;
   public float sliderPercentage;
   public float targetPosition;
   public final float zoomFactor;
   public final double durationSeconds;
   public static final Logger4 logger = null;
   public PointF anchor;
   public static final MapSmoothZoomState.Companion Companion = new MapSmoothZoomState.Companion(null);
   private static final float DEFAULT_ZOOM_FACTOR = -2.0F;
   private static final double DEFAULT_DURATION_SECONDS = 0.5D;

   /**
    * Returns this so it can be chained after construction; the anchor, even null, is passed on to
    * every zoomTo call.
    */
   public final MapSmoothZoomState withAnchor(PointF anchor) {
      this.anchor = anchor;
      return this;
   }

   @Override
   public void onActivate(MapController mapController) {
      Intrinsics.checkNotNullParameter(mapController, "mapController");
      super.onActivate(mapController);
      this.startTimeNanos = System.nanoTime();
      SliderState state = GpsStateAwareApplication.getAutoMapa().getSliderStateForCurrentScaleOrEmpty();
      float currentScales = state.getNativeScale();
      float endScales;
      // A positive factor multiplies the scale by 1 + factor and a negative one divides it by 1 -
      // factor; for example the default -2 gives currentScales / 3, while 0.5 would give
      // currentScales * 1.5.
      if (this.zoomFactor > 0.0F) {
         endScales = currentScales * (1.0F + this.zoomFactor);
      } else {
         endScales = currentScales / (1.0F - this.zoomFactor);
      }

      float eps = state.getNativeScaleMin();
      // Scale ratio of one slider percent between the minimum and maximum scale
      float eps_zoom = (float)Math.pow((double)(state.getNativeScaleMax() / eps), 0.01);
      this.sliderPercentage = state.getSliderPercentage();
      // The target counts slider-percent steps from the minimum scale, log(end/min) / log(step);
      // with min 1 and max 100 each step is 100^0.01, so an end scale of 10 lands at 50. A
      // non-positive end scale maps to 0.
      this.targetPosition = endScales <= 0.0F ? 0.0F : (float)(Math.log((double)(endScales / eps)) / Math.log((double)eps_zoom));
      Logger4 log = logger;
      if (log != null) {
         log.info("onActivate interpolate %.2f%%(%.2f) -> %.2f%%(%.2f)", this.sliderPercentage, currentScales, this.targetPosition, endScales);
      }

      // A negative factor with the slider at 99.9% or more, a positive factor at 0.1% or less, or
      // a zero factor leaves nothing to animate, so the controller goes straight to IdleMapState.
      if ((this.zoomFactor < 0.0F && this.sliderPercentage >= 99.9F || this.zoomFactor > 0.0F && this.sliderPercentage <= 0.1F) || this.zoomFactor == 0.0F) {
         mapController.setState(new IdleMapState());
      } else {
         // The target is allowed to overshoot the 0 to 100 range by at most half a percent in
         // either direction.
         if (this.targetPosition >= 100.5F) {
            this.targetPosition = 100.5F;
         } else if (this.targetPosition <= -0.5F) {
            this.targetPosition = -0.5F;
         }

         this.reset();
         MapContainer.getSettings().setSmoothZoomEnabled(true);
         MapContainer.getSettings().refresh();
      }
   }

   @Override
   public void onDetach(final MapController mapController) {
      Intrinsics.checkNotNullParameter(mapController, "mapController");
      if (this.startTimeNanos >= 0L) {
         // Converts elapsed nanoseconds to seconds; the fraction of the duration is then capped at
         // 1 and shaped by the interpolator. For example, 0.25 s of a 0.5 s zoom gives 0.5 before
         // interpolation.
         double elapsed = (double)(System.nanoTime() - this.startTimeNanos) / 1.0E9D;
         float time = (float)(elapsed / this.durationSeconds);
         if (time > 1.0F) {
            time = 1.0F;
         }

         time = this.interpolator.getInterpolation(time);
         // Blends linearly from the start percentage to the target by the interpolated fraction,
         // so a fraction of 1 lands exactly on the target.
         float percentage = this.sliderPercentage + (this.targetPosition - this.sliderPercentage) * time;
         mapController.zoomTo(percentage, this.anchor);
         // Only after the full duration does it schedule the follow-up step, which runs later on
         // the main loop rather than inside this call.
         if (elapsed > this.durationSeconds) {
            GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
               public final void run() {
                  MapSmoothZoomState.access$dispatchWhenReady(MapSmoothZoomState.this, mapController);
               }
            });
         }
      }

   }

   private final void dispatchWhenReady(final MapController mapController) {
      // Centers the map only when the map view is not paused and either no route is calculated or
      // the map is loaded; otherwise it drops back to IdleMapState.
      if (!mapController.getMapView().isMapPaused() && (!GpsStateAwareApplication.getAutoMapa().isRouteCalculated() || GpsStateAwareApplication.getAutoMapa().isMapLoaded())) {
         new MapZoomController(() -> requireScreenControllable(mapController)).centerMapOnScreen();
         return;
      }
      mapController.setState(new IdleMapState());
   }

   private static final ScreenControllable requireScreenControllable(MapController mapController) {
      ScreenControllable screenControllable = mapController.getMapView();
      Intrinsics.checkExpressionValueIsNotNull(screenControllable, "getScreenControllable(...)");
      return screenControllable;
   }

   public MapSmoothZoomState(Interpolator interpolator, float zoomFactor, double durationSeconds) {
      super();
      Logger4 log = logger;
      if (log != null) {
         log.info("MapStateConstructor: MapSmoothZoomState(Interpolator, float, double)");
      }

      this.interpolator = interpolator;
      this.durationSeconds = durationSeconds;
      this.zoomFactor = zoomFactor;
   }

   /**
    * The defaults are a DecelerateInterpolator, half a second, and a factor of -2, which divides
    * the scale by 3.
    */
   public MapSmoothZoomState() {
      super();
      Logger4 log = logger;
      if (log != null) {
         log.info("MapStateConstructor: MapSmoothZoomState()");
      }

      this.interpolator = new DecelerateInterpolator();
      this.durationSeconds = DEFAULT_DURATION_SECONDS;
      this.zoomFactor = DEFAULT_ZOOM_FACTOR;
   }

   /**
    * Static bridge that lets the anonymous Runnable in onDetach reach the private
    * dispatchWhenReady.
    */
   public static final void access$dispatchWhenReady(MapSmoothZoomState state, MapController mapController) {
      state.dispatchWhenReady(mapController);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
