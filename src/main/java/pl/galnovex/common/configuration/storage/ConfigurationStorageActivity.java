/*
 * Lets the user pick where downloaded map updates go: onCreate binds the layout, reads the
 * UpdateInfo list from the intent, computes the required space and lists the storage volumes, then
 * updateStorageInfo fills one device-memory slot and one memory-card slot. A slot is enabled only
 * when its volume is writable and has enough free space; a disabled slot explains why through a
 * toast or an error dialog when its texts are tapped. Tapping an enabled slot rewrites the update
 * destinations and launches the connection check, which then starts the activity given by
 * getDownloadActivityClass. Back clears the storage settings and returns to the welcome screen.
 */
package pl.galnovex.common.configuration.storage;

import unnamed.AppSettings2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.ActivityLauncher;
import unnamed.DownloadSource;
import unnamed.StorageSelectedEvent;
import unnamed.StorageSpaceCalculator;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.StorageVolume;
import unnamed.StorageAccess;
import unnamed.AppResources;
import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

public class ConfigurationStorageActivity extends BaseActivity
{
    /**
     * Built in loadUpdateInfos from updateInfos; its required space drives both the headline text
     * and the per-volume checks.
     */
    public StorageSpaceCalculator storageCalculator;
    
    /**
     * Read from the intent extra UPDATE_INFO_ARRAY_TO_DOWNLOAD and bundled again, with rewritten
     * destinations, for the connection check.
     */
    public ArrayList<UpdateInfo> updateInfos;
   
    public TextView requiredSpaceText; 
    public TextView optionsView; 
    /**
     * Set by configureStorageOption when a volume is not writable and read when dialog 1 is
     * created.
     */
    public String writeErrorMessage;
    
