package pl.galnovex.common.component.map;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.toolbar.ToolbarView;

import unnamed.Scalable;

/**
 * Layout containing scale, location and route view.
 */
public class LocationInfoLayoutView extends RelativeLayout implements
        Scalable {

  /**
   * Route button.
   */
  private LocationInfoRouteBtn routeBtn;

  /**
   * Scale button.
   */
  private LocationInfoScaleBtn scaleBtn;

  /**
   * Location info view.
   */
  private LocationInfoView infoView;

  public LocationInfoLayoutView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Inflation has to come first: the findViewById lookups in initViews only find children once
    // the layout is attached to this view.
    inflateLayout(context);
    initViews();
  }

  /**
   * @param routeVisible flag stating visibility of route button
   * @return height of location info bar in pixels
   */
  public static int getBarHeight(final boolean routeVisible) {
    return computeBarHeight(routeVisible);
  }

  /**
   * Uses the toolbar height when the route button is visible, otherwise the
   * location bar height, both multiplied by the scale factor.
   */
  public static int computeBarHeight(final boolean routeVisible) {
    if (routeVisible) {
      // The cast truncates toward zero. A scale of 1.5 and a 41 px dimension give 61.5, returned
      // as 61.
      return (int) (ScaleSettings.getScale()
          * AppBase.getAppCtx().getResources()
          .getDimension(ToolbarView.getHeightId()));
    }
    return (int) (ScaleSettings.getScale()
        * AppBase.getAppCtx().getResources()
        .getDimension(getHeightId()));
  }

  /**
   * Init sub components.
   */
  private void initViews() {
    routeBtn = findViewById(R.id.location_road
    );
    scaleBtn = findViewById(R.id.location_scale_view);
    infoView = findViewById(R.id.current_location);
  }

  /**
   * Inflate layout from xml file.
   *
   * @param context application context
   */
  private void inflateLayout(final Context context) {
    LayoutInflater.from(context).inflate(R.layout.location_info_belt, this,
        true);
  }

  private static int getHeightId() {
    return R.dimen.location_h;
  }

  public View getRouteView() {
    return routeBtn;
  }

  public LocationInfoScaleBtn getScaleView() {
    return scaleBtn;
  }

  /**
   * Set visibility of buttons - currently route and scale.
   *
   * @param visibility visibility constant value from View class
   */
  public void setButtonsVisibility(final int visibility) {
    routeBtn.setVisibility(visibility);
    scaleBtn.setVisibility(visibility);

    RelativeLayout.LayoutParams lp = (LayoutParams) infoView.getLayoutParams();

    // GONE buttons take no space, so the info view can span the whole bar.
    if (visibility == GONE) {
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      // Leaves room for two squares of bar height beside the text. An 800 px display with a 60 px
      // bar height leaves 800 - 120 = 680.
      lp.width = DisplayUtils.getDisplayRect().width()
          - (getBarHeight(routeBtn.getVisibility() == VISIBLE) * 2);
    }

    infoView.setLayoutParams(lp);
    // Reapplies the scale so the bar height follows the route button's new visibility.
    setScale(ScaleSettings.getScale());
  }

  @Override
  public void setScale(final float scale) {

    // Expects layout params to exist already, which means this view must already have a parent.
    getLayoutParams().height = computeBarHeight(
        routeBtn.getVisibility() == VISIBLE);

    infoView.setScale(scale);
    routeBtn.setScale(scale);
    scaleBtn.setScale(scale);
  }

}
