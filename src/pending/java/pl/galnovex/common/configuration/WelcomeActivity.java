/*
 * Runs a first-run screen where the user picks a Poland or Europe map and a storage volume before
 * map data is downloaded. A ConfigurationTask runs on the thread pool and calls back into
 * onItemsLoaded, onMapItemsReady, onError and the progress hooks. Those callbacks fill the two
 * radio buttons and the free-space rows, and a main-looper Handler runs the map-item display.
 * Picking a storage row or pressing confirm runs startMapInstall, which writes the choice to
 * preferences and passes the queued update infos to a download activity. Screen state goes through
 * saveState and restoreState, the task survives configuration changes in RetainedState, and the
 * static startWithBundle picks which welcome screen to open.
 */
package pl.galnovex.common.configuration;
import unnamed.BrandConfig;
import pl.galnovex.common.settings.SettingsKeys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.configuration.welcome.ui.WelcomeOnlineActivity;
import pl.galnovex.common.dialog.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.CheckPlayInternetConnectionDialog;
import pl.galnovex.common.download.activity.DownloadStatsSimpleActivity;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.TaskErrorListener;
import unnamed.ConfigurationTask;
import unnamed.AppResources;
import unnamed.StorageAccess;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.DeviceInfo;
import unnamed.NetworkUtils;
import unnamed.StorageVolume;
import unnamed.NetworkChecker;
import unnamed.Analytics;
import unnamed.LicenseManager;
import unnamed.StorageSelectedEvent;
import unnamed.ExitHandler;
import unnamed.ActivityLauncher;
import unnamed.InstallQueue;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import unnamed.ConfigStore;
import unnamed.LiveDriveManager;
import unnamed.PreferenceStore2;
import unnamed.SyncScheduler;
import unnamed.MapSettings;
import unnamed.LaunchPolicy;
import unnamed.LogTags;
import unnamed.ProgressListener;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.TaskCallback;
import unnamed.MapItemStore;
import unnamed.Language;

/**
 * Implements the task's error and progress callbacks and Handler.Callback, so one instance gets
 * both the background results and the main-thread messages.
 */
public class WelcomeActivity extends BaseActivity implements TaskErrorListener, Handler.Callback, ProgressListener {
	private static final String TAG = LogTags.forClass(WelcomeActivity.class);

	/**
	 * Bundle keys carry the brand prefix; asyncTaskCompletedKey is also read from the launch
	 * Intent, where true stops onCreate from starting a new ConfigurationTask.
	 */
	protected static final String asyncTaskCompletedKey = BrandConfig.withPackageSegment("STATE_ASYNC_TASK_COMPLETED");
	private static final String networkProblemsKey = BrandConfig.withPackageSegment("STATE_NETWORK_PROBLEMS");
	private static final String startTimestampKey = BrandConfig.withPackageSegment("STATE_START_ACTIVITY_TIMESTAMP");
	private static final String lectorKey = BrandConfig.withPackageSegment("STATE_LECTOR");
	private static final String plMapKey = BrandConfig.withPackageSegment("STATE_MAP_PL");

	private static final String euMapKey = BrandConfig.withPackageSegment("STATE_MAP_EU");
	private static final String plMapItemKey = BrandConfig.withPackageSegment("STATE_MI_MAP_PL");
	private static final String euMapItemKey = BrandConfig.withPackageSegment("STATE_MI_MAP_EU");
	private static final String mapsKey = BrandConfig.withPackageSegment("STATE_MAPS");
	private static final String showedCancelDialogKey = BrandConfig.withPackageSegment("STATE_SHOWED_CANCEL_DIALOG");
	private static final String welcomeDataLoadedKey = BrandConfig.withPackageSegment("STATE_WELCOME_DATA_LOAD_FINISHED");

	/**
	 * Voice item chosen by pickBestItem; its size is added to each map size shown, and its update
	 * infos may be appended to the download list in startMapInstall.
	 */
	protected DownloadItemWrapper downloadItem;
	protected ConfigurationTask task;


	/**
	 * Local map items, either from the task or two fixed online items; saved under mapsKey and
	 * shown by showMapItems.
	 */
	private Collection<MapItem> mapItems;
	protected Handler handler;
	/**
	 * Storage targets made in initDownloadOptions for the first non-removable and the first
	 * removable volume; when one stays null its row is never shown again by updateSpaceViews.
	 */
	StorageSelectedEvent sdInstall;
	StorageSelectedEvent memoryInstall;
	private View reloadButton;
	protected Button conditionButton;


	private View backView;
	protected View deviceMemoryView;

	private TextView deviceMemoryDescView;

	private TextView deviceMemorySizeView;

	protected View sdCardView;

	private TextView sdCardDescView;

	private TextView sdCardSizeView;

	protected View progressBar;

	/**
	 * Message for the low-space dialog, filled in updateFreeSpaceState before the listener that
	 * opens the dialog is attached.
	 */
	private String freeSpaceMessage;
	private boolean rejected = false;
	/**
	 * Attached to a row's two texts when its volume lacks space; the row is told apart by
	 * comparing against deviceMemoryView, so any other view is reported as the memory card.
	 */
	private View.OnClickListener notEnoughSpaceListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean isDeviceMemoryView = v == deviceMemoryView;
			if (isDeviceMemoryView) {
				Analytics.events.deviceMemoryNoSpaceClicked();
			} else {
				Analytics.events.sdCardNoSpaceClicked();
			}

