package pl.galnovex.common.traffic.activity;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.route.RouteTrafficLiveDrivePreferenceActivity;
import pl.galnovex.common.traffic.TrafficService;

import unnamed.Analytics;
import unnamed.ActionBarHelper;
import unnamed.StatisticsGridCallback;
import unnamed.WebViewUtils;
import unnamed.StatisticsGridLoadTask;
import unnamed.ServiceConnector;
import unnamed.LogTags;
import unnamed.TrafficReceiveObserver;

/**
 * Shows statistics grid.
 *
 */
public class StatisticsGridActivity extends TrafficButtonsBaseActivity implements StatisticsGridCallback, TrafficReceiveObserver
{

    /** Currently displayed data - used to detect changes and restore view state. */
    private String                                 previousData;
    
    /** Position of web view content - used to restore view state. */
    private float                                  scrollPosition;

    /** Tells if reloading should be forced. */
    private boolean                                forceReload;

    private RefreshHandler                         refreshHandler;

    private StatisticsGridLoadTask                 loadTask;

    private WebView                                webView;
    private LinearLayout                           progressBar;
    private ServiceBinder                          serviceBinder;
    protected final String                         screenId = LogTags.tagFor( this );
    private final String                           htmlFile = "traffic_statistics.html";

    /**
     * Called when the activity is starting. This is where most initialization
     * should go: calling setContentView(int) to inflate the activity's UI.
     */
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.setupWithFlag( savedInstanceState, true );
        setContentView( R.layout.statistics_grid );
        
        final ActionBarHelper actionBarHelper = super.getDisplayState();
        if( actionBarHelper != null )
        {
            actionBarHelper.setTitle( pl.galnovex.common.R.string.a_dlg_traffic_stats_cap );
        }
        
        findViews();
        refreshHandler = new RefreshHandler();

        // After recreation, reuse the saved scroll position and data and skip the forced reload.
        // On a fresh start, force a reload and show progress until it finishes.
        if( savedInstanceState != null )
        {
            forceReload = false;
            scrollPosition = savedInstanceState.getFloat( "WEBVIEW_SCROLL_POS" );
            previousData = savedInstanceState.getString( "WEBVIEW_PREV_DATA" );
        }
        else
        {
            previousData = "";  // don't use null - might break text replace
            forceReload = true;

            webView.setVisibility( View.GONE );
            progressBar.setVisibility( View.VISIBLE );
        }
        
        // Render at once with the saved data, or empty content on a fresh start, before any load
        // finishes.
        loadContent(previousData);

