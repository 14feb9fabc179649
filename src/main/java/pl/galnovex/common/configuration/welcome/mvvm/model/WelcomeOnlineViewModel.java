/*
 * Drives a welcome screen that picks the storage and map region to set up and then hands off to a
 * download flow. Construction reads the storage volumes to fill the found/compatible flags and
 * choose which panel shows, then starts a background ConfigurationTask. That task's listener
 * callbacks set the loading, ready or error state and deliver download items, from which one voice
 * item is kept. The view reads all of this through the LiveData getters and reacts to one-shot
 * events. openFromContext writes region and welcome preferences, activates the map and launches
 * the connectivity check; if it runs before items arrive, no voice updates are passed on.
 */
package pl.galnovex.common.configuration.welcome.mvvm.model;

import android.app.Activity;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.download.activity.DownloadStatsSimpleActivity;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.UpdateInfo;

import unnamed.ActivityLauncher;
import unnamed.AppConstants;
import unnamed.BaseViewModel;
import unnamed.ConfigurationTask;
import unnamed.DeviceInfo;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import unnamed.DownloadListListener;
import unnamed.Event;
import unnamed.Language;
import unnamed.MapPartType;
import unnamed.MapItemCache;
import unnamed.MapScanListener;
import unnamed.LicenseManager;
import unnamed.MapSelection;
import unnamed.AppSettings2;
import unnamed.MutableValue;
import pl.galnovex.common.util.PrefKeys;
import unnamed.PreferenceStore2;
import unnamed.StorageVolume;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.PremiumModeSettings;

public class WelcomeOnlineViewModel extends BaseViewModel implements DownloadListListener, MapScanListener {
	private final String logTag = PrefKeys.objectTag(this);
	
	/**
	 * A non-null task blocks a new scan. Only failure or cancellation clear it, so retryMapScan
	 * starts a fresh task only after one of those callbacks.
	 */
	ConfigurationTask downloadTask;
	
	private final MutableValue<String> mapTitle = new MutableValue<>();
	private final MutableValue<String> mapSubtitle = new MutableValue<>();
	private final MutableValue<Boolean> downloadPanelVisible = new MutableValue<>();
	private final MutableValue<Boolean> noMapPanelVisible = new MutableValue<>();
	private final MutableValue<Boolean> firstMapFound = new MutableValue<>();
	private final MutableValue<Boolean> secondMapFound = new MutableValue<>();
	private final MutableValue<Boolean> firstMapCompatible = new MutableValue<>();
	private final MutableValue<Boolean> secondMapCompatible = new MutableValue<>();
	
	/**
	 * Exclusive upper bound for the free-space values read in refreshMapAvailability; a volume
	 * counts as compatible only when its value is below it.
	 */
	private static long timestampLimit = 2147483648L;
	
	private final MutableValue<Event<Boolean>> eulaEvent = new MutableValue<>();
	private final MutableValue<Event<Boolean>> downloadEvent = new MutableValue<>();
	private final MutableValue<Event<Boolean>> openMapEvent = new MutableValue<>();
	
	private final MutableValue<Boolean> loadingState = new MutableValue<>();
	private final MutableValue<Boolean> errorState = new MutableValue<>();
	private final MutableValue<Boolean> readyState = new MutableValue<>();
	
	/**
	 * These hold the last non-removable and the last removable volume seen by
	 * refreshMapAvailability, or null when there is none of that kind.
	 */
	private StorageVolume primaryMap = null;
	private StorageVolume secondaryMap = null;
	/**
	 * This is null until onDownloadItemsReceived runs, and it stays null when the received list
	 * holds no voice item.
	 */
	private DownloadItemWrapper recommendedItem = null;
	
	
	/**
	 * setValue is used here and in refreshMapAvailability, so LiveData requires this object to be
	 * built on the main thread.
	 */
	public WelcomeOnlineViewModel() {
		downloadPanelVisible.setValue(true);
		noMapPanelVisible.setValue(false);
		initialize();
	}
	
	private void initialize() {
		setViewState(false, true, false);
		refreshMapAvailability();
		startMapScan();
	}
	
