/*
 * Screen that runs a copy of update items in KitKatUpdateService and shows its progress. On a
 * fresh start it reads the item list from the launching intent, starts and binds the service, and
 * passes the items once the connection reports the service. After a restore it only rebinds, and
 * startUpdate is not called again. Each progress and result callback posts its view changes
 * through runOnUiThread. On success it saves the session's map settings and, two seconds later,
 * shows a dialog of the affected folders before returning to the splash screen. A
 * FileNotFoundException switches the screen to a storage error panel with Retry and Cancel.
 */
package pl.galnovex.common.util.kitkat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityRouter;
import unnamed.AppSettings2;
import unnamed.ActivityLauncher;
import unnamed.Analytics;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.LogTags;
import unnamed.MapSettings;
import unnamed.MapUpdateItem;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.StorageVolume;
import unnamed.AppResources;
import unnamed.UpdateItem;
import unnamed.UpdateProgressListener;
import unnamed.UpdateServiceConnection;
import unnamed.UpdateSession;

public class KitKatMakeUpdateActivity extends BaseActivity implements UpdateProgressListener
{
    private static final String logTag = LogTags.tagFor(KitKatMakeUpdateActivity.class);

    /**
     * Key under which the item list travels, both in the launching intent and in saved state, so
     * callers must put the list under this same key.
     */
    public static final String updateItemsExtra = KitKatMakeUpdateActivity.class.getSimpleName() + ".UPDATE_ITEMS";

    /**
     * Key for the saved sdcardError flag.
     */
    private static final String externalStorageErrorExtra =
            KitKatMakeUpdateActivity.class.getCanonicalName() + ".DISPLAY_EXTERNAL_STORAGE_ERROR_MESSAGE";

    /**
     * When true, the connection callback skips startUpdate, so a recreated screen does not hand
     * the same items to the service a second time.
     */
    private boolean restoredFromState = false;

    private TextView resourceLabelView;
    private TextView fromLabelView;
    private TextView fromPathView;
    private TextView toLabelView;
    private TextView toPathView;
    private ProgressBar progressBar;

    /**
     * Connection to the copy service; null before bindCopyTask and after a successful unbind. The
     * pause and cancel handlers do nothing while it is null.
     */
    private UpdateServiceConnection copyTask;

    /**
     * Set by the first tap on either Cancel or Retry in the error panel, so later taps on either
     * button do nothing.
     */
    private boolean cancelRequested = false;
    private Handler uiHandler = AppBase.mainloopHandler;

    /**
     * Set when the storage error panel is shown and kept in saved state, so a recreated screen
     * shows the panel again instead of starting the service.
     */
    private boolean sdcardError;

    /**
     * Items to copy, taken from the intent or from saved state. The list stays empty when the
     * intent has no extras, and becomes null when the extras lack the items key, because
     * getSerializable returns null for a missing key.
     */
    private ArrayList<UpdateItem<? extends MapSettings.Setting>> updateItems;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.initActivity(savedInstanceState, false, true);
        setContentView(R.layout.kitkat_make_update);

        if (savedInstanceState != null)
        {
            restoredFromState = true;
            restoreState(savedInstanceState);
        }
        else
        {
            updateItems = new ArrayList<>();
            readIntentExtras();
        }

        // Views are bound before showSdCardError can run, because the error panel hides them
        // through these fields.
        bindViews();

