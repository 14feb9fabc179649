/*
 * Edits two traffic event filter flags, showing only active events and only events on the route.
 * onCreate reads the current TrafficFilterState from the intent into the checkboxes and disables
 * the route option when no route is calculated. The donothing button builds a new state from the
 * checkboxes, returns it with result code 1 and finishes. The recalculate branch finishes without
 * setting a result.
 */
package pl.galnovex.common.traffic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.TrafficFilterState;
import unnamed.Analytics;
import unnamed.LogTags;

/**
 * Screen for event filter settings.
 * 
 */
public class TrafficEventsFilterActivity extends BaseActivity implements View.OnClickListener
{
    private CheckBox onRouteCheckBox;
    private TextView routeMessageView;
    private CheckBox activeOnlyCheckBox;
    private Button   doNothingButton;

    protected final String screenId = LogTags.tagFor( this );

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // Must precede super.onCreate and setContentView, because window features cannot be
        // requested once content exists.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.traffic_events_filtering_dialog );
        findViews();
        restoreFilterState( getIntent() );
        updateEnabledState();
    }

    private void updateEnabledState()
    {
        // Without a calculated route both the checkbox and its message are disabled, though the
        // restored checked value is kept.
        boolean routeExists = AmRoute.isRouteCalculated();
        onRouteCheckBox.setEnabled( routeExists );
        routeMessageView.setEnabled( routeExists );
    }

    /**
     * sets references to views controlled in this activity.
     */
    private void findViews()
    {
        activeOnlyCheckBox = (CheckBox) findViewById( pl.galnovex.common.R.id.show_only_active_checkbox );
        onRouteCheckBox = (CheckBox) findViewById( pl.galnovex.common.R.id.show_only_on_route_events_checkbox );
        routeMessageView = (TextView) findViewById( pl.galnovex.common.R.id.show_only_on_route_events_message );
        
        doNothingButton = (Button) findViewById( pl.galnovex.common.R.id.donothing );
        // Only this button gets the listener in this class, so onClick is reached from it.
        doNothingButton.setOnClickListener( this );
    }

    /**
     * Restores state of controls from data passed in intent.
     * 
     * @param intent
     *            - intent object
     */
    private void restoreFilterState( Intent intent )
    {
        // Same extra key as applyFilter writes, so the state passes from caller to this screen and
        // back under one name.
        TrafficFilterState filteringState = (TrafficFilterState) intent.getSerializableExtra( "TRAFFIC_EVENTS_FILTERING_STATE" );

        activeOnlyCheckBox.setChecked( filteringState.isShowOnlyActive() );
        onRouteCheckBox.setChecked( filteringState.isShowOnlyOnRoute() );
    }

    /**
     * Handle button clicks.
     */
    @Override
    public void onClick( View v )
    {
        int id = v.getId();
        // View ids are compared with if/else rather than a switch because library resource ids may
        // not be constants.
        if( id == pl.galnovex.common.R.id.donothing )
        {
            Analytics.TRAFFIC.filterApplied();
            applyFilter();
        }
        else if( id == pl.galnovex.common.R.id.recalculate )
        {
            Analytics.TRAFFIC.filterRecalculateSelected();
            // Finishing without setResult gives the caller the default cancelled result.
            finish();
        }
    }
    
    /**
     * Reads filter settings from checkboxes and put it into intent.
     */    
    private void applyFilter()
    {
        // create takes the on-route flag first and the active-only flag second.
        TrafficFilterState filteringState = TrafficFilterState.create( onRouteCheckBox.isChecked(), activeOnlyCheckBox.isChecked() );

        Intent serviceIntent = new Intent();
        serviceIntent.putExtra( "TRAFFIC_EVENTS_FILTERING_STATE", filteringState );
        
        // Result code 1 equals Activity.RESULT_FIRST_USER, the first code free for app use.
        setResult( 1, serviceIntent );
        finish();
    }

    /**
     * get the name of this activity.
     * 
     * @return Name of this activity.
     */
    @Override
    public String getSecondaryText()
    {
        return "Traffic Events Filter";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }
}
