/*
 * Shows a route summary: three fixed header rows for length, time and fuel, followed by a list of
 * further items. onCreate sets up the base screen, binds the views, creates the adapter over
 * routeItems and shows the progress panel. It then asks routeLoader to load, so views and adapter
 * must exist before that call. Results come back through the PermissionCallback methods:
 * onPermissionsGranted receives a flat string array, and onPermissionsDenied hides the progress
 * and reveals the main panel.
 */
package pl.galnovex.common.route.routesummary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActionBarHelper;
import unnamed.EventHandler2;
import unnamed.FilterableListAdapter;
import unnamed.PermissionCallback;
import unnamed.RouteSummaryItem;

public class RouteSummaryListActivity extends RecyclerViewActivity implements PermissionCallback {

	public LinearLayout progressBar;
	public TextView gasConsumptionDescView;
	public TextView gasConsumptionValueView;
	public TextView routeTimeDescView;
	public TextView routeTimeValueView;
	public TextView routeLengthDescView;
	public TextView routeLengthValueView;
	
	/**
	 * The adapter holds this same list, which is cleared and refilled in place, so it never needs
	 * replacing.
	 */
	public List<RouteSummaryItem> routeItems;
	public FilterableListAdapter<RouteSummaryItem> adapter;
	public View mainPanel;
	
	public EventHandler2 routeLoader;
	
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Base setup runs through setupWithFlag with the layout choice instead of super.onCreate, which is
		// why the missing-super lint is suppressed.
		super.setupWithFlag(savedInstanceState, useBaseLayout());
		setContentView(R.layout.route_summary);
		
		setActionBarTitle();
		
		bindViews();
		
		initAdapter();
		
		initProgress();
		
		// Created after the views and progress panel are bound, so any callback it triggers finds
		// them ready.
		routeLoader = new EventHandler2(this);

		loadRoute();
	}

	public void setActionBarTitle() {
		ActionBarHelper actionBar = super.getDisplayState();
		if (actionBar != null) {
			actionBar.setTitle(R.string.s_road_parameters_route_info);
			actionBar.hideExtraButton();
		}
	}

	/**
	 * Passed to setupWithFlag in onCreate; the dialog subclass returns false.
	 */
	public boolean useBaseLayout() {
		return true;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Route Summary List";
	}

	private void bindViews(){
		mainPanel = findViewById(R.id.main_panel);
		
		routeLengthDescView = (TextView) findViewById(R.id.route_lenght_desc);
		routeLengthValueView = (TextView) findViewById(R.id.route_lenght_value);
		routeTimeDescView = (TextView) findViewById(R.id.route_time_desc);
		routeTimeValueView = (TextView) findViewById(R.id.route_time_value);
		gasConsumptionDescView = (TextView) findViewById(R.id.gas_consumtion_desc);
		gasConsumptionValueView = (TextView) findViewById(R.id.gas_consumtion_value);
	}
	
	/**
	 * Progress becomes visible immediately and is hidden only in onPermissionsDenied.
	 */
	public final void initProgress() {
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		showProgress();
	}
	
	public final void initAdapter() {
		routeItems = new LinkedList<>();
		adapter = new FilterableListAdapter<>(routeItems);
		// The adapter wraps the same routeItems instance, so edits to the list followed by
		// refreshData reach the view.
		getRecyclerView().setAdapter(adapter);
	}
	
	public final void loadRoute(){
		routeLoader.withEvent();
	}

	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * The array is read as three equal columns: item i takes [i], [i+n] and [i+2n], where n is
	 * length/3. For example, length 12 gives n=4, item 0 uses 0,4,8 and item 3 uses 3,7,11. For
	 * length 10, n=3 and index 9 is ignored.
	 */
	@Override
	public void onPermissionsGranted(String[] permission_request_result) {
		
		routeItems.clear();
		
		int routItemCount = permission_request_result.length / 3;
		
		for (int i = 0; i<routItemCount; i++){
			
			RouteSummaryItem item = new RouteSummaryItem(
				permission_request_result[i],
				permission_request_result[i + routItemCount],
				permission_request_result[i + routItemCount + routItemCount]
			);
			
			// The first three items fill the header rows and are not added to the list, so with n
			// of three or less the list stays empty.
			if (i == 0) {
				routeLengthDescView.setText( item.firstLine() );
				routeLengthValueView.setText( item.secondLine() );
			} else if (i == 1) {
				routeTimeDescView.setText( item.firstLine() );
				routeTimeValueView.setText( item.secondLine() );
			} else if (i == 2) {
				gasConsumptionDescView.setText( item.firstLine() );
				gasConsumptionValueView.setText( item.secondLine() );
			} else {
				routeItems.add(item);
			}
		}
		
		// Called once after the loop, so the adapter sees the whole rebuilt list at once.
		adapter.refreshData();
	}

	@Override
	public void onPermissionsDenied() {
		
		// The main panel becomes visible only on this path.
		hideProgress();
		mainPanel.setVisibility(View.VISIBLE);
	}
}
