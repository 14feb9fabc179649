/*
 * Composite pilot dashboard that inflates a data-bound layout holding the route-calculation and
 * fixing boards, and passes GPS and route progress updates on to them. It saves the latest states
 * into a Bundle through the BundleCallback result. The constructor inflates before binding views,
 * because the boards are looked up inside the inflated layout. The update methods keep a state
 * only while its board is shown and set it to null otherwise. Picture-in-picture changes observed
 * from the legacy views view model force-hide the traffic summary and the popup.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.autoradar.view.AutoRadarPatrolView;
import pl.galnovex.common.component.map.PopupInfoView;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BoardProgressBinding;
import unnamed.BundleCallback;
import pl.galnovex.common.map.ui.mvvm.legacy.presentation.LegacyViewsViewModel;
import unnamed.ThemeViewModel;
import unnamed.ViewHolder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DataBindingUtil;

public class PilotDashboardView extends RelativeLayout implements BundleCallback
{
	public final String tag = PrefKeys.objectTag(this);
	public BoardProgressBinding binding;
	public RouteCalculationBoardProgressView routeBoard;
	public FixingBoardProgressView fixingBoard;
	public GpsState gpsState;
	public ProgressInfo progressInfo;
	public NavigationInfo navigationInfo;
	public TrafficRecalculationSummaryView trafficSummary = null;
	public AutoRadarPatrolView autoRadarView = null;
	public PopupInfoView popupInfo = null;
	/**
	 * Volatile flag read in refreshViews; when it is true, the snapshot also carries
	 * trafficSummary.
	 */
	public volatile boolean needsSync = false;
	public PilotDashboardView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		inflateLayout();
		bindViews();
	}

	/**
	 * Asks the popup to update its margins only if it is visible, then builds a ViewHolder
	 * snapshot. When called from the constructor, popupInfo is still null, so only the snapshot
	 * step runs.
	 */
	public final void refreshViews() {
		if(popupInfo != null && popupInfo.getVisibility() == VISIBLE) {
			popupInfo.requestMarginUpdate();
		}
		ViewHolder createdSnapshot = createSnapshot();
		if(needsSync)
		{
			createdSnapshot.trafficRecalculationSummaryView = trafficSummary;
		}
	}
	public final void bindViews()
	{
		routeBoard = (RouteCalculationBoardProgressView) findViewById(R.id.route_calculation_board_progress);
		fixingBoard = (FixingBoardProgressView) findViewById(R.id.fixing_board_progress);
		refreshViews();
	}
	public final ViewHolder createSnapshot() {
		ViewHolder result = new ViewHolder();
		result.pilotDashboardView = this;
		result.autoRadarPatrolView = autoRadarView;
		return result;
	}
	/**
	 * Affects only the traffic summary and the popup, and skips either one if it is unset. The
	 * fixing and route boards keep their own forceHidden state.
	 */
	public final void applyForceHide(boolean hide)
	{
		TrafficRecalculationSummaryView summaryView = trafficSummary;
		PopupInfoView infoView = popupInfo;
		if(summaryView != null)
		{
			summaryView.setForceHide(hide);
		}
		if(infoView != null)
		{
			infoView.setForceHide(hide);
		}
	}
	public final void inflateLayout()
	{
		binding = (BoardProgressBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pilot_dashboard, this,
			true);
		binding.setLifecycleOwner((LifecycleOwner) getContext());
	}
	/**
	 * Unlike updateProgressInfo with null, this keeps the stored progressInfo, so onResult still
	 * saves it.
	 */
	public void hideRouteProgress()
	{
		routeBoard.hideProgress();
	}
	public void updateGpsState(GpsState gpsState)
	{
		this.gpsState = gpsState;
		// The fixing board appears only for a non-null state that can display signal strength and
		// has no fix yet. A fixed or null state hides the board and clears the stored state.
		if(gpsState != null && gpsState.canDisplaySignalStrength() && !gpsState.isGpsFixed)
		{
			fixingBoard.showGpsState(gpsState);
			refreshViews();
		}
		else
		{
			fixingBoard.hideProgress();
			this.gpsState = null;
		}
	}
	public void updateProgressInfo(ProgressInfo progressInfo)
	{
		this.progressInfo = progressInfo;
		// Null or non-displayable progress also clears the stored value, so onResult then saves
		// null.
		if(progressInfo != null && progressInfo.shouldBeDisplayed())
		{
			routeBoard.showProgress(progressInfo);
			refreshViews();
		}
		else
		{
			routeBoard.hideProgress();
			this.progressInfo = null;
		}
	}
	@Override
	public void onResult(Bundle bundle) {
		bundle.putSerializable("BACKUP_GPS_STATE", gpsState);
		bundle.putSerializable("BACKUP_NAVIGATION_INFO", navigationInfo);
		bundle.putSerializable("PROGRESS_INFO_STATE", progressInfo);
	}
	public void setAutoRadarPatrolView(AutoRadarPatrolView autoRadarPatrolView)
	{
		this.autoRadarView = autoRadarPatrolView;
	}
	public void setLegacyViewsViewModel(LegacyViewsViewModel legacyViewsViewModel)
	{
		binding.setConfigPresenter(legacyViewsViewModel);
		// The context must be a LifecycleOwner, otherwise the cast throws. The observer is bound to that
		// context.
		legacyViewsViewModel.isPipEnabled().observe((LifecycleOwner) getContext(), this::applyForceHide);
	}
	public void setPopupInfo(PopupInfoView popupInfo)
	{
		this.popupInfo = popupInfo;
	}
	public void setThemeViewModel(ThemeViewModel themeViewModel)
	{
		binding.setThemeViewModel(themeViewModel);
	}
}
