/*
 * Loads the list of downloadable items through LoadItemsTask, lets the user select items, and
 * keeps a summary panel showing the count, total size and whether the selection fits in storage.
 * When the intent names a map, or asks for required items, the matching items skip the list and go
 * straight to DownloadMissingFilesActvity. Otherwise confirming passes the selected update infos
 * and titles to DownloadStorageMapActivity. The static selectedTitles outlives the activity, so
 * items chosen earlier are selected again on the next load. items is saved in the instance state,
 * and a non-empty restored list stops onStart from reloading.
 */
package pl.galnovex.common.download.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.sound.SoundSettingsActivity;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActivityLauncher;
import unnamed.AppSettings2;
import unnamed.PreferenceStore2;
import unnamed.Analytics;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import unnamed.DownloadDataListAdapter;
import unnamed.StoragePath;
import unnamed.LicenseManager;
import unnamed.LoadItemsTask;
import unnamed.LogTags;
import unnamed.MapItemCache;
import unnamed.NetworkChecker;
import unnamed.StorageVolume;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.TaskErrorListener;
import unnamed.CustomAlertDialogBuilder;

public class DownloadDataListActivity extends RecyclerViewActivity implements
		TaskErrorListener {

    /**
     * checkForMissingFilesKey and extraMissingMapNameKey are read by readIntentExtras.
     */
    public static String checkForMissingFilesKey = "checkForMissingFilesDataKey";
    public static String showUpdateAfterMapDeleteKey = "showUpadteAfterMapDelete";
    public static String extraMissingMapNameKey = "extraMissingMapName";

    private static String TAG = LogTags.tag(DownloadDataListActivity.class);

    /**
     * Static, so it is shared by all instances. onConfirmClicked replaces it with the confirmed
     * titles, onItemsLoaded selects items whose first line it contains, and a launch without
     * extras clears it.
     */
    private static Collection<String> selectedTitles = new ArrayList<String>();

    /**
     * Chooses which of the adapter's path sets getPathsForFilter checks on disk.
     */
    enum ItemFilter {
		SELECTED, REQUIRED
	}

	private LinearLayout progressBar;
	private LinearLayout summaryPanel;
	private TextView summaryText;
	private Button downloadConfirmButton;
	private LinearLayout networkPanel;
	private LinearLayout listPanel;
	private TextView networkMessage;
	private ArrayList<DownloadItemWrapper> items;
	private DownloadDataListAdapter adapter;
	private LoadItemsTask loadTask;
    /**
     * Read by getAutoSelectedItems. When false, required items are never auto-selected.
     */
    private boolean checkForMissingFiles = true;

    /**
     * Empty means no filter. Otherwise getSelectedItems picks the map items whose first line
     * contains this text.
     */
    private String mapNameFilter="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.setup(savedInstanceState, true, true);
		setContentView(R.layout.download_data_list);

		super.getDisplayState().setTitle( pl.galnovex.common.R.string.s_loader_settings_dlg_caption);
		bindViews();
		// the list is chosen by hand: the stored update is no longer an automatic one
		AppBase.getAppComponent().getDownloadUtilWrapper().markAllDone();
		items = new ArrayList<DownloadItemWrapper>();
		adapter = new DownloadDataListAdapter(items);

        getListView().setAdapter(adapter);
		getListView().setHeaderDividersEnabled(true);
		getListView().setFooterDividersEnabled(true);

		// Restored items are in place before onStart runs, so onStart skips the network load.
		if (savedInstanceState != null) {
			restoreItems(savedInstanceState);
		}

        readIntentExtras();
	}

    private void readIntentExtras() {
        // With extras present, a missing checkForMissingFilesKey reads as false through getBoolean
        // and also turns auto-selection off.
        if(getIntent().getExtras() != null) {
            //Component automatically invoked
            if (!getIntent().getExtras().getBoolean(checkForMissingFilesKey))
                checkForMissingFiles = false;
            String mapName = getIntent().getExtras().getString(extraMissingMapNameKey);
            if(!TextUtils.isEmpty(mapName))
                mapNameFilter = mapName;
         } else {
            selectedTitles.clear();
        }
    }

    private void restoreItems(Bundle savedInstanceState) {
		// The list saved under ITEMS_KEY by onSaveInstanceState. Each entry is cast back to
		// DownloadItemWrapper before the adapter is refreshed.
		ArrayList<Parcelable> items = savedInstanceState
				.getParcelableArrayList("ITEMS_KEY");
		for (Parcelable parcel : items) {
			DownloadItemWrapper item = (DownloadItemWrapper) parcel;
			this.items.add(item);
		}
		adapter.refreshData();
		updateSummary();
	}

	private void bindViews() {
		progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
		networkPanel = (LinearLayout) findViewById(pl.galnovex.common.R.id.networkPanel);
		listPanel = (LinearLayout) findViewById(pl.galnovex.common.R.id.listPanel);
		summaryPanel = (LinearLayout) findViewById(pl.galnovex.common.R.id.downloadSummaryPanel);
		networkMessage = (TextView) findViewById(pl.galnovex.common.R.id.networkPanelMessage);
		summaryText = (TextView) findViewById(pl.galnovex.common.R.id.downloadSummary);
		downloadConfirmButton = (Button) findViewById(pl.galnovex.common.R.id.downloadConfirm);
	}

	@Override
	public void onStart() {
		super.onStart();
		// While a download runs, this screen closes at once instead of loading a list.
		if (NetworkChecker.isDownloadRunning()) {
			this.finish();
        }
		else {
			AppSettings2.load();
			// Loading happens only for an empty list, so items restored from a bundle or loaded
			// earlier are kept across restarts.
			if (this.items.isEmpty()) {
				startLoadingIfReachable();
			}
		}
	}

	/**
	 * Shows the list panel and starts loading when connected, or shows the unreachable-server
	 * message otherwise. onReloadClicked calls this again to retry.
	 */
	private void startLoadingIfReachable() {
		if (NetworkChecker.isConnected()) {
			loadTask = new LoadItemsTask(this);
			// THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
			// AsyncTasks on the serial default executor.
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			networkPanel.setVisibility(View.GONE);
			listPanel.setVisibility(View.VISIBLE);
		} else {
			networkMessage.setText(pl.galnovex.common.R.string.s_mapregister_dlg_err_server_unreachable);
			networkPanel.setVisibility(View.VISIBLE);
			listPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (loadTask != null) {
			// cancel(false) does not interrupt the worker thread. Dropping the reference lets a
			// later onStart or reload start a fresh task.
			loadTask.cancel(false);
			loadTask = null;
		}
	}

	@Override
	public void onItemsLoaded(List<DownloadItemWrapper> loadedItems) {

		// The loaded items replace the current list. If any are auto-selected or match
		// mapNameFilter, they are sent straight to download and this screen finishes without
		// showing the list.
		items.clear();
		items.addAll(loadedItems);

        ArrayList<DownloadItemWrapper> rebuiltMapItems = getSelectedItems();

        if(!rebuiltMapItems.isEmpty()) {
            startDownloadActivity(rebuiltMapItems);
            finish();
            return;
        }

        boolean selectedItemsAvailable = false;
        for(DownloadItemWrapper item : items) {
            // Items are matched by their first line, so an item confirmed earlier is selected
            // again only if its title is unchanged.
            if(selectedTitles.contains(item.firstLine())) {
                item.select();
                selectedItemsAvailable = true;
            }
        }
		adapter.refreshData();

        showUpdateStatus(loadedItems);
		updateEmptyView();
        updateSummary();

        if(selectedItemsAvailable)
            showSummaryPanel();
	}

	/**
	 * Decides which info dialog to show after a load. The count starts at the number of items and
	 * loses every non-map item, every map that is not installed, and every map whose file is
	 * complete. What remains is the number of installed maps with pending work. Example: 3
	 * items, 2 installed maps with incomplete files and 1 other item gives 2 == 2 maps, so the "all
	 * maps" dialog appears.
	 */
	private void showUpdateStatus(List<DownloadItemWrapper> loadedItems) {
		// The count starts at the total number of loaded items. The loop below lowers it until
		// only installed maps with unfinished files remain.
		int isNoActiveMapToUpdateCount = loadedItems.size();
		String status = LicenseManager.getStoredMapType();
		// If the status has no token (for example, only spaces), the whole status string is used
		// as the active map name.
		String activeStorageId = status;
		if(TextUtils.isEmpty(status) == false){
			// The active map's name is the first space-separated token of the stored map type
			// ("<map name> <data version>"). An
			// empty status zeroes the count, so no map is examined.
			StringTokenizer st=new StringTokenizer(status," ");
			if(st.hasMoreTokens()){
				activeStorageId = st.nextToken();
			}
		}else {
			isNoActiveMapToUpdateCount = 0;
		}
		boolean isAllMapsToUpdate = false;
		boolean isSomeMapUpdated = false;
		boolean isCurrentMapToUpdate = false;
		int isMapCount = 0;
		if(isNoActiveMapToUpdateCount > 0){
			for(DownloadItemWrapper item : loadedItems){
				if(item instanceof DownloadMapWrapper){
					isMapCount++;
					if(((DownloadMapWrapper) item).isInstalled() == false){
						isNoActiveMapToUpdateCount--;
						continue;
					}
					DownloadMapWrapper mb = (DownloadMapWrapper) item;
					// Only the first UpdateInfo of each map is inspected when deciding whether the
					// map's file is complete.
					UpdateInfo ui = mb.getUpdateInfos().get(0);
					if(ui != null){

						File f = ui.getDestinationFile();
						if(f != null &&f.exists()){
							// the map's file there is complete (size and MD5): nothing left to update
							if(ui.isValidFile()){
								isNoActiveMapToUpdateCount--;
								continue;
							}
							// A map file that exists but is not complete counts as partly
							// updated.
							isSomeMapUpdated = true;
						}
					}
					// This is reached even when the map's file is missing. It flags the active map.
					if(mb.getMapName().equals(activeStorageId)){
						isCurrentMapToUpdate = true;
					}
				}else {
					isNoActiveMapToUpdateCount--;
				}
			}
		}
		// Example: 2 maps and 1 other item, with both maps installed and incomplete, gives a count
		// of 3 - 1 = 2 and a map count of 2, so all maps need updating. With no maps the count is
		// 0, so this never holds.
		if( isNoActiveMapToUpdateCount > 0 && isNoActiveMapToUpdateCount == isMapCount){
			isAllMapsToUpdate = true;
		}
		// The all-maps dialog takes priority over the current-map dialog, which takes priority
		// over the partial one. At most one dialog is shown, and none when no flag is set.
		if(isAllMapsToUpdate){
			showAllMapsToUpdateDialog();
		}else if(isCurrentMapToUpdate) {
			// When MapItemCache returns fewer than two maps, the current map is treated as
			// covering all maps.
			if(MapItemCache.loadMapItems(false, true).size() < 2){
				showAllMapsToUpdateDialog();
			}
			else {
				showCurrentMapToUpdateDialog();
			}
		}else if(isSomeMapUpdated){
			showSomePartsToUpdateDialog();
		}
	}

	private void showAllMapsToUpdateDialog() {
		showInfoDialog(pl.galnovex.common.R.string.update_all_maps_to_update);
	}

	private void showSomePartsToUpdateDialog() {
		showInfoDialog(pl.galnovex.common.R.string.update_parts_some_to_update);
	}

	private void showCurrentMapToUpdateDialog() {
		showInfoDialog(pl.galnovex.common.R.string.update_current_map_to_update);
	}

	private void showInfoDialog(int stringResId){
		CustomAlertDialogBuilder d = new CustomAlertDialogBuilder(this, stringResId, null, false);
		d.setPositiveButton(android.R.string.ok, null);
		d.show();
	}

	private void updateEmptyView() {
		// The empty view's text is set only for an empty list and is otherwise left as it is.
		if (items.isEmpty()) {
			TextView emptyView = (TextView) findViewById(android.R.id.empty);
			emptyView.setText(pl.galnovex.common.R.string.s_loader_am_no_updates);
		}
	}

	/**
	 * Example: with the filter "North", a map item titled "North East" is picked and a non-map
	 * item is not. With no filter, the required items are used instead.
	 */
	private ArrayList<DownloadItemWrapper> getSelectedItems() {
		ArrayList<DownloadItemWrapper> selectedItems = new ArrayList<DownloadItemWrapper>();
        if(TextUtils.isEmpty(mapNameFilter))
            selectedItems = getAutoSelectedItems();
        else {
            for(DownloadItemWrapper wrapper : items) {
                if(wrapper instanceof DownloadMapWrapper && wrapper.firstLine().contains(mapNameFilter))
                    selectedItems.add(wrapper);
            }
        }

		return selectedItems;
	}

    private ArrayList<DownloadItemWrapper> getAutoSelectedItems() {
        ArrayList<DownloadItemWrapper> selectedItems = new ArrayList<DownloadItemWrapper>();

        if(! checkForMissingFiles)
            return selectedItems;

        for (DownloadItemWrapper mapItem : items) {
            if(mapItem.isRequired()) {
                selectedItems.add(mapItem);
            }
        }
        return selectedItems;
    }

    /**
     * Every UpdateInfo of each item is reset to not downloaded before it is handed over.
     * titlesArray holds one title per item, not one per UpdateInfo.
     */
    private void startDownloadActivity(ArrayList<DownloadItemWrapper> selectedItems) {
		Bundle args = new Bundle();

		ArrayList<UpdateInfo> updateInfoArray = new ArrayList<UpdateInfo>();
		ArrayList<String> titlesArray = new ArrayList<String>();
		for (DownloadItemWrapper selectedItem : selectedItems) {
			for (UpdateInfo updateInfo : selectedItem.getUpdateInfos()) {
				updateInfo.setDownloaded(false);
			}
			updateInfoArray.addAll(selectedItem.getUpdateInfos());
			titlesArray.add(selectedItem.firstLine());
		}

		args.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD",
				updateInfoArray);
		args.putStringArrayList("TITLES_ARRAY_TO_DOWNLOAD", titlesArray);

		ActivityLauncher.start(this, DownloadMissingFilesActvity.class, true, args);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	public void onReloadClicked(View view) {
		startLoadingIfReachable();
	}

	@Override
	public void onItemClicked(RecyclerView adapterView, View view, int index,
			long id) {
		// When an unselected background-capable item is about to be selected, the SMART_ROUTES and
		// MAP types are re-enabled in the adapter before the toggle.
		DownloadItemWrapper item = (DownloadItemWrapper) adapter.getItem(index);
		boolean isSelected = item.isCheckboxSelected();
		if (!isSelected && item.getType().isBackgroundCapable()) {
			adapter.enableType(DownloadItemWrapperType.SMART_ROUTES);
			adapter.enableType(DownloadItemWrapperType.MAP);
		}
		item.toggle();
		adapter.notifyDataSetChanged();
		updateSummary();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved list lets restoreItems rebuild the screen after recreation without another
		// network load.
		outState.putParcelableArrayList("ITEMS_KEY", items);
	}

	public void onConfirmClicked(View view) {
		Analytics.events.downloadListConfirmed();
		// The voice check runs before the map check, and the download screen opens only when both
		// pass.
		ArrayList<UpdateInfo> updateInfoArray = adapter.getSelectedUpdateInfos();

		ArrayList<String> titlesArray = adapter.getSelectedTitles();

		if (isVoiceNotSelected()) {
			CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(DownloadDataListActivity.this, pl.galnovex.common.R.string.s_information,
					pl.galnovex.common.R.string.am_download_choose_lector_message, null);
			dialog.create().show();

		}else if (isNoMapSelected()) {
			CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(DownloadDataListActivity.this, pl.galnovex.common.R.string.s_information,
					pl.galnovex.common.R.string.am_download_choose_map_message, null);
			dialog.create().show();
		} else {
			Bundle args = new Bundle();

			args.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD",
				updateInfoArray);
			args.putStringArrayList("TITLES_ARRAY_TO_DOWNLOAD", titlesArray);
			// True when titles from an earlier confirmation were still stored.
			args.putBoolean("extraExecuteFromBackPressed",!selectedTitles.isEmpty());
			// An empty full map name removes the stored preference, so no stale name from an
			// earlier download remains.
			if(TextUtils.isEmpty(adapter.getFullMapName()))
				PreferenceStore2.removeValue("downloadFullMapName");
			else
				PreferenceStore2.putValue("downloadFullMapName", adapter.getFullMapName());

            selectedTitles.clear();
            // The titles stored here are selected again when this screen loads its list next time.
            selectedTitles.addAll(titlesArray);

			ActivityLauncher.start(this, DownloadStorageMapActivity.class, false, args);
		}
	}

	private boolean isVoiceNotSelected() {
		// no voice installed and none chosen
		return SoundSettingsActivity.listVoiceFiles().getVoices().isEmpty() && adapter.isVoiceSelected() == false;
	}

	private boolean isNoMapSelected() {
		// True only when no map is installed according to MapItemCache and no map item is
		// selected.
		return  MapItemCache.loadMapItems(false, true).isEmpty() && adapter.isMapSelected() == false;
	}

	@Override
	public void onError(String status) {
		String serverError = getString(pl.galnovex.common.R.string.am_download_error_during_something);
		// The status text from the task is appended after the generic error message.
		CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(DownloadDataListActivity.this, pl.galnovex.common.R.string.s_information, serverError + " "+status, null);
		dialog.show();
	}

	private void updateSummary() {
		int count = adapter.getSelectedCount();
		long sum = adapter.getSelectedSize();
		// With nothing selected, the panel slides away and no space check is made.
		if (count == 0) {
			hideSummaryPanel();
			return;
		}
		String sumText = ExternalStorageUtil.formatSize(sum);
		summaryText.setText(String.format(
				getString(pl.galnovex.common.R.string.am_download_data_summary), count, sumText));
		Collection<StorageVolume> requiredParts = ExternalStorageUtil.getStorageVolumes();

        StoragePath query = new StoragePath(AppSettings2.getStoragePath());
		String biggestPartPath = query.rootPrefix();
		// The search for the roomiest storage starts at the root of the configured storage path.
		long biggestSize = ExternalStorageUtil.getFreeBytes2(biggestPartPath);

		long sumSelected = adapter.getSelectedMapSize();
		boolean enoughSpace = true;
		// With no map data selected, enoughSpace stays true and the largest storage stays the
		// configured root.
		if (sumSelected > 0) {
			// enough space as soon as one storage has more room than the selection needs
			enoughSpace = false;
			// The loop stops at the first volume with more room than the map data needs, so
			// biggestPartPath and biggestSize reflect only the volumes seen up to that point.
			for (StorageVolume par : requiredParts) {
				long fSize = par.getFreeSpace();
				if (fSize > biggestSize) {
					biggestPartPath = par.getPath();
					biggestSize = fSize;
				}
				if (sumSelected < fSize) {
					enoughSpace = true;
					break;
				}
			}
		}

        ArrayList<String> existingSelectedPaths = getExistingSelectedPaths();
        // The selected size that is not map data; it must fit on the configured storage root.
        long effectiveSum = sum - sumSelected;

        // Read the same way as the starting biggestSize, so the two normally differ only when the
        // loop found a volume with more room.
        long expectedMaximum = ExternalStorageUtil.getFreeBytes2(query.rootPrefix());
        int bgD;
        boolean mapsToRemove = existingSelectedPaths.size() > 0;

        // When the maps do not fit but some selected maps already exist on disk, the user is asked
        // to delete them instead of seeing the space dialog.
        if(mapsToRemove && enoughSpace==false) {
            downloadConfirmButton.setEnabled(false);
            confirmDeleteMaps(existingSelectedPaths);
            bgD = pl.galnovex.common.R.drawable.red_background;
        }
        else if(enoughSpace && effectiveSum <= expectedMaximum && ((expectedMaximum != biggestSize) || (sum <= expectedMaximum))
				&& ((biggestSize == expectedMaximum) || (sumSelected <= biggestSize))){
            downloadConfirmButton.setEnabled(true);
            bgD = pl.galnovex.common.R.drawable.blue_background;
        }
		else {
			downloadConfirmButton.setEnabled(false);
			showNotEnoughSpaceDialog(biggestPartPath, biggestSize);
			bgD = pl.galnovex.common.R.drawable.red_background;
		}
		// Red marks a blocked selection and blue an allowed one.
		Drawable d = getResources().getDrawable(bgD);
		summaryPanel.setBackgroundDrawable(d);
		showSummaryPanel();
	}

    private ArrayList<String> getExistingSelectedPaths() {
        return getPathsForFilter(ItemFilter.SELECTED);
    }

    /**
     * Adapter paths are taken relative to the maps root, and only those that exist as directories
     * are returned, as absolute paths. An empty maps root yields an empty list.
     */
    private ArrayList<String> getPathsForFilter(ItemFilter filter) {
        ArrayList<String> existingFiltered = new ArrayList<String>();
        String mapStoragePath = AppSettings2.getMapsRoot();
        Iterator<String> iterator = null;

        if (!TextUtils.isEmpty(mapStoragePath)) {
            if (filter == ItemFilter.SELECTED)
                iterator = adapter.getSelectedPaths().iterator();
            else if (filter == ItemFilter.REQUIRED)
                iterator = adapter.getRequiredPaths().iterator();
        }
        if (!TextUtils.isEmpty(mapStoragePath) && iterator != null) {
            while (iterator.hasNext()) {
                String path = iterator.next();
                File file = new File(mapStoragePath, path);
                if (file.isDirectory()) {
                    existingFiltered.add(file.getAbsolutePath());
                }
            }
        }
        return existingFiltered;
    }

    private void confirmDeleteMaps(final List<String> existingSelectedPaths) {
		new AlertDialog.Builder(this).setMessage(pl.galnovex.common.R.string.am_download_question_del_map)
				.setPositiveButton(pl.galnovex.common.R.string.s_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Receives the absolute directories found by getExistingSelectedPaths.
						MapActivity.restartAndDeleteFiles(DownloadDataListActivity.this, existingSelectedPaths);
					}
				}).setNegativeButton(pl.galnovex.common.R.string.s_cancel, null)
				.create().show();
	}

	private void showNotEnoughSpaceDialog(String mapMax, long size) {
		// The free space in the message is read from the download directory, while the path named
		// in the intro is the one passed in.
		String freeSpace = AppSettings2.getDownloadDirectory();
		String intro = String.format(getString(pl.galnovex.common.R.string.s_loader_error_not_enough_space), mapMax);
		String freeSpaceString = getString(pl.galnovex.common.R.string.am_download_free_space);
		String freeSpaceSize = ExternalStorageUtil.getFreeSpaceFormatted(freeSpace);

		CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, pl.galnovex.common.R.string.s_information, intro + " " + freeSpaceString + " " + freeSpaceSize, null);
		dialog.show();

	}

	private void showSummaryPanel() {
		// Animating only from GONE keeps repeated calls from restarting the slide. The panel moves
		// up from its own layout height over 300 ms.
		if (summaryPanel.getVisibility() == View.GONE) {
			int height = summaryPanel.getLayoutParams().height;
			TranslateAnimation animation = new TranslateAnimation(0, 0, height,
					0);
			animation.setDuration(300);
			animation.setInterpolator(new AccelerateInterpolator(1f));
			summaryPanel.setVisibility(View.VISIBLE);
			summaryPanel.startAnimation(animation);
		}
	}

	private void hideSummaryPanel() {
		// The hide is skipped when the panel is not visible, so calling this with nothing shown
		// does nothing.
		if (summaryPanel.getVisibility() == View.VISIBLE) {

			int height = summaryPanel.getLayoutParams().height;
			TranslateAnimation a = new TranslateAnimation(0, 0, 0, height);
			a.setDuration(300);
			a.setInterpolator(new AccelerateInterpolator(1f));
			summaryPanel.setVisibility(View.GONE);
			summaryPanel.startAnimation(a);
		}
	}

	@Override
	public String getSecondaryText() {
		return "Download Data List";
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
