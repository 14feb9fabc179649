/*
 * Decides where map updates will be stored before a download begins. onCreate reads the update
 * list from the launching intent and asks UpdateSpaceChecker which storages lack space. It then
 * does one of three things: creates the new-update directories and hands straight off to
 * DownloadInfoActivity, backs out when no volume has room, or plans a move onto another volume and
 * shows a confirmation message. Planning fills dirsToCreate and filesToDelete, which startDownload
 * applies in order: create, delete, launch. The static handledMapNames remembers targets already
 * confirmed, letting a later instance in the same process skip the prompt.
 */
package pl.galnovex.common.download.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.AppSettings2;
import unnamed.StoragePath;
import unnamed.LogTags;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.StorageVolume;
import unnamed.UpdateSpaceChecker;

public class DownloadStorageMapActivity
        extends BaseActivity
{
    private final String logTag = LogTags.tag(this);
    /**
     * Both collections are sets, so a path produced by several updates is created or deleted once;
     * selectStorageLocation and collectNewUpdateDirs clear them before refilling.
     */
    private Collection<String> dirsToCreate = new HashSet<String>();
    private Collection<String> filesToDelete = new HashSet<String>();
    /**
     * Static, so it outlives this activity and is shared by every instance; loadUpdateInfo clears
     * it unless the launch is flagged as coming from a back press.
     */
    private static final Collection<String> handledMapNames = new HashSet<String>();

    private ArrayList<UpdateInfo> updatesToDownload;
    /**
     * Subset of updatesToDownload whose destination contains "_new"; it holds references to the
     * same UpdateInfo objects, not copies.
     */
    private ArrayList<UpdateInfo> newUpdates;
    private Collection<String> missingMapNames;
    /**
     * Maps directory chosen by the last relocation plan; it stays empty when no plan was made.
     */
    private String currentMapName = "";
    private UpdateSpaceChecker updateHelper;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.initActivity(bundle, true, true);

        setContentView(R.layout.question_dialog_full_screen);

        ActionBarHelper actionBarHelper = super.getActionBarHolder();
        if (null != actionBarHelper)
        {
            actionBarHelper.setTitle(pl.galnovex.common.R.string.am_download_common_title);
        }
        loadUpdateInfo();
        // Each returned name is later compared in showNotEnoughSpaceMessage against volume labels
        // and paths.
        missingMapNames = updateHelper.getStoragesWithoutSpace();

        if (missingMapNames.isEmpty())
        {
            collectNewUpdateDirs();
            createRequiredDirs();
            startDownloadInfoActivity();
            finish();
            return;
        }
        else
        {
            final Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
            // When at least as many storages lack space as there are volumes, no volume is left to
            // move updates to, so the screen backs out without prompting.
            if (missingMapNames.size() >= volumes.size())
            {
                super.onBackPressed();
                return;
            }
            showNotEnoughSpaceMessage();
            // A target already confirmed earlier in this process is downloaded at once, without
            // waiting for onConfirmClick.
            if (handledMapNames.contains(currentMapName))
            {
                startDownload();
            }
        }
    }

    private void showNotEnoughSpaceMessage()
    {
        String missingStorage = "";
        // Only the first lacking storage is handled; with several, which one comes first depends
        // on the collection's iteration order.
        if (null != missingMapNames && missingMapNames.size() > 0)
        {
            missingStorage = missingMapNames.iterator().next();
        }
        final Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
        StorageVolume bestVolume = null;
        // The fallback is the first volume whose path differs from the lacking storage; with
        // volumes /internal and /sd and /internal lacking space, /sd is chosen.
        for (StorageVolume v : volumes)
        {
            if (!missingStorage.equals(v.getPath()))
            {
                bestVolume = v;
                break;
            }
        }

        StorageVolume missing = null;
        for (StorageVolume v : volumes)
        {
            // A volume matches by either its label or its path.
            if (missingStorage.equals(v.getLabel()) || missingStorage.equals(v.getPath()))
            {
                missing = v;
                break;
            }
        }
        // Nothing is planned or shown unless both a fallback volume and the lacking volume were
        // found; in that case currentMapName keeps its previous value.
        if (null != bestVolume && missing != null)
        {
            // Planning runs here, before the user confirms, so dirsToCreate and filesToDelete are
            // ready when onConfirmClick calls startDownload.
            currentMapName = selectStorageLocation(bestVolume.getPath());
             final String notEnoughSpaceMsg = getString(pl.galnovex.common.R.string.am_download_not_enough_space_for_map);
            TextView messageTextView = (TextView) findViewById(pl.galnovex.common.R.id.message);
            // The placeholders are filled in order: lacking volume, target maps directory,
            // fallback volume.
            messageTextView.setText(String.format(notEnoughSpaceMsg, missing.getDisplayName(), currentMapName, bestVolume.getDisplayName()));
        }
    }

    private void loadUpdateInfo()
    {
        final Intent intent = getIntent();
        // getBoolean returns false for a missing key, so any launch with extras but without this
        // flag clears the set, while a launch with no extras at all leaves it intact.
        if (null != intent.getExtras() &&
            false == intent.getExtras().getBoolean("extraExecuteFromBackPressed"))
        {
            //wywolywane z innego miejsca niz metoda onBackPressed
            //usuwamy aktualizacje obslugiwane poprzednio - robi to metoda clear
            handledMapNames.clear();
        }

        updatesToDownload = intent.getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
        updateHelper = new UpdateSpaceChecker(updatesToDownload);
        // filterNewUpdates iterates the list, so the intent must carry
        // UPDATE_INFO_ARRAY_TO_DOWNLOAD.
        filterNewUpdates();
    }

    private void filterNewUpdates()
    {
        newUpdates = new ArrayList<UpdateInfo>();
        for (UpdateInfo updateInfo : updatesToDownload)
        {
            final String dir = updateInfo.getDestination();
            // collectNewUpdateDirs uses the same "_new" test, so both agree on which updates count
            // as new.
            if (dir.contains("_new"))
            {
                newUpdates.add(updateInfo);
            }
        }
    }

    private void startDownloadInfoActivity()
    {
        final Intent intent = getIntent();
        // Titles are optional and are forwarded only when present.
        final ArrayList<String> titlesToDownload = null == intent ? null : intent.getStringArrayListExtra("TITLES_ARRAY_TO_DOWNLOAD");

        final Iterator<UpdateInfo> iterator = updatesToDownload.iterator();
        while (iterator.hasNext())
        {
            final UpdateInfo updateInfo = iterator.next();
            // Updates marked downloaded are cleared before being passed on.
            if (updateInfo.isDownloaded())
            {
                updateInfo.setDownloaded(false);
            }
        }

        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updatesToDownload);
        if (null != titlesToDownload)
        {
            bundle.putStringArrayList("TITLES_ARRAY_TO_DOWNLOAD", titlesToDownload);
        }
        // Records the target so that a later instance arriving at the same currentMapName starts
        // the download without prompting.
        handledMapNames.add(currentMapName);
        ActivityLauncher.start(this, DownloadInfoActivity.class, true, bundle);
    }

    public void onConfirmClick(View v)
    {
        Analytics.tracker.trackStorageMapConfirmed();
        startDownload();
    }

    private void startDownload()
    {
        // Directories for moved updates are created before the old locations are removed and
        // before DownloadInfoActivity is launched.
        createRequiredDirs();
        deleteSelectedFiles();
        startDownloadInfoActivity();
    }

    public void onCancelClick(View v)
    {
        super.onBackPressed();
    }

    private String selectStorageLocation(final String preferredLocation)
    {
        dirsToCreate.clear();
        filesToDelete.clear();
        Collection<String> landscapeDirsToCreate = new HashSet<String>();
        // True when the maps root differs from the default path.
        final boolean isCustomMapsDirectorySet = !AppSettings2.getMapsRoot().equals(AppSettings2.getDefaultPath(false));
        // The checker is given the full list and limited to new updates before the first pass
        // measures space.
        updateHelper.setUpdates(updatesToDownload);
        //aktualizacje MG z nowy z zapisem w prefeerowanej lokacji
        updateHelper.setNewOnly(true);
        UpdateInfo updateInfo;
        for (Iterator<UpdateInfo> iterator = newUpdates.iterator(); iterator.hasNext(); )
        {
            updateInfo = iterator.next();
            // landscape: files outside the map's file list
            if (updateInfo.isUseForMapFileList())
            {
                 // A map-file update stays where it is only when a custom maps root is set, its
                 // destination lies under that root and the checker reports enough space;
                 // otherwise it moves to the preferred location. The space check is repeated for
                 // each update.
                 if (!isCustomMapsDirectorySet ||
                    false == updateInfo.getDestination().startsWith(AppSettings2.getMapsRoot()) ||
                    false == updateHelper.hasEnoughSpace())
                {
                    addUpdateToPlan(preferredLocation, updateInfo, landscapeDirsToCreate);
                }
            }
        }

        //aktualizacje krajobrazów z nowy z zapisem w preferowanej lokacji
        if (false == updateHelper.hasEnoughSpace())
        {
            // Updates outside the map file list are moved only when the first pass left too little
            // space.
            for (Iterator<UpdateInfo> iterator = newUpdates.iterator(); iterator.hasNext(); )
            {
                updateInfo = iterator.next();
                if (!updateInfo.isUseForMapFileList())
                {
                    addUpdateToPlan(preferredLocation, updateInfo, landscapeDirsToCreate);
                }
            }
        }
        // The checker is given the full list again for the final check.
        updateHelper.setUpdates(updatesToDownload);
        if (!updateHelper.hasEnoughSpace())
        {
            //Nie udalo sie automatycznie zakwalifikowac updateow
            final String notEnoughSpace = getString(pl.galnovex.common.R.string.s_loader_error_not_enough_space);
            // On failure the caller gets an empty name and the toast shows the preferred location;
            // relocations already made to the updates are not undone here.
            Toast.makeText(this, String.format(notEnoughSpace, preferredLocation), Toast.LENGTH_SHORT).show();
            return "";
        }
        // Returns one landscape maps directory, the one the message shows; with several, which is
        // returned depends on set iteration order.
        return landscapeDirsToCreate.size() > 0 ? landscapeDirsToCreate.iterator().next() : "";
    }

    private void addUpdateToPlan(final String preferredLocation, final UpdateInfo updateInfo, Collection<String> landscapeDirsToCreate)
    {
        // The old location is queued with every "_new" removed: a destination of
        // /internal/maps_new queues /internal/maps for deletion. The pattern has no regex
        // metacharacters, so it matches literally.
        filesToDelete.add(updateInfo.getDestination().replaceAll("_new", ""));
        updateInfo.updateDestination(preferredLocation);
        dirsToCreate.add(updateInfo.getDestination());
        // The maps directory of the relocated destination is recorded without "_new", as the name
        // shown to the user.
        landscapeDirsToCreate.add(new StoragePath(updateInfo.getDestination()).mapsDirectory().replace("_new", ""));
    }

    private void createRequiredDirs()
    {
        for (Iterator<String> iterator = dirsToCreate.iterator(); iterator.hasNext(); )
        {
            final String newDir = iterator.next();
            // Existing directories are skipped. At the first directory that cannot be created, a
            // toast is shown, the activity finishes and the remaining directories are not
            // attempted.
            if (!new File(newDir).isDirectory() && !new File(newDir).mkdirs())
            {
                Toast.makeText(this, pl.galnovex.common.R.string.am_config_error_during_creating_dirs, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
    }

    private void collectNewUpdateDirs()
    {
        // Used only when every storage has room, so destinations stay as given and only the "_new"
        // ones need creating.
        dirsToCreate.clear();
        for (UpdateInfo updateInfo : updatesToDownload)
        {
            final String dir = updateInfo.getDestination();
            if (dir.contains("_new"))
            {
                dirsToCreate.add(updateInfo.getDestination());
            }
        }
    }

    private void deleteSelectedFiles()
    {
        // filesToDelete is filled only by addUpdateToPlan, so nothing is deleted unless a
        // relocation was planned.
        for (String fileToDelete : filesToDelete)
        {
            ExternalStorageUtil.deleteRecursively(new File(fileToDelete), true);
        }
    }

    @Override
    public String getSecondaryText() {
        return "Download Storage Map";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}
