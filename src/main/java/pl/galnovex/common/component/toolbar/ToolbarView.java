/*
 * A RelativeLayout that inflates the phone or tablet toolbar layout and binds its child items. It
 * collects the scalable ones in a list and pushes one shared scale to all of them. The requested
 * scale is capped so the summed base widths fit the screen, and the layout height follows the
 * scale. Visibility changes are stored in preferences and restored in the constructor. The static
 * getMaxScale works out, once per process, how far the full item set can grow on the shorter
 * screen side.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.component.map.BatteryView;
import pl.galnovex.common.component.map.CompassView;

import unnamed.Scalable;
import unnamed.ClassTag;
import unnamed.AppLog;
import unnamed.PreferenceStore2;

public class ToolbarView extends RelativeLayout implements Scalable {

	/**
	 * -1 means not yet computed. The stored value is clamped to at least 1, so once set it is
	 * always reused.
	 */
	private static float cachedMaxScale = -1;
	private static String logTag = ClassTag.of(ToolbarView.class);

	private BatteryView batteryView;
	private CompassView compassView;
	private boolean drawable = true;
	private ToolbarSeparatorView leftSeparator;
	/**
	 * Holds BaseView entries in registration order. Only registerView adds to it, and it drops
	 * nulls.
	 */
	private ArrayList scalableViews = new ArrayList();

	private ToolbarSettingsView settingsView;
	private ToolbarRouteView routeView;
	private ToolbarOptionView optionView;
	private ToolbarScaleView scaleView;
	
	private ToolbarSearchView searchView;
	private ToolbarSeparatorView rightSeparator;

	public ToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come first so findViewById can find the children. restoreVisibility runs
		// last.
		inflateLayout(context);
		bindViews();
		restoreVisibility();
	}	
	
	public static int getHeightId() {
		return R.dimen.bottom_belt_h;
	}
	
	public static float getMaxScale() {
		
		float maxScale;
		
		if (cachedMaxScale > 0) {
			maxScale = cachedMaxScale;
		} else {

	        // Sums the widest sizes of the five items; the trailing + 0 changes nothing. Tablets
	        // add room for two separators.
	        float maxWidth = dimensionOf(ToolbarOptionView.getMaxPortraitWidthId()) +
	                		 dimensionOf(ToolbarRouteView.getMaxPortraitWidthId()) + 
	        				 dimensionOf(ToolbarScaleView.getMaxPortraitWidthId()) +
	        				 dimensionOf(ToolbarSearchView.getMaxWidthId()) +
	        				 dimensionOf(ToolbarSettingsView.getMaxWidthId()) + 0;

	        if (DisplayUtils.isTablet())
	        	maxWidth += dimensionOf(ToolbarSeparatorView.getMaxWidthId()) * 2;
	        
			Rect screenSize = DisplayUtils.getDisplayRect();
			// The shorter screen side is used. For example, 720 ÷ 600 gives 1.2, while 480 ÷ 600
			// gives 0.8, which is raised to 1.
			int minResolution = Math.min(screenSize.height(), screenSize.width());		
			
			cachedMaxScale = (float) (minResolution / maxWidth);
			
			if (cachedMaxScale < 1) {
				cachedMaxScale = 1;
			}
			if (AppLog.isEnabled()) {
				AppLog.debug(logTag, "max scale is: " + cachedMaxScale);
			}
			
			maxScale = cachedMaxScale;
		}
		
		return maxScale;
	}

	private void bindViews() 
	{
		routeView = (ToolbarRouteView) findViewById(R.id.toolbar_route);
		registerView(routeView);
		
		searchView = (ToolbarSearchView) findViewById(R.id.toolbar_search);
		registerView(searchView);
		
		optionView = (ToolbarOptionView) findViewById(R.id.toolbar_option);
		registerView(optionView);
		
		settingsView = (ToolbarSettingsView) findViewById(R.id.toolbar_settings);
		registerView(settingsView);

		leftSeparator = (ToolbarSeparatorView) findViewById(R.id.toolbar_left_separator);
		registerView(leftSeparator);

		rightSeparator = (ToolbarSeparatorView) findViewById(R.id.toolbar_right_separator);
		registerView(rightSeparator);
		
		scaleView = (ToolbarScaleView) findViewById(R.id.toolbar_scale);
		registerView(scaleView);

		// A battery view that exists on a low-density screen has its whole container hidden and is
		// not registered. In every other case registerView is called, and it skips a null.
		batteryView = (BatteryView) findViewWithTag("battery_tag");
		if ((batteryView != null) && DisplayUtils.isLowDensity()) {
			((LinearLayout) findViewById(R.id.battery_layout)).setVisibility(LinearLayout.GONE);
		} else {
			registerView(batteryView);
		}
		
		compassView = (CompassView) findViewWithTag("compass_tag");
		// The compass is hidden on low-density screens. Otherwise it is made visible and joins the
		// scaled set.
		if (null != compassView) {
			if (DisplayUtils.isLowDensity()) {
				compassView.setVisibility(View.GONE);
			} else {
				compassView.setVisibility(View.VISIBLE);
				registerView(compassView);
			}
		}
	}

	private static float dimensionOf(int dimenId) {
		// Uses the application context so the static getMaxScale can resolve dimensions without an
		// instance.
		return AppBase.getAppCtx().getResources().getDimension(dimenId);
	}

    @Override
    public void draw(Canvas canvas) {
    	// With drawable false the whole draw, children included, is skipped.
    	if (drawable) {
    		super.draw(canvas);
    	}
    }
	private float computeFitScale() {
		
		float width = 0;
		
		Iterator it = scalableViews.iterator();
		while (it.hasNext()) {
			BaseView bv = (BaseView) it.next(); 
			// Each view adds its base width plus 2 px. Five views of 100 give 510, so a 1080 px
			// screen yields about 2.12. An empty list gives a width of 0, and the float division
			// returns Infinity, which never caps.
			width += bv.getBaseWidth() + 2f;
		}
		
		return AppBase.getAppCtx().getResources().getDisplayMetrics().widthPixels / width;
	}
	
	public void applyCompassScale(float aScale)
	{
		// Scales only the compass and skips the fit cap that setScale applies.
		if (null != compassView)
			compassView.setScale(aScale);
	}

	@Override
	public void setVisibility(int visibility)
	{
		// Every visibility change is stored before it is applied.
		logVisibility(visibility);		
		
		super.setVisibility(visibility);
	}
	
	// stores the visibility so it can be restored on the next creation
	private void logVisibility(int visibility) 
	{
		PreferenceStore2.putValue("amToolbarViewVisibility", visibility);
	}

	public ToolbarSeparatorView getToolbarLeftSeparator() {
		return leftSeparator;
	}

	public ToolbarOptionView getToolbarOption() {
		return optionView;
	}

	public ToolbarSeparatorView getToolbarRightSeparator() {
		return rightSeparator;
	}

	public ToolbarRouteView getToolbarRoute() {
		return routeView;
	}
	
	public ToolbarScaleView getToolbarScale() {
		return scaleView;
	}
	
	public ToolbarSearchView getToolbarSearch() {
		return searchView;
	}

	public ToolbarSettingsView getToolbarSettings() {
		return settingsView;
	}
	
	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the inflated views become direct children of this layout.
		inflater.inflate(layoutId(), this, true);
	}
	
	private int layoutId() {
		return DisplayUtils.isTablet() ? R.layout.toolbar_big_view : R.layout.toolbar_view;
	}
	
	private void registerView(BaseView scalableView) {
		if (scalableView != null) {
			scalableViews.add(scalableView);
		}
	}

	private void restoreVisibility() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());		
        // Calls super.setVisibility so restoring does not store the value again. VISIBLE is used
        // when nothing is stored.
        super.setVisibility(prefs.getInt("amToolbarViewVisibility", View.VISIBLE));
	}
	
	
	public void setDrawable(boolean drawable) {
		this.drawable = drawable;
	}

	@Override
	public void setScale(float aScale) {
		float scale = aScale;
		
		float fitScale = computeFitScale();
		// The cap can only lower the scale, never raise it. A request of 2.5 with a fit of 2.1
		// becomes 2.1, and a fit of 0.8 becomes 1.
		if (fitScale < scale) {
			if (AppLog.isEnabled()) {
				AppLog.debug(logTag, "change scale for" + this.getClass().getName() + " from: " + scale + ", to: " + fitScale);
			}
			scale = (fitScale < 1) ? 1 : fitScale;
		}
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Layout height is bottom_belt_h times the final scale, truncated to int.
		params.height = (int) (this.getResources().getDimension(this.getHeightId()) * scale);
		this.setLayoutParams(params);

		Iterator iter = scalableViews.iterator();
		while (iter.hasNext()) {
			BaseView scalableView = (BaseView) iter.next();
			// Every registered child receives the same capped scale.
			scalableView.setScale(scale);
		}
	}
}