        if (sdcardError)
            showSdCardError();
        else
        {
            // Starting the service, and not only binding to it, keeps it running when this
            // activity unbinds in onDestroy, for example during a configuration change.
            startUpdateService();
            bindCopyTask();
        }
    }

    private void startUpdateService()
    {
        Intent serviceIntent = new Intent(this, KitKatUpdateService.class);
        startService(serviceIntent);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Copy service initialization and event handlers
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private synchronized void bindCopyTask()
    {
        // The anonymous subclass hooks the moment the service becomes available. That is the
        // earliest point at which the items can be passed on, so the update starts here and not in
        // onCreate.
        copyTask = new UpdateServiceConnection(this, KitKatUpdateService.class)
        {
            @Override
            public void onServiceConnected(final KitKatUpdateService service)
            {
                super.onServiceConnected(service);
                if (!restoredFromState)
                    startUpdate(updateItems);
            }
        };
        copyTask.bind();
    }

    private synchronized void unbindCopyTask()
    {
        // Any exception from unbind is swallowed; copyTask is cleared only when unbind returns
        // normally, so after a failure the field keeps the old connection.
        if (copyTask != null)
        {
            try
            {
                copyTask.unbind();
                copyTask = null;
            }
            //noinspection EmptyCatchBlock
            catch (Exception e) { }
        }
    }

    private void bindViews()
    {
        resourceLabelView = (TextView) findViewById(pl.galnovex.common.R.id.resource_label);
        fromLabelView = (TextView) findViewById(pl.galnovex.common.R.id.from_label);
        fromPathView = (TextView) findViewById(pl.galnovex.common.R.id.from_path);
        toLabelView = (TextView) findViewById(pl.galnovex.common.R.id.to_label);
        toPathView = (TextView) findViewById(pl.galnovex.common.R.id.to_path);
        progressBar = (ProgressBar) findViewById(pl.galnovex.common.R.id.progress);
    }

    private void showSdCardError()
    {
        // The flag is set here as well because onUpdateFinished can open the panel, and
        // onSaveInstanceState must then record it.
        sdcardError = true;

        // Wrapped in runOnUiThread because onUpdateFinished can call this method from the
        // service's callback thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                resourceLabelView.setVisibility(View.GONE);
                fromLabelView.setVisibility(View.GONE);
                fromPathView.setVisibility(View.GONE);
                toLabelView.setVisibility(View.GONE);
                toPathView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                findViewById(pl.galnovex.common.R.id.pause).setVisibility(View.GONE);
                findViewById(pl.galnovex.common.R.id.title_line).setVisibility(View.GONE);
                findViewById(pl.galnovex.common.R.id.sdcard_message_container).setVisibility(View.VISIBLE);

                // Cancel leaves the whole app through MapActivity.closeApp.
                findViewById(pl.galnovex.common.R.id.buttonCancel).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Analytics.instance.logCancelCopy();
                        if (!cancelRequested)
                        {
                            cancelRequested = true;
                            MapActivity.closeApp(KitKatMakeUpdateActivity.this);
                        }
                    }
                });

                Button buttonRetry = (Button) findViewById(pl.galnovex.common.R.id.buttonRetry);
                buttonRetry.setVisibility(View.VISIBLE);
                // Retry unbinds and relaunches this activity with its original intent, so the new
                // instance starts with no saved state, reads the items again and starts a fresh
                // copy.
                buttonRetry.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Analytics.instance.logRetryCopy();
                        if (!cancelRequested)
                        {
                            cancelRequested = true;
                            unbindCopyTask();
                            startActivity(getIntent());
                            finish();
                        }
                    }
                });

                TextView sdcardMessage = (TextView) findViewById(pl.galnovex.common.R.id.sdcard_message);
                boolean canWrite = false;

                // Show the first writable storage volume, if any
                for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes())
                {
                    canWrite = volume.isWritable();
                    if (canWrite)
                    {
                        // The volume path fills the format argument of the localized message.
                        sdcardMessage.setText(String.format(AppResources.getString(pl.galnovex.common.R.string.can_write_to_sdcard_msg), volume.getPath()));
                        break;
                    }
                }

                if (!canWrite)
                    sdcardMessage.setText(pl.galnovex.common.R.string.s_dlg_orange_err_unknown);

                sdcardMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // State management
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    private void readIntentExtras()
    {
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            // The cast is unchecked; the value must be the list put under updateItemsExtra.
            updateItems = (ArrayList<UpdateItem<? extends MapSettings.Setting>>) extras.getSerializable(updateItemsExtra);
        }
    }

    private void restoreState(Bundle savedInstanceState)
    {
        updateItems = (ArrayList<UpdateItem<? extends MapSettings.Setting>>) savedInstanceState.getSerializable(updateItemsExtra);
        sdcardError = savedInstanceState.getBoolean(externalStorageErrorExtra);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Both values are saved so that restoreState can rebuild the screen without touching the
        // intent again.
        outState.putSerializable(updateItemsExtra, updateItems);
        outState.putBoolean(externalStorageErrorExtra, sdcardError);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Updating updatable progress UI
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onProgress(final float progress)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The value is scaled as a fraction of the bar's maximum; for example, 0.25 with a
                // max of 100 sets the bar to 25.
                progressBar.setProgress((int) (progress * progressBar.getMax()));
            }
        });
    }

    @Override
    public void showProgressDetails(final String title, final String fromPath, final String toPath, final float progress)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                resourceLabelView.setText(title);
                // Paths are shown only when both are given. Otherwise the labels switch to
                // INVISIBLE, which keeps their layout space, and the path texts are cleared. The
                // labels only move between VISIBLE and INVISIBLE, so once the error panel has made
                // them GONE neither branch brings them back.
                if (toPath != null && fromPath != null)
                {
                    if (fromLabelView.getVisibility() == View.INVISIBLE)
                    {
                        fromLabelView.setVisibility(View.VISIBLE);
                        toLabelView.setVisibility(View.VISIBLE);
                    }
                    fromPathView.setText(fromPath);
                    toPathView.setText(toPath);
                }
                else
                {
                    if (fromLabelView.getVisibility() == View.VISIBLE)
                    {
                        fromLabelView.setVisibility(View.INVISIBLE);
                        toLabelView.setVisibility(View.INVISIBLE);
                    }
                    fromPathView.setText("");
                    toPathView.setText("");
                }
                progressBar.setProgress((int) (progress * progressBar.getMax()));
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Update finished callbacks
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onUpdateStopped()
    {

    }

    @Override
    public void onUpdateFinished(Exception e)
    {
        // A null exception marks a successful run; FileNotFoundException means the storage error
        // panel; any other exception is shown as text in the title line.
        if (e == null)
        {
            // Null paths hide the path rows, and a progress of 1 fills the bar.
            showProgressDetails(AppResources.getString(pl.galnovex.common.R.string.update_kitkat_complete_title), null, null, 1);

            // Copy updated MapSettings from the update session to app settings
            MapSettings.save(UpdateSession.current.getSettings());

            // The dialog appears two seconds later, so the completion title stays visible for a
            // moment first.
            uiHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(KitKatMakeUpdateActivity.this);
                    TextView textView = new TextView(KitKatMakeUpdateActivity.this);


                    // Keeps only the shortest paths: a path covered by another one is not added
                    TreeSet<String> which = new TreeSet<String>()
                    {
                        @Override
                        public boolean add(String s)
                        {
                            return addUnique(s);
                        }

                        public boolean addUnique(String s)
                        {
                            // Entries to drop are collected first and removed after the loop,
                            // because removing from the set while iterating over it would break
                            // the iteration.
                            Vector<String> toRemove = new Vector<String>(this.size());
                            for (String a : this)
                            {
                                if (a.startsWith(s) && !a.equals(s))
                                {
                                    toRemove.add(a);
                                }
                                // This string-prefix test also rejects an exact duplicate. For
                                // example, with "SD:/App" stored, adding "SD:/App/Maps/x" returns
                                // false. Adding "SD:/App" when only "SD:/App/Maps/x" is stored
                                // removes the longer entry and keeps the shorter one.
                                if (s.startsWith(a))
                                {
                                    return false;
                                }
                            }
                            this.removeAll(toRemove);
                            return super.add(s);
                        }
                    };
                    for (UpdateItem item : updateItems)
                    {
                        // Each entry has the form displayName:path. Map items extend the main
                        // directory with Maps and the setting's own path; for example, folder SD
                        // with main directory App and map path /x gives "SD:/App/Maps/x".
                        String folder = item.getSetting().getKey().getDisplayName();
                        String path = File.separator + AppSettings2.getMainDirectoryName();
                        if (item instanceof MapUpdateItem)
                        {
                            MapUpdateItem mapupd = (MapUpdateItem) item;
                            path += File.separator + "Maps" + mapupd.getSetting().getPath();
                        }
                        which.add(folder + ":" + path);
                    }

                    // The TreeSet iterates in sorted order, so the folder list is joined
                    // alphabetically, separated by ", ".
                    StringBuilder builder1 = new StringBuilder();
                    Iterator<String> it = which.iterator();
                    while (it.hasNext())
                    {
                        builder1.append(it.next());
                        if (it.hasNext())
                        {
                            builder1.append(", ");
                        }
                    }

                    textView.setText(String.format(AppResources.getString(pl.galnovex.common.R.string.update_kitkat_after_update_info), builder1.toString()));
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    int p = DisplayUtils.toPixels(5.0F);
                    textView.setPadding(p, 0, p, p);

                    // The dialog cannot be cancelled, so the OK button is the only way out of this
                    // screen once the update has succeeded.
                    builder
                            .setView(textView)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // OK finishes this activity and opens the splash screen with
                                    // CLEAR_TOP and the DONT_CHECK_KITKAT_UPDATE extra set to
                                    // true.
                                    Analytics.instance.logUpdateComplete();
                                    KitKatMakeUpdateActivity.this.finish();
                                    // Return to the splash screen

                                    Bundle intentExtra = new Bundle();
                                    intentExtra.putBoolean("DONT_CHECK_KITKAT_UPDATE", true);
                                    ActivityLauncher.launch(KitKatMakeUpdateActivity.this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, intentExtra, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                            })
                            .setTitle(pl.galnovex.common.R.string.s_information)
                            .show();
                }
            }, 2000);
        }
        else if (e instanceof FileNotFoundException)
        {
            // Show SD card storage error
            showSdCardError();

        }
        else
        {
            // The raw exception message replaces the title, and the screen stays open because the
            // back button is disabled.
            showProgressDetails("Error: " + e.getMessage(), null, null, 1);
        }
    }

    @Override
    public void onUpdateCanceled()
    {
        // The canceled title and a full bar stay on screen for two seconds, then the screen
        // returns to the splash.
        showProgressDetails(AppResources.getString(pl.galnovex.common.R.string.update_kitkat_canceled_title), null, null, 1);
        Analytics.instance.logUpdateCanceled();

        uiHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                KitKatMakeUpdateActivity.this.returnToSplash();
            }
        }, 2000);
    }

    private void returnToSplash()
    {
        finish();

        // CLEAR_TOP removes any activities above the splash screen if it is already in the task.
        ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Android activity tasks and events callbacks
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed()
    {
        // Back button disabled
    }

    @Override
    public void onDestroy()
    {
        // Only the binding is dropped here; the started service keeps running until it stops
        // itself after the copy ends.
        unbindCopyTask();
        super.onDestroy();
    }

    public void onTogglePauseResumeCopy(final View view)
    {
        if (view instanceof ToggleButton)
        {
            ToggleButton btnTogglePauseResume = (ToggleButton) view;

            // The toggle's checked state means paused, so each tap pauses or resumes according to
            // the new state.
            if (copyTask != null)
                copyTask.setPaused(btnTogglePauseResume.isChecked());
        }
    }

    public void onCancelCopy(final View view)
    {
        if (copyTask != null)
        {
            // Cancelling takes two steps: the copy must be paused first, otherwise a toast asks
            // the user to pause.
            if (copyTask.isPaused())
            {
                copyTask.cancel();
            }
            else
            {
                Toast.makeText(this, pl.galnovex.common.R.string.update_kitkat_pause_to_cancel_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public String getSecondaryText()
    {
        return "Kitkat Make Update";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }

}
