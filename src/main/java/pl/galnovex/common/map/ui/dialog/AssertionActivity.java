/*
 * Shows an assertion report passed in through intent extras on a title-less, scrollable screen,
 * and offers one options-menu item that hands the report to a mail app. In onCreate the body extra
 * fills the text view. Selecting the item builds a send intent whose subject is the subject extra
 * prefixed with "ASSERTION: ".
 */
package pl.galnovex.common.map.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import pl.galnovex.Components.AssertionReporter;
import unnamed.DebugLog;
import pl.galnovex.automapa.R;

public class AssertionActivity extends Activity
{
    private static final String logTag = AssertionReporter.class.getSimpleName();

    public static String subjectExtra = "MESSAGE";
    public static String bodyExtra = "BODY";

    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
        // This must run before setContentView, or Android throws when it requests the window
        // feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.assertion);
	
		TextView tv = (TextView) findViewById(R.id.assertion);
		ScrollView sv = (ScrollView) findViewById(R.id.assertionScroll);
		sv.setSmoothScrollingEnabled(true);
		tv.setText(getIntent().getStringExtra(bodyExtra));
		// Long lines stay unwrapped and scroll sideways, using the scroller and movement method
		// set below.
		tv.setHorizontallyScrolling(true);
		tv.setScroller(new Scroller(this));
		tv.setVerticalScrollBarEnabled(true);
		tv.setMovementMethod(new ScrollingMovementMethod());
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item id 0 is the value that onOptionsItemSelected checks.
        menu.add(0, 0, 0, "send");
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	if (item.getItemId() == 0)
    	{
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ASSERTION: " + getIntent().getStringExtra(subjectExtra));
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getIntent().getStringExtra(bodyExtra));
    		try 
    		{
    			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    		} 
    		catch (android.content.ActivityNotFoundException ex) 
    		{
    			// If no activity can handle the chooser, the failure is only logged.
    			DebugLog.log();
    		}
    	}
    	return super.onOptionsItemSelected(item);
    }
}
