/*
 * Lists traffic statistics items with a progress panel while they load. onCreate binds a
 * StatisticsListAdapter to a LinkedList that this activity owns, and each onResume starts a new
 * StatisticsListLoadTask on the thread pool. Results arrive through the StatisticsListCallback
 * methods, which switch between progress and list and replace the list contents in place. Button
 * handlers log an analytics event before the base class navigates.
 */
package pl.galnovex.common.traffic.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

import unnamed.Analytics;
import unnamed.StatisticsListAdapter;
import unnamed.StatisticsListCallback;
import unnamed.StatisticsListLoadTask;
import unnamed.LogTags;

/**
 * Shows list with statistics error messages.
 */
public class StatisticsListActivity extends TrafficButtonsListActivity implements StatisticsListCallback
{
    protected final String                         screenId = LogTags.tagFor( this );
    private List<TrafficStatisticsItem>      items;
    private StatisticsListAdapter                  adapter;
    private LinearLayout                           progressBar;

    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.setupWithFlag( savedInstanceState, true );
        setContentView( R.layout.statistics_list );
        super.getDisplayState().setTitle( pl.galnovex.common.R.string.a_m_traffic_main );

        progressBar = (LinearLayout) findViewById( pl.galnovex.common.R.id.progressBar );
        // The adapter keeps this same list instance, so onDataLoaded changes it in place instead
        // of creating a new adapter.
        items = new LinkedList<TrafficStatisticsItem>();

        adapter = new StatisticsListAdapter( this, items, R.layout.statistics_list_item );
        getListView().setAdapter( adapter );

        setupButtons();
        // Must follow setupButtons, which creates the helper that onButtonsUpdate calls.
        onButtonsUpdate();
    }

    
    @Override
    public void onResume()
    {
        super.onResume();
        // A new task on every resume, so returning to the screen reloads the statistics.
        StatisticsListLoadTask loadTask = new StatisticsListLoadTask( this );
        loadTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    }

    
    @Override
    public void onDataLoaded( List<TrafficStatisticsItem> data )
    {
        // Clear then addAll replaces the whole content; an empty result leaves the list empty.
        items.clear();
        items.addAll( data );
        adapter.notifyDataSetChanged();
    }


    /**
     * Hide list and show progress.
     */
    @Override
    public void onLoadStarted()
    {
        progressBar.setVisibility( View.VISIBLE );
        getListView().setVisibility( View.GONE );
    }

    /**
     * Show list and hide progress.
     */
    @Override
    public void onLoadFinished()
    {
        progressBar.setVisibility( View.GONE );
        getListView().setVisibility( View.VISIBLE );
    }

    
    /**
     * Navigates to events activity.
     */
    @Override
    public void selectEvents( View v )
    {
        // Logged before navigation so the selection is recorded even though the base call leaves
        // this screen.
        Analytics.TRAFFIC.listEventsSelected();
        super.selectEvents( v );
    }

    
    /**
     * Navigates to statistics grid activity.
     */
    @Override
    public void selectStatisticGird( View v )
    {
        Analytics.TRAFFIC.listStatisticGridSelected();
        super.selectStatisticGird( v );
    }

    
    /** @return Name of this activity. */
    @Override
    public String getSecondaryText()
    {
        return "Statistics List";
    }

    
    @Override
    public String getPrimaryText()
    {
        return null;
    }

}