    public View deviceMemoryView;
    public TextView deviceMemoryDescText;
    public TextView deviceMemorySizeText;
    /**
     * Null until updateStorageInfo assigns a volume to this slot; the slot's click listener
     * forwards it to startDownloadCheck.
     */
    public StorageSelectedEvent deviceMemoryOption;
    public View.OnClickListener deviceMemoryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            selectOption(ConfigurationStorageActivity.this, deviceMemoryOption);
        }
    };
    
    public View sdCardView;
    public TextView sdCardDescText;
    public TextView sdCardSizeText;
    public StorageSelectedEvent sdCardOption;
    public View.OnClickListener sdCardClickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            selectOption(ConfigurationStorageActivity.this, sdCardOption);
        }
    };
    
    public Collection<StorageVolume> storageVolumes;
    public DownloadSource downloadSource;
    
    @Override
    public boolean isScreenTracked()
    {
        return false;
    }
    
    @Override
    public String getSecondaryText()
    {
        return "Configuration Storage";
    }
    
    @Override
    public String getPrimaryText()
    {
        return null;
    }
    
    /**
     * Hook for subclasses; its class name is passed as EXTRA_ACTIVITY_TO_RUN to the connection
     * check.
     */
    public Class<?> getDownloadActivityClass()
    {
        return DownloadActivity.class;
    }
    
    
    public View.OnClickListener notEnoughSpaceListener = new View.OnClickListener()
    {

        @Override
        public void onClick(final View v)
        {
            String storageOption;
            // This listener is attached only to the two texts of each slot, so any view other than
            // the device-memory texts is a memory-card text and gets the card name.
            if (v == deviceMemoryDescText || v == deviceMemorySizeText)
            {
                storageOption = getString(R.string.am_config_configuration_storage_device_memory);
            }
            else
            {
                storageOption = getString(R.string.am_config_configuration_storage_memory_card);
            }
            
            // storageOption is substituted into the format string of the not-enough-space
            // resource.
            String message = String.format(getString(R.string.s_loader_error_not_enough_space), storageOption);
            
            Toast.makeText(ConfigurationStorageActivity.this, message, Toast.LENGTH_LONG).show();
        }
    };
    
    public void configureToolbar(ActionBarHelper actionBar)
    {
        actionBar.setTitle(R.string.am_download_common_title);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState)
    {
        AndroidInjection.inject(this);
        // initActivity is called instead of super.onCreate, hence the lint suppression; the order
        // below matters because updateStorageInfo needs the bound views, the calculator and the
        // volume list.
        super.initActivity(savedInstanceState, true);
        
        setContentView(R.layout.configuration_device);
        
        ActionBarHelper mActionBarHolder = super.getActionBarHolder();
        if(mActionBarHolder != null)
        {
            configureToolbar(mActionBarHolder);
        }
        
        AppSettings2.load();
        
        bindViews();
        loadUpdateInfos();
        updateStorageInfo();
    }
    
    public final void loadUpdateInfos()
    {
        final Intent data = getIntent();
        updateInfos = data.getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
        storageCalculator = new StorageSpaceCalculator(updateInfos);
        storageVolumes = ExternalStorageUtil.getStorageVolumes();
    }
    
    public void bindViews()
    {
        optionsView = (TextView)findViewById(R.id.update_location);
        requiredSpaceText = (TextView)findViewById(R.id.storage_request_space);
        deviceMemoryView = (View)findViewById(R.id.device_memory);
        deviceMemoryDescText = (TextView)findViewById(R.id.device_memory_desc);
        deviceMemorySizeText = (TextView)findViewById(R.id.device_memory_size);
        sdCardView = (View)findViewById(R.id.device_sd);
        sdCardDescText = (TextView)findViewById(R.id.device_sd_desc);
        sdCardSizeText = (TextView)findViewById(R.id.device_sd_size);
    }
    
    public void updateStorageInfo()
    {
        final String NEED_FREE_SPACE = this.getString(R.string.am_config_configuration_storage_need_free_space);
        // The bold span runs from the end of the label to the end of the text, so only the space
        // and the formatted size are bold.
        final SpannableString sb1 = new SpannableString(NEED_FREE_SPACE + " " + ExternalStorageUtil.formatSize(this.storageCalculator.getRequiredSpace()));
        sb1.setSpan(new StyleSpan(Typeface.BOLD), NEED_FREE_SPACE.length(), sb1.length(), 0);
        this.requiredSpaceText.setText((CharSequence)sb1);
        
        // Shown as the two strings joined by a '|' character.
        final StringBuffer sb2 = new StringBuffer(this.getString(R.string.s_m_toolbar_options)).append('|').append(this.getString(R.string.s_loader_settings_updatebtn));
        this.optionsView.setText((CharSequence)sb2);
        
        // 8 is View.GONE; both slots start hidden because configureStorageOption claims a slot
        // only while it is still GONE, which makes each slot take the first matching volume.
        this.deviceMemoryView.setVisibility(8);
        this.sdCardView.setVisibility(8);
        
        for(final StorageVolume volume: this.storageVolumes)
        {
            // A volume counts as device memory when it is not removable; below API 11 isInternal
            // decides instead.
            boolean state = !volume.isRemovable();
            if(Build.VERSION.SDK_INT < 11)
            {
                state = volume.isInternal();
            }
            
            // Each volume tries the device slot with state and, failing that, the card slot with
            // !state. Example: volumes internal, card A, card B put internal in the device slot
            // and A in the card slot; B finds the card slot already visible and is skipped.
            if(configureStorageOption(volume, state, this.deviceMemoryView, this.deviceMemorySizeText, this.deviceMemoryDescText))
            {
                // The option is recorded even when the slot was disabled; both slots pass false as
                // the second constructor argument.
                this.deviceMemoryOption = new StorageSelectedEvent(volume, false);
                this.deviceMemoryView.setOnClickListener(this.deviceMemoryClickListener);
            }
            else if(configureStorageOption(volume, !state, this.sdCardView, this.sdCardSizeText, this.sdCardDescText))
            {
                this.sdCardOption = new StorageSelectedEvent(volume, false);
                this.sdCardView.setOnClickListener(this.sdCardClickListener);
            }
        }
    }
    
    /**
     * Claims optionView for volume when it is still hidden and isCorrectType holds, shows the
     * volume's free space, and disables the view when the volume is not writable or lacks room;
     * returns whether the view was claimed, so a disabled slot still counts as taken.
     */
    public final boolean configureStorageOption(final StorageVolume volume, final boolean isCorrectType, final View optionView, final TextView sizeText, final TextView descText)
    {	
        if(optionView.getVisibility() == View.GONE && (isCorrectType))
        {
            optionView.setVisibility(View.VISIBLE);
            final boolean isWritable = StorageAccess.canWrite(AppBase.getAppCtx(), volume);
            final String FREE_SPACE = AppResources.getString(R.string.am_download_free_space);
            final SpannableString sb1 = new SpannableString(FREE_SPACE + " " + ExternalStorageUtil.getFreeSpaceFormatted(volume.getPath()));
            sb1.setSpan(new StyleSpan(Typeface.BOLD), FREE_SPACE.length(), sb1.length(), 0);
            sizeText.setText((CharSequence)sb1);
            
            final long storageAvailableSize = volume.getFreeSpace();
            long requiredSpace = this.storageCalculator.getRequiredSpace();
            
            // Online builds keep a reserve on top of the download: for example 500 MB required
            // plus a 200 MB minimum gives 700 MB, so a volume with 650 MB free fails.
            if (AppBase.isOnlineVersion())
            {
                requiredSpace += GpsStateAwareApplication.getAutoMapa().getOnlineMinAvailableSpaceToAllowDownloadsMB() * 1024 * 1024;
            }
            
            // sizeOk is true when the free space falls short of requiredSpace.
            final boolean sizeOk = storageAvailableSize < requiredSpace;
            
            if(!isWritable || sizeOk)
            {
                optionView.setEnabled(false);
                
                // Lack of space takes precedence: a volume that is both unwritable and too small
                // gets the space toast, not the write dialog.
                if (sizeOk)
                {
                    descText.setOnClickListener(notEnoughSpaceListener);
                    sizeText.setOnClickListener(notEnoughSpaceListener);
                }
                else
                {
                    writeErrorMessage = AppResources.getString(R.string.can_write_to_sdcard_msg);
                    
                    // Shows the install directory relative to the volume root: with path
                    // /storage/card and install dir /storage/card/maps, the message receives maps.
                    String path = volume.getInstallDir().replace(volume.getPath(), "");
                    if (path.startsWith("/"))
                    {
                        path = path.substring(1);
                    }
                    
                    writeErrorMessage = String.format(writeErrorMessage, path);
                    
                    View.OnClickListener writeToSdListener = new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Dialog id 1 is built by onCreateDialog from writeErrorMessage.
                            showDialog(1);
                            
                        }
                    };
                    
                    descText.setOnClickListener(writeToSdListener);
                    sizeText.setOnClickListener(writeToSdListener);
                }
            }
            
            return true;
        }
        
        return false;
    }
    
    public final void startDownloadCheck(final StorageSelectedEvent option)
    {
        // Throws a NullPointerException when option is null, before any destination is changed.
        Intrinsics.checkNotNull(option);
        // Destinations are rewritten before the list is bundled, so the connection check and the
        // download activity get the chosen paths.
        this.applyInstallPath(option);
        
        Bundle data = new Bundle();
        data.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updateInfos);
        data.putString("EXTRA_ACTIVITY_TO_RUN", this.getDownloadActivityClass().getName());
        // NO_HISTORY keeps the connection check off the back stack and CLEAR_TOP removes
        // activities above an existing instance of it.
        ActivityLauncher.launch(this, CheckInternetConnectionDialog.class, true, data , Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    
    /**
     * Closes the screen without resetting the storage settings, unlike onBackPressed.
     */
    public void reject(final View view)
    {
        this.finish();
    }
    
    /**
     * Static entry point used by the two slot click listeners.
     */
    public static void selectOption(final ConfigurationStorageActivity activity, final StorageSelectedEvent option)
    {
        activity.startDownloadCheck(option);
    }
    
    public final void applyInstallPath(final StorageSelectedEvent option)
    {
        final String installDir = option.getVolume().getInstallDir();
        for(final UpdateInfo updateInfo: this.updateInfos)
        {	        
            // On API 19 and later, a non-internal volume takes only updates for which
            // isReturnAndSynchronized or isReturnAndProtected is true; the others keep their
            // current destination. On older APIs or an internal volume every update is moved.
            if(Build.VERSION.SDK_INT >= 19 && !option.getVolume().isInternal() && !updateInfo.isReturnAndSynchronized() && !updateInfo.isReturnAndProtected())
            {
                continue;
            }
            
            updateInfo.updateDestination(installDir);
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // Storage settings are reset before leaving, and the welcome screen is started with no
        // extras; super.onBackPressed is not called.
        releaseResources();
        WelcomeActivity.startWelcome(this, null);	
    }
    
    public final void releaseResources()
    {
        AppSettings2.resetStorage();
        AppSettings2.clearStorageSettings();
    }
    
    @Override
    public Dialog onCreateDialog(int id)
    {
        if (1 == id)
        {
            // Managed dialogs are created once per id, so the message text is taken from
            // writeErrorMessage when dialog 1 is first shown.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.info_dlg);
            final Button okBtn = (Button) dialog.findViewById(R.id.dialogButtonOK);
            ((TextView)dialog.findViewById(R.id.text)).setText(writeErrorMessage);
            okBtn.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // OK and cancel both go through dismissErrorDialog, which dismisses dialog 1.
                    dismissErrorDialog();
                    
                }
            });
            
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    dismissErrorDialog();
                    
                }
            });
            return dialog;
        }
        // Any other id gets no dialog.
        return null;
    }
    
    public final void dismissErrorDialog()
    {
        dismissDialog(1);
    }

    public static void closeErrorDialog(ConfigurationStorageActivity activity)
    {
        activity.dismissErrorDialog();
    }
}