			String storageName = isDeviceMemoryView ? getString(R.string.am_config_configuration_storage_device_memory) : getString(R.string.am_config_configuration_storage_memory_card);
			String toastMessage = String.format(getString(R.string.s_loader_error_not_enough_space), storageName);
			Toast.makeText(WelcomeActivity.this, toastMessage, Toast.LENGTH_LONG).show();
		}
	};
	private List<DownloadMapWrapper> mapWrappers = new ArrayList<DownloadMapWrapper>();
    /**
     * Each row passes its own StorageSelectedEvent, so startMapInstall moves update destinations
     * onto that volume; the confirm button passes null instead.
     */
    private View.OnClickListener memoryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Analytics.events.deviceMemoryChosen();
			startMapInstall(memoryInstall, null);
		}
	};
    private View.OnClickListener sdClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Analytics.events.sdCardChosen();
			startMapInstall(sdInstall, null);
		}
	};

	private TextView mapSizeView;
	protected View confirmPanel;
	private Button confirmButton;
	protected View backgroundLayout;

	protected View panelMapToChoose;

	protected RadioGroup mapRadioGroup;


	protected RadioButton plRadio;


	protected RadioButton euRadio;
	protected View networkPanel;
	private TextView networkMessageView;
	/**
	 * Start of the 30-second window in which retryLoad restarts the task on its own; set in
	 * onCreate, restored while the task runs, and reset by showNetworkError.
	 */
	private long startTimestamp;
	/**
	 * Snapshot replayed by restoreState in onRestart; onStop always replaces it with a filled
	 * snapshot before any onRestart can run.
	 */
	private Bundle savedBundle;
	protected DownloadMapWrapper plMapWrapper;
	protected DownloadMapWrapper euMapWrapper;
	private MapItem plMapItem;
	private MapItem euMapItem;
	/**
	 * True once onItemsLoaded has run; restored as false with no network error, it brings the
	 * progress bar back.
	 */
	protected boolean downloadListLoaded = false;
	/**
	 * Read once in onCreate before initDownloadOptions walks it; selectMatchingVolume reuses the
	 * same list.
	 */
	Collection<StorageVolume> storageVolumes;


	/**
	 * Order matters here: the handler exists before any task starts, since onMapItemsReady posts
	 * to it; views are bound before initDownloadOptions and restoreState use them; and
	 * restoreState runs after the task is chosen because it branches on whether the task is done.
	 * With no saved state the Intent extras stand in, and only when both are missing is the stored
	 * app state reset. A task retained across a configuration change is reattached instead of
	 * starting another.
	 */
	@SuppressLint ( "MissingSuperCall" )
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// super.onCreate is not called directly here, which is what the MissingSuperCall
		// suppression covers; setup goes through initActivity.
		super.initActivity(savedInstanceState, false, true);

		startTimestamp = System.currentTimeMillis();

		handler = new Handler(getMainLooper(), this);

		setContentView(getLayoutId());
		if (savedInstanceState == null) {
			savedInstanceState = getIntent().getExtras();

			if (savedInstanceState == null)
            resetAppState();
		}

		bindViews();

		storageVolumes = ExternalStorageUtil.getStorageVolumes();

		initDownloadOptions();

		Object retainedInstance = getLastNonConfigurationInstance();
		if (retainedInstance instanceof RetainedState) {
			task = ((RetainedState) retainedInstance).task;
			attachTaskListeners();
		} else if (!getIntent().getBooleanExtra(asyncTaskCompletedKey, false)) {
			task = new ConfigurationTask(this, this, isSkipWelcomeAllowed());
			attachTaskListeners();
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}
	}

	/**
	 * Replays the snapshot from onStop, so radios, size texts and panels match what was visible
	 * before the activity stopped.
	 */
	@Override
	protected void onRestart() {
		restoreState(savedBundle);
		super.onRestart();
	}

	/**
	 * A null task is ignored, for example when onCreate skipped starting one because the Intent
	 * said the work was done.
	 */
	protected void attachTaskListeners() {
		if (task == null) return;
		task.setTaskErrorListener(this);
		task.setProgressListener(this);
	}

	/**
	 * Clears the restore flag, stores the AGPS download timestamp as the string "0" and resets the
	 * shared settings; reached only on a launch with neither saved state nor extras.
	 */
	protected void resetAppState() {
		PreferenceStore2.putValue("amRestoreState", false);		
		PreferenceStore2.putValue("amAgpsDataDownloadTimestamp", "0");
		ConfigStore.INSTANCE.getSettings().reset();
	}

	/**
	 * A null state falls back to the Intent extras, and with neither nothing is restored. Map
	 * choices are restored only when no task runs or it has finished; while it runs only the start
	 * time is kept, so the 30-second retry window carries on instead of starting over.
	 */
	protected void restoreState(Bundle state) {
		if (state == null) { 
			state = getIntent().getExtras();
			if (state == null) {
				return;
			}
		}
		downloadListLoaded = state.getBoolean(welcomeDataLoadedKey);
		rejected = state.getBoolean(showedCancelDialogKey, false);

		if (task == null || task.isDone()) {
			ArrayList mapsList = state.getParcelableArrayList(mapsKey);
			if (mapsList != null) {
				mapItems = mapsList;
				showMapItems();
			}

			// Hides the spinner only when map selection is allowed, which this class always
			// allows.
			if (allowsMapSelection())
				progressBar.setVisibility(View.GONE);
			downloadItem = (DownloadItemWrapper) state.getParcelable(lectorKey);

			plMapWrapper = (DownloadMapWrapper) state.getParcelable(plMapKey);
			euMapWrapper = (DownloadMapWrapper) state.getParcelable(euMapKey);

			euMapItem = state.getParcelable(euMapItemKey);
			plMapItem = state.getParcelable(plMapItemKey);

			// Each radio prefers the downloadable wrapper's label, which includes a size, over the
			// local item's label, whose size of 0 shows the on-disk text in offline builds.
			if (plMapWrapper == null && plMapItem != null) {
				SpannableString plRadioText = buildRadioLabel(plMapItem.firstLine(), 0, plRadio);
				plRadio.setText(plRadioText);
				updatePlSelection();
			} else if (plMapWrapper != null) {
				plRadio.setText(buildItemLabel(plMapWrapper, plRadio));
				updatePlSelection();
			}

			if (euMapWrapper == null && euMapItem != null) {
				euRadio.setText(buildRadioLabel(euMapItem.firstLine(), 0, euRadio));
				updateEuSelection();
			} else if (euMapWrapper != null) {
				SpannableString euText = buildItemLabel(euMapWrapper, euRadio);
				euRadio.setText(euText);
				updateEuSelection();
			}

			updateRadioVisibility();
		} else {

			long time = state.getLong(startTimestampKey, 0);
			if (0 != time) startTimestamp = time;
		}

		// A saved network error takes priority over the spinner; otherwise an unfinished load
		// shows the spinner again.
		if (state.getBoolean(networkProblemsKey, false)) {
			showNetworkError();
		} else if (!downloadListLoaded) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		saveState(outState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Writes the keys restoreState reads. Map selections are written only once the task is done,
	 * matching the branch in restoreState, and entries for a radio are written only while it is
	 * visible, so a hidden radio comes back with no wrapper or item. RESUME_UPDATE_CHECKING is
	 * copied from the Intent so it survives recreation.
	 */
	protected void saveState(Bundle outState) {
		// Network trouble is taken from the panel's visibility, not from a field.
		outState.putBoolean(networkProblemsKey, networkPanel.getVisibility() == View.VISIBLE);
		outState.putBoolean(showedCancelDialogKey, rejected);
		outState.putBoolean(welcomeDataLoadedKey, downloadListLoaded);
		if (mapItems != null) {
			ArrayList list = new ArrayList<MapItem>(mapItems);
			outState.putParcelableArrayList(mapsKey, list);
		}

		if (task == null || task.isDone()) {
			outState.putParcelable(lectorKey, downloadItem);

			if (euRadio != null && plRadio.getVisibility() == View.VISIBLE) {
				outState.putParcelable(plMapKey, plMapWrapper);
				outState.putParcelable(plMapItemKey, plMapItem);
			}

			if (euRadio != null && euRadio.getVisibility() == View.VISIBLE) {
				outState.putParcelable(euMapKey, euMapWrapper);
				outState.putParcelable(euMapItemKey, euMapItem);
			}
		} else {
			outState.putLong(startTimestampKey, startTimestamp);
		}

		if (getIntent().hasExtra(LogTags.Keys.RESUME_UPDATE_CHECKING)) {
			boolean resumeUpdateCheckingOnNextStart = getIntent().getBooleanExtra(LogTags.Keys.RESUME_UPDATE_CHECKING, true);
			outState.putBoolean(LogTags.Keys.RESUME_UPDATE_CHECKING, resumeUpdateCheckingOnNextStart);
		}
	}

	/**
	 * conditionButton, reloadButton, the spinner, confirmButton and the back bar are null-checked
	 * because a layout from getLayoutId may omit them; the other views found here are used later
	 * without checks.
	 */
	protected void bindViews() {
		backgroundLayout = findViewById(R.id.backgroundLayout);
		panelMapToChoose = findViewById(R.id.panel_map_to_choose);
		mapRadioGroup = (RadioGroup) findViewById(R.id.map_to_choose);

			plRadio = (RadioButton) findViewById(R.id.map_pl_30_play);

			euRadio = (RadioButton) findViewById(R.id.map_eu_30_play);

		progressBar = findViewById(R.id.progressBar);
		networkPanel = findViewById(R.id.networkPanel);
		networkMessageView = (TextView) findViewById(R.id.networkPanelMessage);
		conditionButton = (Button) findViewById(R.id.condition_btn);
		if (conditionButton != null) {
			conditionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					retryConfiguration();
				}
			});
		}

		reloadButton = findViewById(R.id.btn_reload);
		if (reloadButton != null) {
			reloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					retryLoad();
				}
			});
		}

		ProgressBar progressBarSpinner = (ProgressBar) findViewById(R.id.progress_bar_spinner);
		if (progressBarSpinner != null) {
			// The spinner is tinted with getProgressColor using MULTIPLY; onDestroy applies white
			// the same way.
			progressBarSpinner.getIndeterminateDrawable().setColorFilter(getProgressColor(), android.graphics.PorterDuff.Mode.MULTIPLY);
		}

		deviceMemoryView = findViewById(R.id.device_memory);
		deviceMemoryDescView = (TextView) findViewById(R.id.device_memory_desc);
		deviceMemorySizeView = (TextView) findViewById(R.id.device_memory_size);
		sdCardView = findViewById(R.id.device_sd);
		sdCardDescView = (TextView) findViewById(R.id.device_sd_desc);
		sdCardSizeView = (TextView) findViewById(R.id.device_sd_size);
		mapSizeView = (TextView) findViewById(R.id.map_to_install_size);
		confirmPanel = findViewById(R.id.panel_confirm);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		if (confirmButton != null) {
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The button is disabled so repeated taps cannot start a second install; the
					// null target leaves every update destination unchanged.
					savedBundle = new Bundle();

					confirmButton.setEnabled(false);
					startMapInstall(null, null);
				}
			});
		}

		backView = findViewById(R.id.bar_back);
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	/**
	 * Snapshots state before opening the EULA screen with request code 105, so coming back can
	 * restore the selection.
	 */
	protected void retryConfiguration() {

		savedBundle = new Bundle();
		saveState(savedBundle);

		startEulaActivity();
	}

	/**
	 * The voice item is picked before map wrappers are collected because buildItemLabel adds its
	 * size to each map label. An INSTALL_MAP_TYPE extra of pl or eu, in any case, checks that
	 * radio; any non-null value then starts an install at once with no storage target, using
	 * whatever radio is checked.
	 */
	@Override
	public void onItemsLoaded(List<DownloadItemWrapper> items) {
		this.downloadItem = pickBestItem(items);

		collectMapWrappers(items);

		downloadListLoaded = true;

		Bundle params = getIntent().getExtras();
		if (params != null) {
			String mapType = params.getString("INSTALL_MAP_TYPE");
			if (mapType != null) {
				if (mapType.equalsIgnoreCase("pl")) {
					euRadio.setChecked(false);
					plRadio.setChecked(true);
				} else if (mapType.equalsIgnoreCase("eu")) {
					euRadio.setChecked(true);
					plRadio.setChecked(false);
				}

				savedBundle = new Bundle();

				confirmButton.setEnabled(false);
				startMapInstall(null, null);
			}
		}
	}

	/**
	 * Codes starting with P go to the Poland radio and codes starting with E to the Europe radio;
	 * other codes are only collected. While no local item exists for a region, each matching
	 * wrapper overwrites the previous one, so the last wins. Only the Poland branch checks its
	 * radio; visibility is settled once after the loop.
	 */
	protected void collectMapWrappers(List<DownloadItemWrapper> items) {
		for (DownloadItemWrapper item : items) {
			if (item instanceof DownloadMapWrapper) {
				mapWrappers.add((DownloadMapWrapper)item);
				// a downloadable map replaces a local map item only when preferred
				if ((((DownloadMapWrapper) item).isPreferred() || plMapItem == null) && ((DownloadMapWrapper) item).getCode().startsWith("P")) {
					SpannableString plRadioText = buildItemLabel(item, plRadio);
					plRadio.setText(plRadioText);
					plMapWrapper = (DownloadMapWrapper) item;
					plRadio.setChecked(true);

					updatePlSelection();
				} else if ((((DownloadMapWrapper) item).isPreferred() || euMapItem == null) && ((DownloadMapWrapper) item).getCode().startsWith("E")) {
					SpannableString euRadioText = buildItemLabel(item, euRadio);
					euMapWrapper = (DownloadMapWrapper) item;
					euRadio.setText(euRadioText);
					updateEuSelection();
				}
			}
		}

		updateRadioVisibility();
	}

	/**
	 * A radio with empty text is hidden and the other is checked, with its icon set to the
	 * play_radio_hide drawable. Example: only a Europe label set leads to Poland hidden and Europe
	 * checked. The method returns early only if both radios are null.
	 */
	protected void updateRadioVisibility() {
		if (plRadio == null && euRadio == null) {
			return;
		}

		plRadio.setVisibility(View.VISIBLE);
		euRadio.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(plRadio.getText())) {
			euRadio.setChecked(true);

			hideEuRadioIcon();

			plRadio.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(euRadio.getText())) {
			plRadio.setChecked(true);

			hidePlRadioIcon();

			euRadio.setVisibility(View.GONE);
		}
	}

	protected void hidePlRadioIcon() {
		plRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_radio_hide, 0, 0, 0);
	}

	protected void hideEuRadioIcon() {
		euRadio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.play_radio_hide, 0, 0, 0);
	}

	/**
	 * Any first line starting with P fills the Poland radio and every other item fills Europe, so
	 * with several items the last of each kind wins. Labels get size 0, which shows the on-disk
	 * text in offline builds. Runs from the handler for message 1 or directly from restoreState.
	 */
	protected void showMapItems() {

		if (plRadio == null && euRadio == null) {
			return;
		}

		for (MapItem mi : mapItems) {
			if (mi.firstLine().startsWith("P")) {
				SpannableString plRadioText = buildRadioLabel(mi.firstLine(), 0, plRadio);
				plRadio.setText(plRadioText);
				updatePlSelection();
				plMapItem  = mi;
			} else {
				SpannableString euRadioText = buildRadioLabel(mi.firstLine(), 0, euRadio);
				euRadio.setText(euRadioText);
				updateEuSelection();
				euMapItem = mi;
			}
		}
	}

	/**
	 * Example: a map wrapper of 300 MB and a voice item of 20 MB give a label size of 320 MB; with
	 * no voice item only the wrapper size counts. The wrapper must be a DownloadMapWrapper or the
	 * cast throws.
	 */
	protected SpannableString buildItemLabel(DownloadItemWrapper wrapper, RadioButton mapRadio) {
		String mapName = getMapName((DownloadMapWrapper)wrapper);

		long commonSize = (downloadItem == null ? 0 : downloadItem.getSize());

		return buildRadioLabel(mapName, wrapper.getSize() + commonSize, mapRadio);
	}

	/**
	 * Names starting with e or p, in any case, are replaced by the localized Europe and Poland
	 * names; others stay as given. Offline builds add a second line with the formatted size, or
	 * the on-disk text when size is 0 or less, while online builds show only the name. Only the
	 * name part is bold.
	 */
	protected SpannableString buildRadioLabel(String mapName, long size, RadioButton mapRadio) {
		if (mapName.toLowerCase().startsWith("e")) {
			mapName = AppBase.getStringByResId(R.string.europe_name);
		} else if (mapName.toLowerCase().startsWith("p")) {
			mapName = AppBase.getStringByResId(R.string.s_country_31);
		}

		StringBuilder radioLabel = new StringBuilder();
		if (!AppBase.isOnlineVersion()) {
			radioLabel.append("\n");
			if (size > 0) {
				radioLabel.append(ExternalStorageUtil.formatSize(size));
			} else {
				radioLabel.append(AppResources.getString(R.string.s_file_on_disk));
			}
		}

		SpannableString ret = new SpannableString(mapName + radioLabel);
		ret.setSpan(new StyleSpan(Typeface.BOLD), 0, mapName.length(), 0);

		return ret;
	}

	/**
	 * Any code not starting with P counts as Europe.
	 */
	protected String getMapName(DownloadMapWrapper item) {
		if (item.getCode().startsWith("P")) {
			return AppBase.getStringByResId(R.string.s_country_31);
		} else {
			return AppBase.getStringByResId(R.string.europe_name);
		}
	}

	protected Class<?> getDownloadActivityClass() {
		return DownloadStatsSimpleActivity.class;
	}

	/**
	 * Opens the connection-check dialog, handing it the download activity's class name under
	 * EXTRA_ACTIVITY_TO_RUN; NO_HISTORY keeps the dialog out of the back stack and CLEAR_TOP
	 * clears activities above an existing instance.
	 */
	private void startActivityToRun(Bundle bundle) {
		bundle.putString("EXTRA_ACTIVITY_TO_RUN", getDownloadActivityClass().getName());

		ActivityLauncher.start(this, CheckInternetConnectionDialog.class, true, bundle, Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * Points each update at the chosen volume's data path; with a null target every destination is
	 * left as it was.
	 */
	private void applyUpdateInfo(ArrayList<UpdateInfo> mapUpdateInfos, StorageSelectedEvent target) {
		if (target == null) {
			return;
		}

		String installDir = target.getVolume().getDataPath();
		for (UpdateInfo info : mapUpdateInfos) {
			// since KitKat only some updates can be placed on a secondary volume
			if (Build.VERSION.SDK_INT >= 19 &&
					!target.getVolume().isInternal() &&
					!info.isReturnAndSynchronized() &&
					!info.isReturnAndProtected()
					) {

				continue;
			}

			info.updateDestination(installDir);
		}
	}

	private void resetMapSettings() {
		MapSettings.clearMapPath();
		MapSettings.clearMapsRoot();
	}

	/**
	 * Works on whichever radio is checked: Poland sets region PL and folder name Polska, anything
	 * else sets EU and Europe. The wrapper's update infos are copied into a new list so the later
	 * addAll does not grow the wrapper's own list, though updateDestination still changes the
	 * shared UpdateInfo objects.
	 */
	protected void startMapInstall(StorageSelectedEvent target, Bundle params) {

		boolean upSelected = isPlSelected();

		DownloadMapWrapper wrapper = (upSelected) ? (DownloadMapWrapper) plMapWrapper : (DownloadMapWrapper) euMapWrapper;

		String fullMapName = upSelected ? "Polska" : "Europe";

		if (upSelected) {
			LicenseManager.setRegion("PL");
		} else {
			LicenseManager.setRegion("EU");
		}

		PreferenceStore2.putValue("currentMapDir", fullMapName);

		if (wrapper != null || AppBase.isOnlineVersion()) {
			PreferenceStore2.putValue("downloadFullMapName", fullMapName);
		}

		// Outgoing arguments hold the caller's params plus a full state snapshot.
		Bundle mapArgs = new Bundle();
		if (params != null) mapArgs.putAll(params);
		saveState(mapArgs);

		ArrayList<UpdateInfo> roadMapUpdates = null;
		if (wrapper != null) {
			roadMapUpdates = new ArrayList<UpdateInfo>(wrapper.getUpdateInfos());
			applyUpdateInfo(roadMapUpdates, target);
		}

		// Online builds always start from an empty list, dropping map updates gathered above, so
		// only the voice item's updates can be queued.
		if (AppBase.isOnlineVersion()) {
			roadMapUpdates = new ArrayList<UpdateInfo>();
		}

		// Builds the map path to store: with no target the stored maps root is used, otherwise the
		// volume data path joined with MAP_DIR. A non-empty result gets /Polska or /Europe
		// appended, giving data path/MAP_DIR/Polska for a Poland install to a chosen volume.
		StringBuilder versionAndDate = new StringBuilder();
		if (target == null) {
			String date = MapSettings.getMapsRoot(true);
			if (!TextUtils.isEmpty(date)) {
				versionAndDate.append(date);
			}
		} else {
			versionAndDate.append(target.getVolume().getDataPath())
			.append("/")
			.append(LogTags.Paths.MAP_DIR);
		}

		if (TextUtils.isEmpty(versionAndDate.toString())) {
			// Precondition: when no path is available, the local item for the chosen region must
			// exist.
			versionAndDate.append(upSelected ? plMapItem.secondLine() : euMapItem.secondLine());
		} else {
			versionAndDate.append("/").append(fullMapName);
		}

		MapItemStore.save(new MapItem(fullMapName, versionAndDate.toString()), false);

		// True only when map updates are queued; the voice updates appended below do not change
		// it, and online builds always get false.
		boolean shouldDownloadRoadMap = roadMapUpdates != null && !roadMapUpdates.isEmpty();
		mapArgs.putBoolean(LogTags.Keys.DOWNLOAD_ROAD_MAP, shouldDownloadRoadMap);

		// With an update list, voice updates are appended only when a map wrapper exists or in
		// online builds, and their destinations follow the target except on API 19 and newer in
		// online builds. With no list at all (offline, no wrapper) the local item is saved and,
		// when no map path is set, the volume that holds it becomes the install target.
		if (roadMapUpdates != null) {
			if (downloadItem != null) {
				if (wrapper != null || AppBase.isOnlineVersion()) {
					if (Build.VERSION.SDK_INT < 19 || !AppBase.isOnlineVersion()) {
						applyUpdateInfo(downloadItem.getUpdateInfos(), target);
					}
					roadMapUpdates.addAll(downloadItem.getUpdateInfos());
				}
			}
			mapArgs.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", roadMapUpdates);
		} else if (shouldAutoInstall()) {
			MapItem mi = upSelected ? plMapItem : euMapItem;
			if (mi != null) {
				MapItemStore.save(mi, false);
				if (TextUtils.isEmpty(MapSettings.getCurrentMapPath())) {
					selectMatchingVolume(mi);
				}
			}
		}

		// markWelcomeShown in this class always returns true, so the download launch always
		// follows; the IMSI record and the finish hook run before it.
		boolean startLicenseDownload = markWelcomeShown(mapArgs);
		rememberImsi();
		onWelcomeFinished();
		if (!isLiveDriveForced()) {
			PreferenceStore2.putValue("amWelcomeMapWasSetAtWelcomeScreen", true);
		}
		if (startLicenseDownload) {
			startActivityToRun(mapArgs);
		}
	}

	// picks the volume with the longest path contained in the map item's path
	private void selectMatchingVolume(MapItem mapItem) {
		// Example: two volume paths of 10 and 20 characters both found in the item path lead to
		// the 20-character one; with no match the install target is left unchanged.
		StorageVolume selectedVolume = null;
		int matchedSize = -1;

		for (StorageVolume volume : storageVolumes) {
			if (mapItem.secondLine().contains(volume.getPath())) {
				if (matchedSize < volume.getPath().length()) {
					matchedSize = volume.getPath().length();
					selectedVolume = volume;
				}
			}
		}

		if (selectedVolume != null) {
			InstallQueue.setTarget(new StorageSelectedEvent(selectedVolume, true));
		}
	}

	/**
	 * A missing NO_REMINDER preference counts as true.
	 */
	private void showLiveDriveWarning(SharedPreferences preferences) {
		if (preferences.getBoolean(SettingsKeys.LiveDrive.NO_REMINDER, true)) {
			AppBase.noReminderLiveDriveWarning();
		} else {
			AppBase.reminderLiveDriveWarning();
		}
	}

	/**
	 * Request code 105 ties the result to onActivityResult; getExtraBundle returns null in this
	 * class.
	 */
	protected void startEulaActivity() {

		ActivityLauncher.startForResult(this, getEulaActivityClass(), 105, getExtraBundle());
	}

    /**
     * Only result code 1 for request 105 closes the welcome screen; every other result keeps it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
        case 105:
            switch (resultCode) {
            case 1:
                finishWelcome();
                break;
            }
            break;
        }
    }

	protected void finishWelcome() {
		finish();
	}

	/**
	 * Sets the amWelcomeScreen flag and shows the LiveDrive warning chosen by preference; the
	 * return value decides whether startMapInstall launches the download.
	 */
	protected boolean markWelcomeShown(Bundle bundle) {
		PreferenceStore2.putValue("amWelcomeScreen", true);
		showLiveDriveWarning(PreferenceManager.getDefaultSharedPreferences(this));
		return true;
	}

	/**
	 * Unless LiveDrive is forced, exits through ExitHandler and clears the map path and maps root
	 * before the default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		if (!isLiveDriveForced()) {

			ExitHandler.exit();
			ExitHandler.cleanUp();

			resetMapSettings();
		}
		super.onBackPressed();
	}

	protected Class<?> getEulaActivityClass() {
		return ConfigurationEulaActivity.class;
	}

	/**
	 * Every task error goes through the same retry rule as the reload button.
	 */
	@Override
	public void onError(String error) {
		retryLoad();
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	// retries automatically only within 30 seconds of the last start
	private void retryLoad() {
		// Example: started at t, an error at t+12 s with a connection restarts the task; at t+31 s
		// or offline the network panel shows, which also resets the window to now, so a reload tap
		// within the next 30 s retries.
		if (!NetworkChecker.isConnected() || (System.currentTimeMillis() >= startTimestamp + 30 * DateUtils.SECOND_IN_MILLIS)) {
			showNetworkError();
		} else {
			task = new ConfigurationTask(this, this, isSkipWelcomeAllowed());
			attachTaskListeners();
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			networkPanel.setVisibility(View.GONE);
		}
	}

	protected void showNetworkError() {
		startTimestamp = System.currentTimeMillis();

		String message = AppResources.getString(R.string.s_mapregister_dlg_err_server_unreachable) + " " + AppResources.getString(R.string.s_check_internet_connection);
		networkMessageView.setText(message);
		progressBar.setVisibility(View.GONE);
		networkPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Only VOICE items count, matched against the system locale, or English when it has no
	 * mapping. For Polish, an item whose first line contains the fixed marker text returns at
	 * once, then the first Polish item is used. Otherwise the last language match wins, then the
	 * last voice item, and null when there are none.
	 */
	protected DownloadItemWrapper pickBestItem(List<DownloadItemWrapper> items) {
		Language lang = Language.fromSystemLocale();
		if (Language.LOCALE_MAPPING_NOT_AVAILABLE.equals(lang)) lang = Language.ENGLISH;

		DownloadItemWrapper lastItem = null;
		DownloadItemWrapper langMatch = null;
		DownloadItemWrapper langAndCountryMatch = null;
		for (DownloadItemWrapper item : items) {
			if (item.getType().equals(DownloadItemWrapperType.VOICE)) {
				if (lang.getLocaleIsoCode().equalsIgnoreCase(item.getLanguageCode())) {
					if ("PL".equalsIgnoreCase(lang.getLocaleIsoCode())) {
						if (item.firstLine().contains("Ho\u0142owczyc")) return item;
						if (langAndCountryMatch == null) langAndCountryMatch = item;
					}

					langMatch = item;
				}

				lastItem = item;
			}
		}

		if (langAndCountryMatch != null) {
			return langAndCountryMatch;
		} else if (langMatch != null) {
			return langMatch;
		} else {
			return lastItem;
		}
	}

	public static void start(Activity activity) {
		startWithBundle(activity, null);
	}

	/**
	 * Decides which welcome screen opens and what it receives.
	 */
	public static void startWithBundle(Activity activity, Bundle args) {
		boolean activityOverriden = false;
		Class<?> activityClass = null;

		// An INSTALL_MAP_TYPE key marks a forced launch, which skips the SIM check, the
		// launch-policy clearing and the Play welcome.
		boolean forceLivedriveLaunch = args != null ? args.containsKey("INSTALL_MAP_TYPE") : false;
		boolean isWelcomeScreenImsiLaunch = forceLivedriveLaunch ? false : isWelcomeShownForSim();
		// For a SIM not yet recorded, a pending launch flag is consumed; otherwise an active
		// LiveDrive is turned off.
		if (!forceLivedriveLaunch && !isWelcomeScreenImsiLaunch) {
			if (LaunchPolicy.isPending()) {
				LaunchPolicy.clearPending();
			} else {
				if (LiveDriveManager.isActive()) {
					LiveDriveManager.deactivate();
				}
			}
		}

		// activityOverriden is assigned inside the condition and stays false for a forced launch
		// because of short-circuiting. When the Play welcome is needed it is marked shown and
		// opened, behind a connection-check dialog with fresh args when offline.
		if (!forceLivedriveLaunch && (activityOverriden = LaunchPolicy.isPlayWelcomeRequired())) {
			LaunchPolicy.markPlayWelcomeShown();
			if (!NetworkUtils.isOnline()) {
				activityClass = CheckPlayInternetConnectionDialog.class;
				args = new Bundle();
				args.putString("EXTRA_ACTIVITY_TO_RUN", WelcomePlayActivity.class.getName());
			} else {
				activityClass = WelcomePlayActivity.class;
			}
		}

		// Normal path: resets the launch policy and LiveDrive state, then in online builds takes a
		// license code from the stored license or, failing that, from a pending sync.
		if (!activityOverriden) {
			LaunchPolicy.reset();

			LiveDriveManager.setState(false, false, null);

			LicenseManager.Sync sync = null;
			String nativeLicenseCode = null;
			if (AppBase.isOnlineVersion()) {
				LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
				nativeLicenseCode = licenseInfo.isEmpty() ? null : licenseInfo.getCode();

				if (nativeLicenseCode == null) {
					sync = LicenseManager.getPendingSync();
					if (sync != null) nativeLicenseCode = sync.getLicense().getCode();
				}
			}

			if (args == null) args = new Bundle();
			if (nativeLicenseCode != null) args.putString(LogTags.Keys.LICENSE_CODE, nativeLicenseCode);
			if (sync != null) {
				args.putString(LogTags.Keys.SYNC_NAME, sync.getName());
				args.putInt(LogTags.Keys.SYNC_TYPE, sync.getType().ordinal());
			}

			// With no license code, pending map cloud changes schedule a sync; with a code, the
			// license is activated.
			if (nativeLicenseCode == null) {
				if (AppBase.getMapCloudSyncLogic().isEnabled() && AppBase.getMapCloudSyncLogic().hasPendingChanges()) {
					SyncScheduler.schedule(false, false, false);
				}
			} else {
				LicenseManager.getOrCreateInstance().activateLicense();
			}

			if (AppBase.isOnlineVersion()) {
				activityClass = WelcomeOnlineActivity.class;
			} else {
				activityClass = WelcomeActivity.class;
			}
		}

		// A stored RESUME_UPDATE_CHECKING preference adds the flag to args, except for a SIM
		// already recorded.
		if (!isWelcomeScreenImsiLaunch) {
			if (PreferenceStore2.getPreferences().contains(LogTags.Keys.RESUME_UPDATE_CHECKING)) {
				if (args == null) {
					args = new Bundle();
				}
				args.putBoolean(LogTags.Keys.RESUME_UPDATE_CHECKING, true);
			}
		}

		ActivityLauncher.start(activity, activityClass, true, args);
	}

	/**
	 * Online builds ignore the given items and use two fixed items named Polska and Europa.
	 * Display is posted to the main-looper handler as message 1, so showMapItems runs on the UI
	 * thread.
	 */
	@Override
	public void onMapItemsReady(Collection<MapItem> mapItems) {

		if (AppBase.isOnlineVersion()) {
			MapItem polskaMapItem = new MapItem("Polska", "Polska");
			MapItem europeMapItem = new MapItem("Europa", "Europa");
			this.mapItems = new ArrayList<MapItem>();
			this.mapItems.add(polskaMapItem);
			this.mapItems.add(europeMapItem);
		} else {
			this.mapItems = mapItems;
		}
		handler.sendEmptyMessage(1);
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		case 1:
			showMapItems();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Compares the group's checked id, so anything but the Poland radio, including nothing
	 * checked, counts as Europe.
	 */
	protected boolean isPlSelected() {
		return mapRadioGroup.getCheckedRadioButtonId() == R.id.map_pl_30_play;
	}

	@Override
	protected void onStop() {

		savedBundle = new Bundle();
		saveState(savedBundle);
		super.onStop();
	}

	/**
	 * Listeners are cleared so the old instance gets no more callbacks; onCreate of the new
	 * instance reattaches them to the retained task.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		detachTaskListeners();
		RetainedState state = new RetainedState();
		state.task = task;
		return state;
	}

	protected void detachTaskListeners() {
		if (task == null) return;

		task.setTaskCallback((TaskCallback) null);
		task.setProgressListener((ProgressListener) null);
		task.setTaskErrorListener((TaskErrorListener) null);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	static class RetainedState {
		public ConfigurationTask task;
	}


	/**
	 * Resets the spinner tint set in bindViews back to white.
	 */
	@Override
	public void onDestroy() {

		((ProgressBar) findViewById(R.id.progress_bar_spinner)).getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
		super.onDestroy();
	}


	/**
	 * True when no IMSI is available or the stored colon-joined list contains it as a substring.
	 */
	public static boolean isWelcomeShownForSim() {
		String imsi = DeviceInfo.getImsi();
		if (imsi == null) {
			return true;
		}
		if (PreferenceStore2.getPreferences().getString("amWelcomeScreenIMSI", "").contains(imsi)) {
			return true;
		}
		return false;
	}
	/**
	 * Appends a colon and the IMSI once: an empty list and IMSI A give ":A", then B gives ":A:B".
	 * Nothing is stored without an IMSI.
	 */
	protected synchronized void rememberImsi() {
		String oldString = PreferenceStore2.getPreferences().getString("amWelcomeScreenIMSI", "");
		String imsi = DeviceInfo.getImsi();
		if (imsi == null) {
			return;
		}
		if (oldString.contains(imsi)) {
			return;
		}
		PreferenceStore2.putValue("amWelcomeScreenIMSI", oldString + ":" + imsi);
	}
	static final private int MESSAGE_DISSMISS_TOAST = 753;
	static final private int REJECT_DIALOG = 171;


	/**
	 * Builds two dialogs from the info_dlg layout: the low-space message using freeSpaceMessage,
	 * and the reject question, whose confirm exits and whose cancel acts as back. Any other id
	 * yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
        if (MESSAGE_DISSMISS_TOAST == id) {
        	final Dialog dialog = new Dialog(this);
        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	dialog.setContentView(pl.galnovex.automapa.R.layout.info_dlg);
        	
        	Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        	TextView text = (TextView) dialog.findViewById(R.id.text);
        	text.setText(freeSpaceMessage);
        	dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissLowSpaceDialog();
				}
			});
        	dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dismissLowSpaceDialog();
				}
			});
        	return dialog;
        }
		if (REJECT_DIALOG == id) {
			// Creating this dialog marks the reject as shown, saved under showedCancelDialogKey.
			rejected = true;
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(pl.galnovex.automapa.R.layout.info_dlg);
			dialog.findViewById(R.id.main_layout).setBackgroundColor(Color.BLACK);
			int color = getResources().getColor(pl.galnovex.automapa.R.color.whitesmoke);
			TextView text = (TextView) dialog.findViewById(R.id.text);
			text.setTextColor(color);
			text.setText(AppResources.getString(R.string.am_config_welcome_reject_question));

			Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
			dialogButton.setText(R.string.am_config_welcome_reject_question_confirm);
			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    exitApp();
                }
			});
			Button dialogCancelButton = (Button) dialog.findViewById(R.id.dialogButtonCancel);
			dialogCancelButton.setVisibility(View.VISIBLE);
			dialogCancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.onBackPressed();
				}
            });
            return dialog;
        }
        return null;
	}

    /**
     * Cleans up through ExitHandler and closes only this activity.
     */
    private void exitApp() {
            ExitHandler.cleanUp();
            finish();
    }

	/**
	 * Both rows start hidden and each volume fills the first still-hidden row of its kind, so
	 * later volumes of the same kind are skipped. Non-removable volumes count as device memory and
	 * removable ones as card; below API 11 the internal flag decides instead. Example: internal
	 * plus two removable volumes fill the memory row with the first and the card row with the
	 * first removable.
	 */
	protected void initDownloadOptions() {
		deviceMemoryView.setVisibility(View.GONE);
		sdCardView.setVisibility(View.GONE);
		boolean returnValue = false;
		for (StorageVolume volume : storageVolumes) {
			returnValue = !volume.isRemovable();
			if (Build.VERSION.SDK_INT < 11) {
				returnValue = volume.isInternal();
			}
			if (showFreeSpaceRow(volume, returnValue, deviceMemoryView, deviceMemorySizeView, deviceMemoryDescView)) {
				memoryInstall = new StorageSelectedEvent(volume, false);
				deviceMemoryView.setOnClickListener(memoryClickListener);
			} else if (showFreeSpaceRow(volume, !returnValue, sdCardView, sdCardSizeView, sdCardDescView)) {
				sdInstall = new StorageSelectedEvent(volume, false);
				sdCardView.setOnClickListener(sdClickListener);
			}
		}

		// Checking a radio recomputes the size text and storage rows for that map.
		plRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) updatePlSelection();
			}
		});

		euRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) updateEuSelection();
			}
		});

	}

	/**
	 * forceConfirm hides both storage rows and shows the confirm panel; otherwise rows with a
	 * target are shown and checked against mapSize, and the confirm panel is hidden.
	 */
	private void updateSpaceViews(boolean forceConfirm, long mapSize) {
		if (forceConfirm) {
			deviceMemoryView.setVisibility(View.GONE);
			sdCardView.setVisibility(View.GONE);
			confirmPanel.setVisibility(View.VISIBLE);
		} else {
			if (memoryInstall != null) {
				deviceMemoryView.setVisibility(View.VISIBLE);
				updateFreeSpaceState(deviceMemoryView, memoryInstall.getVolume(), mapSize, deviceMemorySizeView, deviceMemoryDescView);
			}
			if (sdInstall != null) {
				sdCardView.setVisibility(View.VISIBLE);
				updateFreeSpaceState(sdCardView, sdInstall.getVolume(), mapSize, sdCardSizeView, sdCardDescView);
			}
			confirmPanel.setVisibility(View.GONE);
		}
	}

	protected void updatePlSelection() {
		updateSelectedSpace(true);
	}

	/**
	 * Acts only for the radio that is checked. Offline with no wrapper means a local map, so only
	 * confirm is offered. Example offline: map 300 MB plus voice 20 MB shows 320 MB and checks the
	 * rows against 320 MB. Online: the size text is left alone and rows are checked against the
	 * voice size, with the reserve added in updateFreeSpaceState.
	 */
	private void updateSelectedSpace(boolean pl) {
		if (pl && !isPlChecked()) return;
		if (!pl && !isEuChecked()) return;

		DownloadMapWrapper wrapper = pl ? plMapWrapper : euMapWrapper;

		if (wrapper == null && !AppBase.isOnlineVersion()) {
			mapSizeView.setVisibility(View.GONE);

			updateSpaceViews(true, 0L);
			return;
		}

		if (!AppBase.isOnlineVersion()) {

			long commonMapSize = downloadItem == null ? 0 : downloadItem.getSize();
			String size = ExternalStorageUtil.formatSize(wrapper.getSize() + commonMapSize);

			String mapSize = String.format(AppResources.getString(R.string.s_map_to_install_size), size);

			mapSizeView.setVisibility(View.VISIBLE);
			mapSizeView.setText(mapSize);
		}

		long mapSize = AppBase.isOnlineVersion() ? 0 : wrapper.getSize();
		updateSpaceViews(false, mapSize + (downloadItem != null ? downloadItem.getSize() : 0));
	}


	protected boolean isPlChecked() {
		return plRadio != null && plRadio.isChecked();
	}

	protected boolean isEuChecked() {
		return euRadio != null && euRadio.isChecked();
	}

	protected void updateEuSelection() {
		updateSelectedSpace(false);
	}

	/**
	 * Online builds add the voice item size and the minimum reserve, converted from MB to bytes,
	 * so a reserve of 100 adds 104,857,600 bytes. A row is enabled only when its volume is
	 * writable and has at least mapSize free; otherwise it is disabled and its texts open a space
	 * toast when too small, or a dialog naming the unwritable data folder.
	 */
	private void updateFreeSpaceState(View deviceMemoryView, StorageVolume deviceMemory, long mapSize, TextView deviceMemorySizeView, TextView deviceMemoryDescView) {
		if (AppBase.isOnlineVersion()) {

			long commonSize = downloadItem == null ? 0 : downloadItem.getSize();
			mapSize += commonSize + (Automapa.getOnlineMinAvailableSpaceToAllowDownloadsMB() * 1024 * 1024);
		}

		boolean notEnoughSpace = deviceMemory.getFreeSpace() < mapSize;
		boolean hasEnoughSpace = (StorageAccess.canWrite(AppBase.getAppCtx(), deviceMemory) && !notEnoughSpace);
		if (hasEnoughSpace) {
			deviceMemoryView.setEnabled(true);
			deviceMemorySizeView.setOnClickListener(null);
			deviceMemoryDescView.setOnClickListener(null);
			deviceMemorySizeView.setClickable(false);
			deviceMemoryDescView.setClickable(false);
		} else {
			deviceMemoryView.setEnabled(false);
			if (notEnoughSpace) {
				deviceMemorySizeView.setOnClickListener(notEnoughSpaceListener);
				deviceMemoryDescView.setOnClickListener(notEnoughSpaceListener);
			} else {
				freeSpaceMessage = AppResources.getString(R.string.can_write_to_sdcard_msg);
				// Example: root R and data path R/x/y give "x/y" in the message.
				final String storageVolume = deviceMemory.getDataPath().replace(deviceMemory.getPath(), "");
				final String trimmedStoragePath = storageVolume.startsWith("/") ? storageVolume.substring(1) : storageVolume;
				freeSpaceMessage = String.format(freeSpaceMessage, trimmedStoragePath);
				View.OnClickListener buttonListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Analytics.events.sdCardNotWritableClicked();
						showDialog(MESSAGE_DISSMISS_TOAST);
					}
				};
				deviceMemorySizeView.setOnClickListener(buttonListener);
				deviceMemoryDescView.setOnClickListener(buttonListener);
			}
		}
	}

    /**
     * Fills a row only while it is hidden and pred holds, so each row is claimed once. The first
     * TextView argument, which callers pass as their size view, gets the free-space text with the
     * formatted free space in bold.
     */
    private boolean showFreeSpaceRow(StorageVolume volume, boolean pred, View row, TextView name, TextView size) {
        if (row.getVisibility() == View.GONE && pred) {
            row.setVisibility(View.VISIBLE);
            String ramText = AppResources.getString(R.string.am_download_free_space);

            SpannableString ramDescription = new SpannableString(ramText + " " + ExternalStorageUtil.getFreeSpaceFormatted(volume.getPath()));
            ramDescription.setSpan(new StyleSpan(Typeface.BOLD), ramText.length(), ramDescription.length(), 0);
            name.setText(ramDescription);
            return true;
        }
        return false;
    }

	private void dismissLowSpaceDialog() {
    	dismissDialog(MESSAGE_DISSMISS_TOAST);
	}

	protected boolean hasPlMap() {
		return plMapItem != null;
	}

	protected boolean hasEuMap() {
		return euMapItem != null;
	}

	/**
	 * Default hook values for this screen: no EULA extras, map selection allowed, no skipping, no
	 * forced LiveDrive and automatic install enabled.
	 */
	protected Bundle getExtraBundle() {
		return null;
	}

	protected boolean allowsMapSelection() {
		return true;
	}

	protected boolean isSkipWelcomeAllowed() {
		return false;
	}

	protected void onWelcomeFinished() {
	}

	@Override
	public void onTaskCancelled() {
	}

	int getProgressColor() {
		return Color.WHITE;
	}

	protected boolean isLiveDriveForced() {
		return false;
	}

	@Override
	public String getSecondaryText() {
		return "Welcome";
	}

	protected boolean shouldAutoInstall() {
		return true;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	/**
	 * Read once in onCreate before bindViews; a different layout must contain the ids that are
	 * used there without null checks.
	 */
	protected int getLayoutId() {
		return pl.galnovex.automapa.R.layout.configuration_new_welcome;
	}
}
