/*
 * Tells the user that the map files named in the launching intent are missing and asks whether to
 * download them again. The two intent lists are read in onCreate and are later forwarded unchanged
 * to DownloadStorageMapActivity. If AppBase reports a pending map change at start, onStart clears
 * that flag and forwards straight away without showing the message. Cancelling opens
 * DownloadDataListActivity instead.
 */
package pl.galnovex.common.download.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.Analytics;
import unnamed.ActivityLauncher;
import unnamed.StoragePath;
import unnamed.AppSettings2;

public class DownloadMissingFilesActvity extends BaseActivity
{
	/**
	 * These defaults are replaced in loadIntentData by whatever the intent carries under the two
	 * keys.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<Parcelable> updateInfos = new ArrayList<Parcelable>();
	Button okButton;
	Button okButtonSecond;
    private TextView messageView;
    
    public static String showUpdateDialogKey = "showUpdateDialogKey";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.initActivity(savedInstanceState, true, true);
        setContentView(R.layout.download_missing_files);

        ActionBarHelper actionBarHelper = super.getActionBarHolder();
        if (actionBarHelper != null)
        {
            actionBarHelper.setTitle(pl.galnovex.common.R.string.s_loader_settings_dlg_caption);
        }
        
        findViews();
        loadIntentData();
    }
    
    
    private void loadIntentData()
    {
        Intent intent = getIntent();
        titles = intent.getStringArrayListExtra("TITLES_ARRAY_TO_DOWNLOAD");
        updateInfos = intent.getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
    }

    void findViews() {
    	okButton = (Button)findViewById(pl.galnovex.common.R.id.buttonOk);
    	okButtonSecond = (Button)findViewById(pl.galnovex.common.R.id.buttonOk);
        messageView = (TextView)findViewById(pl.galnovex.common.R.id.message);
    }

    @Override
    public void onStart()
    {
        // The flag is cleared before forwarding, so a later start of this screen shows the message
        // instead.
        if(AppBase.isMapChangeAtStart()){
        	AppBase.clearMapChangeAtStart();
        	openDownloadStorage();
        	finish();
        } else {
        	showMissingFilesMessage();
        }
        super.onStart();
    }

    private void showMissingFilesMessage()
    {
        String textOrString;

        // The singular wording is used only for exactly one title; zero or several titles use the
        // plural one.
        if (titles.size() == 1)
        {
            textOrString = AppBase.getStringByResId(pl.galnovex.common.R.string.am_download_question_missing_map_files);
        } else
        {
            textOrString = AppBase.getStringByResId(pl.galnovex.common.R.string.am_download_question_missing_maps_files);
        }

        textOrString += "\n";
        textOrString += AppBase.getStringByResId(pl.galnovex.common.R.string.am_download_question_missing_map_download_again);

        StringBuffer sb = new StringBuffer();
        Iterator<String> it = titles.iterator();
        while(it.hasNext()){
        	// Each title is cut at its first whitespace and quoted. For example, ["Poland full",
        	// "Germany"] becomes "'Poland', 'Germany'", with no separator after the last entry.
        	sb.append("'"+ it.next().split("\\s")[0] +"'");
        	if(it.hasNext()){
        		sb.append(", ");
        	}
        }
        
        // The combined message is used as a format pattern, with the quoted list as its argument.
        messageView.setText(String.format(textOrString, sb));
    }
    
    public void onConfirmClicked(View view) {
        Analytics.downloadEvents.trackMissingFilesConfirmed();
        // Only when no maps folder is set is a default path chosen, and the maps location is
        // stored with the current region before forwarding.
        if(TextUtils.isEmpty(AppSettings2.getMapsFolder())){
        	// Get the map path
            String newMapDirPath = AppSettings2.getDefaultPath(true);
			StoragePath dsqR = new StoragePath(newMapDirPath);
			
			AppSettings2.updateMapsLocation(new File(dsqR.mapsDirectory()).getAbsolutePath(), AppSettings2.getMapsRegion());
        }
    	openDownloadStorage();
    }
    
    private void openDownloadStorage(){
    	Bundle extras = new Bundle();
        // The same two lists are passed on under the keys they arrived with.
        extras.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updateInfos);
        extras.putStringArrayList("TITLES_ARRAY_TO_DOWNLOAD", titles);
        ActivityLauncher.launch(this, DownloadStorageMapActivity.class, true, extras);
    }

    public void onCancelClicked(View view) {
        Analytics.downloadEvents.trackMissingFilesCancelled();
        Intent intent = new Intent(this, DownloadDataListActivity.class);
        // Opens the data list with checkForMissingFilesKey set to false, then closes this screen.
        intent.putExtra(DownloadDataListActivity.checkForMissingFilesKey, false);
        ActivityLauncher.launch(this, intent, false);
    	finish();
    }

    @Override
    public String getSecondaryText()
    {
        return "Download Missing Files";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }
}
