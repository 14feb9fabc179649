/*
 * Shows one traffic event's details in a WebView. The event arrives as a serializable intent extra
 * in onCreate, and every onStart runs an EventInfoLoadTask for its id on the thread pool. The
 * EventInfoCallback methods replace the page with the wait text, the loaded HTML or an empty
 * string.
 */
package pl.galnovex.common.traffic.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.EventInfoCallback;
import unnamed.EventInfoLoadTask;
import unnamed.LogTags;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.EventInfoRequest;

/**
 * Screen displaying traffic event information.
 * 
 */
public class TrafficEventInfoActivity extends BaseActivity implements EventInfoCallback
{
    private WebView                    webView;
    private TrafficEvent               event;
    protected String                   screenId = LogTags.tagFor( this );

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.traffic_event_info );

        setupWebView();
        // Read after the views are set up; onStart uses it to build each request.
        event = (TrafficEvent) getIntent().getSerializableExtra( "TRAFFIC_EVENT_TO_SHOW_INTENT_EXTRA" );
    }

    /**
     * Configures web view.
     */
    private void setupWebView()
    {
        webView = (WebView) findViewById( pl.galnovex.common.R.id.event_info_webview );
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the loaded pages; tablets also get a minimum font size of 16.
        settings.setJavaScriptEnabled( true );
        webView.setWebChromeClient( new WebChromeClient() );
        if( DisplayUtils.isTablet() )
        {
            settings.setMinimumFontSize( 16 );
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every onStart, so the info reloads each time the screen becomes visible.
        EventInfoRequest request = new EventInfoRequest( event.getEventID() );
        new EventInfoLoadTask( this, request ).executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    }

    @Override
    public void onLoadStarted()
    {
        loadHtml( getString( pl.galnovex.common.R.string.s_wait ) );
    }

    @Override
    public void onLoadFinished()
    {
        loadHtml( "" );
    }

    @Override
    public void onDataLoaded( String html )
    {
        loadHtml( html );
    }

    private void loadHtml( String html )
    {
        // Every content change goes through here, with an empty base URL and the text/plain MIME
        // type.
        webView.loadDataWithBaseURL( "", html, "text/plain", "UTF-8", "" );
    }

    @Override
    public String getSecondaryText()
    {
        return "Traffic Event Info";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }
}
