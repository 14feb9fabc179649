/*
 * Asks the user to confirm downloading the pending updates taken from NetworkChecker. The confirm
 * button is enabled only when the map folder has more free space than neededBytes. onCreate binds
 * the views and computes neededBytes once, and each onStart then re-checks space and syncs the
 * Wi-Fi-only checkbox. Confirming goes to DownloadContinuePresenterImpl, which drives this
 * activity back through the DownloadContinueView methods. Those methods either show network
 * warnings through DownloadDialogController or start DownloadService. Cancelling clears the
 * pending updates and returns to DownloadDataListActivity.
 */
package pl.galnovex.common.download.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.Analytics;
import unnamed.AppSettings2;
import unnamed.CustomAlertDialogBuilder;
import unnamed.DownloadContinuePresenter;
import unnamed.DownloadContinuePresenterImpl;
import unnamed.DownloadContinueView;
import unnamed.DownloadDialogController;
import unnamed.LogTags;
import unnamed.NetworkChecker;
import pl.galnovex.common.util.ExternalStorageUtil;

public class DownloadContinueActivity extends BaseActivity
		implements CompoundButton.OnCheckedChangeListener, DownloadContinueView {

	private ArrayList<UpdateInfo> updates;
	/**
	 * Bytes still to fetch: the total size of the pending updates minus the bytes already in the
	 * download directory. It can be zero or negative when the directory already holds more.
	 */
	private long neededBytes;
	private Button confirmButton;
	private CheckBox onlyWifiCheckBox;
	private TextView summaryView;

	private DownloadContinuePresenter presenter;

	private DownloadDialogController downloadController;

	protected String tag = LogTags.tag(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.initActivity(savedInstanceState, true, true);
		setContentView(R.layout.download_continue);
		ActionBarHelper handle = super.getActionBarHolder();
		if( handle != null) {
			handle.setTitle(pl.galnovex.common.R.string.am_download_common_title);
		}

		bindViews();

		// updates must be read before updateRequiredSpace, which sums them. The result is computed
		// only once per instance and is reused by every onStart.
		updates = NetworkChecker.getPendingUpdates();
		updateRequiredSpace();
		presenter = new DownloadContinuePresenterImpl(this);
		downloadController = new DownloadDialogController(this);

	}

	/**
	 * Example: updates of 300 MB and 200 MB with 120 MB of files already in the download directory
	 * give 500 - 120 = 380 MB. Null updates add nothing, and a missing or unreadable directory
	 * (listFiles returns null) subtracts nothing.
	 */
	private void updateRequiredSpace() {
		if (updates != null) {
			for (UpdateInfo ui : updates) {
				neededBytes += ui.getSize();
			}
		}

		String path = AppSettings2.getDownloadDirectory();
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File f : files) {
				neededBytes -= f.length();
			}
		}
	}

	private void bindViews() {
		confirmButton = (Button) findViewById(pl.galnovex.common.R.id.confirmButton);
		onlyWifiCheckBox = (CheckBox) findViewById(pl.galnovex.common.R.id.onlyWifiConfirm);
		// The listener is attached before onStart calls setChecked, so that call also reaches
		// onCheckedChanged whenever it changes the box, writing the same value back to
		// NetworkChecker.
		onlyWifiCheckBox.setOnCheckedChangeListener(this);
		summaryView = (TextView) findViewById(pl.galnovex.common.R.id.summary);
	}

	@Override
	public void onStart() {
		super.onStart();
		updateConfirmState();
		updateWifiCheckBox();

	}

	private boolean hasEnoughSpace(String path) {
		long mapSize = ExternalStorageUtil.getFreeBytes2(path);
		// The comparison is strict, so free space exactly equal to neededBytes still disables
		// confirmation.
		return mapSize > neededBytes;
	}


	private void updateConfirmState() {
		// A null map folder also disables confirmation, and the not-enough-space message then
		// shows the literal "<null>" in place of a path.
		String mapFolder = AppSettings2.getMapDirectory(true);
		if (mapFolder != null) {
			if (hasEnoughSpace(mapFolder)) {
				confirmButton.setEnabled(true);
				summaryView.setText("");
			} else {
				confirmButton.setEnabled(false);
				String sufficient = String.format(getString(pl.galnovex.common.R.string.s_loader_error_not_enough_space), mapFolder);
				summaryView.setText(sufficient);
			}
		} else {
			confirmButton.setEnabled(false);
			String sufficient = String.format(getString(pl.galnovex.common.R.string.s_loader_error_not_enough_space), "<null>");
			summaryView.setText(sufficient);
		}
	}

	public void onConfirmClicked(View view) {
		Analytics.events.downloadContinueConfirmed();
		presenter.confirm();
	}

	public void onCancelClicked(View view) {
		Analytics.events.downloadContinueCancelled();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// These steps run only from the dialog's listener. They mark the download as
				// cancelled, drop the pending list and reopen the data list screen.
				NetworkChecker.setCancelled(true);
				NetworkChecker.clearPendingUpdates();
				ActivityLauncher.start(DownloadContinueActivity.this, DownloadDataListActivity.class, true);
			}
		};

		CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(DownloadContinueActivity.this,
				pl.galnovex.common.R.string.s_information, pl.galnovex.common.R.string.am_download_stats_cancel_msg, null, listener);
		dialog.show();
	}

	private void updateWifiCheckBox() {
		onlyWifiCheckBox.setChecked(NetworkChecker.isWifiOnly());
	}

	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
		NetworkChecker.setWifiOnly(isChecked);
	}

	@Override
	public void showConnectionError() {
		downloadController.showConnectionError();
	}

	@Override
	public void showWifiOnlyWarning() {
		downloadController.showWifiOnlyWarning();
	}

	@Override
	public void showMobileDataWarning() {
		downloadController.showMobileDataWarning();
	}

	@Override
	public void showRoamingWarning() {
		downloadController.showRoamingWarning();
	}

	@Override
	public void startDownload(String query) {
		// The service is started before the splash screen is launched with
		// FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing splash instance
		// in the task.
		startService(new Intent( this, DownloadService.class));
		ActivityLauncher.start(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Override
	public String getSecondaryText() {
		return "Download Continue";
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
