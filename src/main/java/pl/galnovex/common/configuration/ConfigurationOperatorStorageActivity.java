/*
 * Operator-branded variant of the storage-selection screen: it titles the toolbar with the
 * operator name, builds a thanks message whose operator and map name are bold, and changes back
 * navigation when a subscription extra is present. The title survives recreation because onCreate
 * restores mapName before the base onCreate calls configureToolbar, and onSaveInstanceState writes
 * it back under titleKey.
 */
package pl.galnovex.common.configuration;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.storage.ConfigurationStorageActivity;

import unnamed.ActionBarHelper;
import unnamed.BrandConfig;
import unnamed.OperatorUtils;
import unnamed.PreferenceStore2;

public abstract class ConfigurationOperatorStorageActivity extends ConfigurationStorageActivity
{
    public static String simpleModeExtra = BrandConfig.withPackageSegment("EXTRA_SIMPLE_MODE");
    public static String abonamentPresentExtra = BrandConfig.withPackageSegment("EXTRA_ABONAMENT_IS_PRESENT");
    /**
     * Bundle key under which mapName is saved in onSaveInstanceState and read back in onCreate.
     */
    public static final String titleKey = ConfigurationOperatorStorageActivity.class.getName() + ".TITLE";
    
    public String mapName = null;

    /**
     * Reads the subscription flag from the launching intent; a missing extra counts as false.
     */
    public final boolean isAbonamentPresent()
    {
        return getIntent().getBooleanExtra(abonamentPresentExtra, false);
    }
    
    
    public void fillInfoText(TextView messageTextView)
    {
        // An absent preference yields an empty string, which does not start with "P" and so
        // selects the Europe name.
        String name = PreferenceStore2.getPreferences().getString("downloadFullMapName", "");
        
        int tmpMapName = name.startsWith("P")? R.string.s_country_31: R.string.europe_name;		
        
        StringBuffer sb = new StringBuffer(AppBase.getStringByResId(R.string.device_thanks));
        // The bold span starts after the thanks text, so only the operator name, the space and the
        // map name are bold; the SMS line added below stays plain.
        int poczatek = sb.length();
        sb.append(OperatorUtils.getAmOperatorName());
        sb.append(" ");
        sb.append(AppBase.getStringByResId(tmpMapName));
        int koniec = sb.length();
        
        if(poczatek >= koniec) 		// no bold range when nothing was appended
        {
            poczatek = 0;
            koniec = 0;
        }
        
        if(!isAbonamentPresent())
        {
            sb.append("\n");
        	sb.append(AppBase.getStringByResId(R.string.play_confirmation_sms));
        }
        
        Spannable spannable = new SpannableString(sb); 
        spannable.setSpan(new StyleSpan(Typeface.BOLD), poczatek, koniec, 0); 
        messageTextView.setText(spannable);
    }    
        
    @Override
    public void configureToolbar(ActionBarHelper actionBar)
    {
        // Filled from the operator name only when onCreate did not already restore a saved title.
        if(mapName == null)
        {
            mapName = OperatorUtils.getAmOperatorName();
        }
        
        if(mapName == null) //default title
        {
            super.configureToolbar(actionBar);
        }
        else
        {
            actionBar.setTitle(mapName); //map title
            actionBar.setupActionBar();
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // With a subscription the screen just closes; otherwise the base handling resets the
        // storage settings and returns to the welcome screen.
        if(isAbonamentPresent())
        {
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Restoring here, before super.onCreate, matters because the base onCreate builds the
        // toolbar from mapName.
        if(savedInstanceState != null)
        {
            mapName = savedInstanceState.getString(titleKey);
        }		
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString(titleKey, mapName);	    
        super.onSaveInstanceState(outState);
    }
    
}