	private void startMapScan() {
		if (downloadTask == null) {
			downloadTask = new ConfigurationTask(this, this, true);
			// The thread-pool executor lets the scan run in parallel with other AsyncTasks instead
			// of queuing behind them on the default serial executor.
			downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	public void requestEula() {
		eulaEvent.setValue(new Event<>(true));
	}
	
	
	/**
	 * postValue lets this be called from any thread, but the values only land later on the main
	 * thread, so reading them right after this call can still give the old state.
	 */
	public void showDownloadState() {
		downloadPanelVisible.postValue(true);
		noMapPanelVisible.postValue(false);
	}
	
	public void showNoMapState() {
		noMapPanelVisible.postValue(true);
		downloadPanelVisible.postValue(false);
	}
	
	public void requestMapDownload() {
		downloadEvent.setValue(new Event<>(true));
	}
	
	
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public void openFromContext(Context context) {
		openFromIntent((Activity)context);
	}
	
	@Override
	public void onDownloadItemsReceived(List<DownloadItemWrapper> items) {
		// Each delivery replaces the previous choice, including with null when the new list has no
		// voice item.
		recommendedItem = findBestWelcomeItem(items);
	}
	
	
	public void retryMapScan() {
		startMapScan();
	}
	
	@Override
	public void onMapScanReady() {
		setViewState(false, true, false);
	}
	
	@Override
	public void onMapScanFailed(String failureReason) {
		setViewState(false, false, true);
		// Clearing the task lets retryMapScan start a new scan.
		downloadTask = null;
	}
	
	@Override
	public void onMapItemsChanged(Collection<MapItem> mapItems) {
		
	}
	
	@Override public void onMapScanFinished() {}
	
	@Override
	public void onMapScanCancelled() {
		setViewState(true, false, false);
		downloadTask = null;
	}
	
	public LiveData<String> getMapTitle() {
		return mapTitle;
	}
	
	public LiveData<String> getMapSubtitle() {
		return mapSubtitle;
	}
	
	public LiveData<Boolean> getDownloadPanelVisible() {
		return downloadPanelVisible;
	}
	
	public LiveData<Boolean> getNoMapPanelVisible() {
		return noMapPanelVisible;
	}
	
	public LiveData<Event<Boolean>> getEulaEvent() {
		return eulaEvent;
	}
	
	public LiveData<Boolean> getFirstMapFound() {
		return firstMapFound;
	}
	
	public LiveData<Boolean> getSecondMapFound() {
		return secondMapFound;
	}
	
	public LiveData<Boolean> getFirstMapCompatible() {
		return firstMapCompatible;
	}
	
	public LiveData<Boolean> getSecondMapCompatible() {
		return secondMapCompatible;
	}
	
	public LiveData<Event<Boolean>> getDownloadEvent() {
		return downloadEvent;
	}
	
	public LiveData<Boolean> getLoadingState() {
		return loadingState;
	}
	
	public LiveData<Boolean> getErrorState() {
		return errorState;
	}
	
	public LiveData<Boolean> getReadyState() {
		return readyState;
	}
	
	// Picks a voice item: the preferred Polish lector first, then any voice in the
	// current language, then the last voice item found.
	private DownloadItemWrapper findBestWelcomeItem(List<DownloadItemWrapper> items) {
		// A system locale with no Language mapping falls back to English.
		Language lang = Language.fromSystemLocale();
		if (Language.LOCALE_MAPPING_NOT_AVAILABLE.equals(lang)) {
			lang = Language.ENGLISH;
		}
		
		DownloadItemWrapper selected = null;
		DownloadItemWrapper exactLocale = null;
		DownloadItemWrapper fallbackItem = null;
		for (DownloadItemWrapper item : items) {
			// Only voice items take part, so a list with no voice items gives null.
			if (!item.getType().equals(DownloadItemWrapperType.VOICE)) continue;
			
			// Each voice item overwrites the fallback, so the last voice item in the list is kept.
			fallbackItem = item;
			if (lang.getLocaleIsoCode().equalsIgnoreCase(item.getLanguage())) {
				exactLocale = item;
				// The selection loop only runs for Polish. For any other language, selected stays
				// null and the last voice item in that language wins. For Polish, the first
				// matching item is kept unless a later one has the marker text in its first line,
				// which ends the loop at once.
				if ("PL".equalsIgnoreCase(lang.getLocaleIsoCode())) {
					if (item.firstLine().contains("Hołowczyc")) {
						selected = item;
						break;
					} else if (selected == null) {
						selected = item;
					}
				}
			}
		}
		
		if (selected == null) selected = exactLocale;
		if (selected == null) selected = fallbackItem;
		
		return selected;
	}
	
	/**
	 * Ready beats loading and loading beats error. If all three are false, nothing is posted and
	 * the previous state stays. Posting lets scan callbacks call this from a worker thread.
	 */
	private void setViewState(boolean ready, boolean loading, boolean error) {
		if (ready) {
			readyState.postValue(true);
			loadingState.postValue(false);
			errorState.postValue(false);
		} else if (loading) {
			loadingState.postValue(true);
			readyState.postValue(false);
			errorState.postValue(false);
		} else if (error) {
			errorState.postValue(true);
			loadingState.postValue(false);
			readyState.postValue(false);
		}
	}
	
	
	private void openFromIntent(Activity activity) {
		final String mapNameExtra;
		final boolean nativeMap;
		
		// The extra is read into mapNameExtra inside the condition. A missing intent or an empty
		// extra falls to the Polish default below.
		if (	activity.getIntent() != null && !TextUtils.isEmpty(mapNameExtra = activity.getIntent()
				.getStringExtra(AppConstants.Extras.MAP_NAME)) ) {
			final String mapPrefix = mapNameExtra.toLowerCase();
			// A case-insensitive "p" prefix picks the Polish region: "Poland" gives true,
			// "Germany" gives false and leads to the EU region.
			nativeMap = mapPrefix.startsWith("p");
		} else {
			nativeMap = true;
		}
		final String defaultFullMapName;
		final String defaultMapName;
		
		if (nativeMap) {
			defaultMapName = "PL";
			defaultFullMapName = "Polska";
			LicenseManager.storeRegion(defaultMapName);
		} else {
			defaultMapName = "EU";
			defaultFullMapName = "Europe";
			LicenseManager.storeRegion(defaultMapName);
		}
		
		// Both keys get the full folder name, "Polska" or "Europe", not the short region code.
		PreferenceStore2.putValue("currentMapDir", defaultFullMapName);
		PreferenceStore2.putValue("downloadFullMapName", defaultFullMapName);
		
		final Bundle mapInfoBundle = new Bundle();
		
		final ArrayList<UpdateInfo> updatesList = new ArrayList<>();
		final StorageVolume primaryStorage;
		// The visible panel decides the storage: the download panel means the non-removable
		// volume, and otherwise the removable one. The Boolean is unboxed, and its value can lag a
		// postValue that has not been applied yet.
		if (downloadPanelVisible.getValue()) {
			primaryStorage = primaryMap;
		} else {
			primaryStorage = secondaryMap;
		}
		String primaryPath;
		final StringBuilder pathBuilder = new StringBuilder();
		// With no chosen volume, the app's default path is used. If it is empty, the result is
		// just "/Polska" or "/Europe".
		if (primaryStorage == null) {
			primaryPath = AppSettings2.getDefaultPath(true);
			if (!TextUtils.isEmpty(primaryPath)) {
				pathBuilder.append(primaryPath);
			}
		} else {
			// For a volume at /storage/emulated/0, this builds /storage/emulated/0/<config
			// value>/Maps, and the line below then appends /Polska.
			pathBuilder.append(primaryStorage.getPath()).append("/").append(PrefKeys.StaticConfig.defaultConfigValue).append("/Maps");
		}
		pathBuilder.append("/").append(defaultFullMapName);
		primaryPath = pathBuilder.toString();

		final MapItem primaryMapItem = new MapItem(defaultFullMapName, primaryPath);
		MapItemCache.activateMap(primaryMapItem, false);
		
		final boolean startMaintenanceFlow = !updatesList.isEmpty();
		mapInfoBundle.putBoolean(PrefKeys.IntentExtras.requestForMapDownload, startMaintenanceFlow);
		
		if (recommendedItem != null) {
			// Destinations are only rewritten on Android below 4.4 (API 19) or in a non-online
			// build, but the recommended updates are added to the bundle in every case.
			if (Build.VERSION.SDK_INT < 19 || !AppBase.isOnlineVersion()) {
				applyUpdates(recommendedItem.updateInfos, primaryStorage);
			}
			updatesList.addAll(recommendedItem.updateInfos);
		}
		
		mapInfoBundle.putParcelableArrayList(
				"UPDATE_INFO_ARRAY_TO_DOWNLOAD",
				updatesList);
		
		// The IMSI and welcome preferences are saved before the map part is selected and the next
		// screen starts.
		saveWelcomeImsi();
		saveWelcomeDefaults();
		
		if (activity.getIntent() != null) {
			final String mapCountryName = activity.getIntent().getStringExtra(AppConstants.Extras.MAP_COUNTRY_NAME);
			if (!TextUtils.isEmpty(mapCountryName)) {
				// -1 means the extra is absent. Any other value is used directly as an index into
				// MapPartType.values(), so it must be in range.
				final int currentSDCardIndex = activity.getIntent().getIntExtra(AppConstants.Extras.MAP_PART_INDEX, -1);
				if (-1 != currentSDCardIndex) {
					final MapPartType mapPartType = MapPartType.values()[currentSDCardIndex];
					
					MapSelection.with(activity)
						.select(mapCountryName, mapPartType);
				}
			}
		}
		
		mapInfoBundle.putString("EXTRA_ACTIVITY_TO_RUN", DownloadStatsSimpleActivity.class.getName());
		
		// NO_HISTORY keeps the dialog out of the back stack, and CLEAR_TOP removes activities
		// above an existing instance of it.
		int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_CLEAR_TOP;
		ActivityLauncher.start(activity,
				CheckInternetConnectionDialog.class,
				true,
				mapInfoBundle,
				flags
		);
	}
	
	/**
	 * Builds a colon-separated list of every IMSI that has reached this screen. The method is
	 * synchronized so two calls on this object cannot both read the same old list and append.
	 */
	protected synchronized void saveWelcomeImsi() {
		final String savedIMSI = PreferenceStore2.getPreferences().getString("amWelcomeScreenIMSI", "");
		final String currentIMSI = DeviceInfo.getImsi();
		
		if (currentIMSI == null) {
			return;
		}
		
		// This is a substring check: with "" saved and IMSI 123, the stored value becomes ":123",
		// and a later 123 is then skipped.
		if (savedIMSI.contains(currentIMSI)) {
			return;
		}
		PreferenceStore2.putValue("amWelcomeScreenIMSI", savedIMSI + ":" + currentIMSI);
	}
	
	/**
	 * Marks the welcome screen as done, resets restore state and the AGPS timestamp, and restores
	 * premium-mode defaults.
	 */
	protected void saveWelcomeDefaults() {
		PreferenceStore2.putValue("amRestoreState", false);
		PreferenceStore2.putValue("amAgpsDataDownloadTimestamp", "0");
		PreferenceStore2.putValue(PrefKeys.General.WELCOME_FLAG, true);
		PremiumModeSettings.Companion.getInstance().resetToDefaults();
		PreferenceStore2.putValue("amWelcomeScreen", true);
		PreferenceStore2.putValue("amWelcomeMapWasSetAtWelcomeScreen", true);
		
		AppBase.noReminderLiveDriveWarning();
	}
	
	private void applyUpdates(ArrayList<UpdateInfo> updates, StorageVolume primaryStorage) {
		// This does nothing when no non-removable volume was found, even if the storage passed in
		// is the removable one; otherwise its path is used.
		if (primaryMap == null) {
			return;
		}
		
		final String primaryPath = primaryStorage.getPath();
		
		for (UpdateInfo updateInfo : updates) {
			// On Android below API 19 or internal storage, every update is retargeted; otherwise
			// only updates flagged return-and-protected or return-and-synchronized are.
			if (	Build.VERSION.SDK_INT < 19
					|| primaryStorage.isInternal()
					|| updateInfo.isReturnAndProtected()
					|| updateInfo.isReturnAndSynchronized() ) {
				updateInfo.updateDestination(primaryPath);
			}
		}
	}
	private void refreshMapAvailability() {
		String primaryMapName = null;
		String secondaryMapName = null;
		long primaryMapDate = -1;
		long secondaryMapDate = -1;
		// For each kind, a later volume overwrites an earlier one, so the last of each kind wins.
		for (StorageVolume sdCard : ExternalStorageUtil.getStorageVolumes()) {
			boolean isPrimary = !sdCard.isRemovable();
			// Below API 11, the internal flag is used instead of removability.
			if (Build.VERSION.SDK_INT < 11) {
				isPrimary = sdCard.isInternal();
			}
			if (isPrimary) {
				primaryMapDate = sdCard.getFreeSpace();
				primaryMapName = sdCard.getDisplayName();
				primaryMap = sdCard;
			} else {
				secondaryMapDate = sdCard.getFreeSpace();
				secondaryMapName = sdCard.getDisplayName();
				secondaryMap = sdCard;
			}
		}
		boolean primaryVersionIsOk = false;
		if (!TextUtils.isEmpty(primaryMapName)) {
			mapTitle.setValue(primaryMapName);
			this.firstMapFound.setValue(true);
			// The free-space value, not a date, is compared against timestampLimit.
			primaryVersionIsOk = (long)primaryMapDate < timestampLimit;
		} else {
			this.firstMapFound.setValue(false);
		}
		
		firstMapCompatible.setValue(primaryVersionIsOk);
		
		boolean secondaryVersionAvailable = false;
		if (!TextUtils.isEmpty(secondaryMapName)) {
			mapSubtitle.setValue(secondaryMapName);
			this.secondMapFound.setValue(true);
			secondaryVersionAvailable = (long)secondaryMapDate < timestampLimit;
		} else {
			this.secondMapFound.setValue(false);
		}
		secondMapCompatible.setValue(secondaryVersionAvailable);
		
		// When the primary volume is compatible and its value is below the secondary's, the no-map
		// panel is shown. For example, 100 against 200 switches panels, and openFromIntent then
		// uses the removable volume.
		if (primaryVersionIsOk) {
			if ((long)primaryMapDate < secondaryMapDate) {
				downloadPanelVisible.postValue(false);
				noMapPanelVisible.postValue(true);
			}
		}
	}
}
