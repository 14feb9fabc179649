/*
 * A composite route button inflated from a layout that holds a progress bar and a route name text.
 * setScale sizes the button and both children from the location bar height that
 * LocationInfoLayoutView computes for a visible route button, widened by 1.3 on tablets.
 * setProgress stores the progress value, and setTrafficState reuses that stored value when it
 * recolors the progress bar.
 */
package pl.galnovex.common.component.map;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import unnamed.Scalable;
import unnamed.TrafficState;
import unnamed.DeviceUtil;

/**
 * Route button.
 */
public class LocationInfoRouteBtn extends RelativeLayout implements
        Scalable {

  /**
   * Progress bar base color.
   */
  private static int progressColor = 0x55303030;

  /**
   * Progress bar.
   */
  private ProgressBar progressBar;

  /**
   * Route name.
   */
  private TextView nameText;

  /**
   * Progress value.
   */
  private int progress = 0;

  /**
   * Inflation must come before initViews, because findViewById only finds the children after the
   * layout has been attached to this view.
   */
  public LocationInfoRouteBtn(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    inflateLayout(context);
    initViews();
  }

  /**
   * Initialize sub-views.
   */
  private void initViews() {
    progressBar = findViewById(R.id.location_route_progressbar
    );
    nameText = findViewById(R.id.location_route_name);
  }

  /**
   * Inflate layout from xml file.
   *
   * @param context application context
   */
  private void inflateLayout(final Context context) {
    LayoutInflater.from(context).inflate(R.layout.location_route_button, this,
        true);
  }

  private int getDescriptionFontHeightResId() {
    return R.dimen.normal_text_size;
  }

  /**
   * Set progress bar color.
   *
   * @param color new progress bar color
   */
  private void setProgressBarColor(final int color) {
    // The stored progress field is passed along with the colors, so a color change keeps the bar
    // at the value last given to setProgress.
    DeviceUtil
        .setProgressColors(progressBar, progressColor, progressColor, color, color,
            progress, progressColor, progressColor, color);
  }

  public void setProgress(final float value) {
    // The float is truncated toward zero, so 42.9 becomes 42, and the same int is used later for
    // recoloring.
    this.progress = (int) value;
    progressBar.setProgress(progress);
  }

  @Override
  public void setScale(final float scale) {
    float widthRatio;

    // Tablets get a ratio of 1.3; for example, a 48 px bar gives 62 px, because 48 * 1.3 = 62.4 is
    // truncated.
    widthRatio = DisplayUtils.isTablet() ? 1.3f : 1;

    RelativeLayout.LayoutParams lp = (LayoutParams) getLayoutParams();

    // Both calls return the same toolbar-based height, so the button is square, with its width and
    // height scaled by the same ratio.
    lp.width = ((int) (widthRatio * LocationInfoLayoutView
        .getBarHeight(true)));
    lp.height = (int) (widthRatio * LocationInfoLayoutView
        .computeBarHeight(true));

    setLayoutParams(lp);

    lp = (LayoutParams) progressBar.getLayoutParams();
    lp.width = ((int) (widthRatio * LocationInfoLayoutView.getBarHeight(true)));

    // The progress bar takes about a third of the bar height and is multiplied again by the global
    // scale; with scale 1, a 48 px bar and a phone, 48 * .33 = 15.84 gives 15 px.
    lp.height = ((int) (ScaleSettings.getScale() * widthRatio
        * LocationInfoLayoutView.computeBarHeight(true) * .33f));

    progressBar.setLayoutParams(lp);

    lp = (LayoutParams) nameText.getLayoutParams();
    lp.width = ((int) (widthRatio * LocationInfoLayoutView
        .getBarHeight(true)));
    lp.height = ((int) (widthRatio * ScaleSettings.getScale()
        * LocationInfoLayoutView.computeBarHeight(true)));
    nameText.setLayoutParams(lp);

    // COMPLEX_UNIT_PX keeps the already pixel-valued dimension from being converted by density a
    // second time.
    nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(getDescriptionFontHeightResId()) * scale);
  }

  /**
   * Set current traffic state. Will adjust color of the progress bar.
   *
   * @param trafficState traffic state
   */
  public void setTrafficState(final TrafficState trafficState) {
    // The traffic state must not be null.
    setProgressBarColor(trafficState.getColor());
  }

}
