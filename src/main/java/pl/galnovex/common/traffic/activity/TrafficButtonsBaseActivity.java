package pl.galnovex.common.traffic.activity;

import android.view.View;

import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.TrafficButtonsHelper;

/**
 * Base activity for displaying traffic views. It sets up layout buttons.
 *
 */
public abstract class TrafficButtonsBaseActivity extends BaseActivity
{
    /**  Sets up layout buttons */
    private TrafficButtonsHelper buttonsHelper;
    
    /** Initializes traffic buttons helper to handle layout buttons. */
    public void setupButtons()
    {
        // Must run before refreshButtons or any select method, because the helper exists only
        // after this call.
        buttonsHelper = new TrafficButtonsHelper( this );
        buttonsHelper.setup();
    }

    /**
     * Refresh selected button for traffic view.
     */
    public void refreshButtons()
    {
        // The grid variant; the list base activity calls refreshListButtons instead.
        buttonsHelper.refreshGridButtons();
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
