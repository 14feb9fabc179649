/*
 * Play-store flavour of the operator storage screen: it launches DownloadActivity after the
 * connection check, hides the options row and shows the operator thanks message after each storage
 * refresh, and sends back navigation to the welcome screen when the resume extra is set.
 */
package pl.galnovex.common.configuration.playstorage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.configuration.ConfigurationOperatorStorageActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;

import pl.galnovex.common.util.PrefKeys;
import unnamed.ActivityBinder;
import unnamed.DownloadSource;
import dagger.android.AndroidInjection;

public class ConfigurationPlayStorageActivity extends ConfigurationOperatorStorageActivity
{
    public DownloadSource licenseSource;

    /**
     * True when the launching intent carries the extra whose key is
     * ActivityBinder.ExtraNames.extraKey.
     */
    public final boolean hasResumeExtra()
    {
        return getIntent().hasExtra(((ActivityBinder.ExtraNames) null).extraKey);
    }
  
    @Override
    public Class<?> getDownloadActivityClass()
    {
        return pl.galnovex.common.download.ui.DownloadActivity.class;
    }

    @Override
    public void updateStorageInfo()
    {
        super.updateStorageInfo();
        // Hides the options row the base refresh has just filled in, then shows the thanks message
        // instead.
        findViewById(R.id.update_location).setVisibility(View.GONE);
        fillInfoText((TextView)findViewById(R.id.message));
    }
    
    
    @Override
    public void onBackPressed()
    {
        // When the screen was opened with the extra, back reopens WelcomeActivity with the same
        // extras.
        if(hasResumeExtra())
        {
            WelcomeActivity.startWelcome(this, getIntent().getExtras());
        }
        else
        {
            // Without the extra the operator parent decides: finish when a subscription is
            // present, otherwise reset storage and open the welcome screen.
            super.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The screen is injected before super.onCreate, which sets the content view.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The background view can be found only after the base onCreate has inflated the layout.
        findViewById(R.id.backgroundLayout).setBackgroundColor(PrefKeys.ColorRes.backgroundColor);
    }
    
}
