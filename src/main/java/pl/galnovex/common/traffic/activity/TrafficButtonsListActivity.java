package pl.galnovex.common.traffic.activity;

import android.view.View;

import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.TrafficButtonsHelper;

/**
 * Base list activity for displaying traffic pages. It handles layout buttons setup.
 *
 */
public abstract class TrafficButtonsListActivity extends RecyclerViewActivity
{
    /**  Sets up layout buttons */
    private TrafficButtonsHelper buttonsHelper;
    
    /** Initializes traffic buttons helper to handle layout buttons. */
    public void setupButtons()
    {
        // Must run before refreshButtons, onButtonsUpdate or any select method, because the helper
        // exists only after this call.
        buttonsHelper = new TrafficButtonsHelper( this );
        buttonsHelper.setup();
    }

    
    /**
     * Refresh selected button for traffic list view.
     */
    public void refreshButtons()
    {
        // The list variant; the grid base activity calls refreshGridButtons instead.
        buttonsHelper.refreshListButtons();
    }

    
    /**
     * Handle update to traffic buttons state.
     */
    public void onButtonsUpdate()
    {
        buttonsHelper.updateButtons();
    }
    

    /**
     * Navigates to events activity.
     */
    public void selectEvents( View v )
    {
        buttonsHelper.showEvents();
    }


    /**
     * Navigates to statistics grid activity.
     */
    public void selectStatisticGird( View v )
    {
        buttonsHelper.showStatisticsGrid();
    }


    /**
     * Navigates to statistics list activity.
     */
    public void selectStatisticList( View v )
    {
        buttonsHelper.showStatisticsList();
    }


}
