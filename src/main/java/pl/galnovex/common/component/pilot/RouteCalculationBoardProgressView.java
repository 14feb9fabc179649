/*
 * Hosts the route calculation board inside an inflated, data-bound layout and toggles its
 * visibility from progress updates. The view is VISIBLE only while shown is true and forceHidden
 * is false. Showing also requires the board to accept the new data.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BindingBase;
import unnamed.ThemeViewModel;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DataBindingUtil;

public class RouteCalculationBoardProgressView extends RelativeLayout
{
	public final String tag = PrefKeys.objectTag(this);
	public boolean shown, forceHidden;
	public BindingBase binding;
	public RouteCalculationBoardView board;

	public RouteCalculationBoardProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		binding = (BindingBase) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.route_calculation_board_progress, this, true);
		binding.setLifecycleOwner((LifecycleOwner) getContext());
		board = (RouteCalculationBoardView) findViewById(R.id.route_calculation_board);
	}

	public static int getHeightInPx()
	{
		// Truncates the dimension to whole pixels, so 47.6 becomes 47.
		return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_layout_h);
	}

	public void hideProgress()
	{
		board.clearProgressInfo();
		shown = false;
		updateVisibility();
	}

	public void showProgress(ProgressInfo progressInfo)
	{
		// When the board returns false, shown is left unchanged, so a visible board stays visible
		// and a hidden one stays hidden.
		if (board.updateProgressInfo(progressInfo))
		{
			shown = true;
			updateVisibility();
		}
	}

	public final void updateVisibility()
	{
		if (!shown || forceHidden)
		{
			setVisibility(GONE);
		}
		else
		{
			setVisibility(VISIBLE);
		}
	}

	public void setForceHide(boolean forceHidden)
	{
		this.forceHidden = forceHidden;
		updateVisibility();
	}

	public void setThemeViewModel(ThemeViewModel themeViewModel)
	{
		binding.setViewModel(themeViewModel);
	}
}