        setupButtons();
        refreshButtons();
    }

    /**
     * Set references to views.
     */
    private void findViews()
    {
        webView = (WebView) findViewById( pl.galnovex.common.R.id.contentWeb );
        progressBar = (LinearLayout) findViewById( pl.galnovex.common.R.id.progressBar );
    }

    /**
     * Called just before the activity becomes visible to the user.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        bindTrafficService();

        // The forced first load is delayed 300 ms; otherwise refresh immediately. handleMessage
        // then repeats every 30 s.
        if( forceReload )
        {
            refreshHandler.sendEmptyMessageDelayed( 0, 300 );
        }
        else
        {
            refreshHandler.sendEmptyMessage( 0 );
        }
    }

    /**
     * Called when the activity is no longer visible to the user.
     */
    @Override
    protected void onStop()
    {
        // Removing messages stops the 30 s loop while hidden. cancel(false) does not interrupt a
        // load that is already running.
        refreshHandler.removeMessages( 0 );

        if( serviceBinder != null )
        {
            serviceBinder.unbind();
        }

        if( loadTask != null )
        {
            loadTask.cancel( false );
        }

        super.onStop();
    }

    /**
     * Save view status.
     */
    @Override
    public void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );

        // These keys must match the ones read in onCreate.
        outState.putFloat( "WEBVIEW_SCROLL_POS", WebViewUtils.getScrollPosition( webView ) );
        outState.putString( "WEBVIEW_PREV_DATA", previousData );
    }

    
    /**
     * Load html statistics content.
     */
    private void loadStatistics()
    {
        // New data is needed when a reload is forced or nothing has been shown yet.
        final boolean newDataRequired = forceReload || TextUtils.isEmpty( previousData );
        loadTask = new StatisticsGridLoadTask( this, newDataRequired );
        loadTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    }

    
    /**
     * Hide web view and show progress.
     */
    @Override
    public void onLoadStarted()
    {
        webView.setVisibility( View.GONE );
        progressBar.setVisibility( View.VISIBLE );
    }

    /**
     * Show web view and hide progress.
     */
    @Override
    public void onLoadFinished()
    {
        webView.setVisibility( View.VISIBLE );
        progressBar.setVisibility( View.GONE );
    }

    /**
     * Called when new data was returned from loadTask. Loads content into web view.
     * 
     * @param content - text describing basic statistics
     */
    @Override
    public void onDataLoaded( String content )
    {
        loadTask = null;
        forceReload = false;

        // Identical content skips reloading the web view.
        boolean unchanged = previousData != null && previousData.equals( content );
        if( unchanged )
        {
            return;
        }

        loadContent(content);
    }

    /**
     * The saved scroll position is used once and then reset to 0; when it is 0 the web view's
     * current position is used. Example: restored 120 is applied, and later reloads read the live
     * position.
     */
    private void loadContent(String content) {
        String htmlContent = readAssetText( htmlFile );

        float scrollY = scrollPosition;
        if( scrollY == 0 )
        {
            scrollY = WebViewUtils.getScrollPosition( webView );
        }
        scrollPosition = 0f;
        previousData = content;

        // content must not be null, because String.replace throws NullPointerException for a null
        // replacement.
        htmlContent = htmlContent.replace( "$CONTENT$", content );

        webView.getSettings().setLoadWithOverviewMode( true );
        webView.getSettings().setUseWideViewPort( true );
        WebViewUtils.restoreScrollPosition( webView, scrollY, null );
        webView.loadDataWithBaseURL( null, htmlContent, null, "utf-8", null );
    }

    /**
     * @return Returns an asset text or empty string if there was an error. Android asset
     *         manager's method open throws FileNotFoundException, but it extends IOException.
     */
    private String readAssetText( String fileName )
    {
        // Any IOException yields "", which leaves an empty template and an empty page.
        String result = "";

        AssetManager mngr = getAssets();
        try
        {
            InputStream inputStream = mngr.open( fileName );
            byte buffer[] = new byte[inputStream.available()];
            inputStream.read( buffer );
            result = new String( buffer );
        }
        catch( IOException e )
        {
        }

        return result;
    }

    /**
     * Forces content refresh.
     */
    @Override
    public void onReceivingStarted()
    {
        // Loads now and restarts the 30 s cycle.
        refreshHandler.sendEmptyMessage( 0 );
    }


    /**
     * Binds receiving data to events when live drive is enabled.
     */
    private void bindTrafficService()
    {
        // Without live drive there is no binding, so no receive notifications arrive and only the
        // timer refreshes.
        if( RouteTrafficLiveDrivePreferenceActivity.isSendingLiveDriveData() )
        {
            serviceBinder = new ServiceBinder();
            serviceBinder.bind();
        }
    }

    /**
     * Click on button.
     */
    @Override
    public void selectEvents( View v )
    {
        Analytics.TRAFFIC.gridEventsSelected();
        super.selectEvents( v );
    }

    /**
     * Click on button.
     */
    @Override
    public void selectStatisticList( View v )
    {
        Analytics.TRAFFIC.gridStatisticListSelected();
        super.selectStatisticList( v );
    }

    /**
     * @return Name of this activity.
     */
    @Override
    public String getSecondaryText()
    {
        return "Statistics Grid";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }

    // ---------------------------------------------------------------------------------
    
    
    class ServiceBinder extends ServiceConnector<TrafficService>
    {
        public ServiceBinder()
        {
            super( StatisticsGridActivity.this, TrafficService.class );
        }

        /**
         * Attach this screen as the receive observer while bound, and detach it when unbound.
         */
        @Override
        public void onConnected( TrafficService service )
        {
            service.setViewCallback( StatisticsGridActivity.this );
        }

        @Override
        public void onDisconnected( TrafficService service )
        {
            service.clearViewCallback( StatisticsGridActivity.this );
        }

    }


    // ---------------------------------------------------------------------------------
    

    /**
     * Handler for view refresh.
     */
    class RefreshHandler extends Handler
    {
        private RefreshHandler()
        {
        }

        @Override
        public void handleMessage( Message msg )
        {
            // Dropping any pending message first keeps at most one refresh scheduled, so extra
            // sends restart the 30 s cycle instead of multiplying it.
            refreshHandler.removeMessages( 0 );
            refreshHandler.sendEmptyMessageDelayed( 0, 30000 );

            loadStatistics();
        }
    }

}
