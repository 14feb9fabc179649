/*
 * Lists storage locations and applies the one the user picks, using a worker HandlerThread with
 * the same message-code protocol. Code 0 scans on the worker and code 1 shows the results on the
 * main thread, dropping those without enough free space. Code 2 passes the chosen entry to
 * MapStorageScanner.removeMap on the worker, and code 3 reports success on the main thread. On
 * success, openMainScreen saves settings and goes either to the map list or to the splash screen.
 * onCreate must set up both handlers before the first message, and onDestroy stops the worker.
 */
package pl.galnovex.common.configuration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.AppSettings2;
import unnamed.DialogLauncher;
import unnamed.FilterableListAdapter;
import unnamed.MapItemCache;
import unnamed.MapStorageScanner;
import unnamed.StorageSelectedEvent;

public class ConfigurationStorageListActivity extends RecyclerViewActivity implements Handler.Callback {

    /**
     * Used as the worker thread's name.
     */
    public String threadName = PrefKeys.objectTag(this);
    public List<StorageSelectedEvent> storages;
    public FilterableListAdapter<StorageSelectedEvent> adapter;
    public HandlerThread workerThread;
    public Handler workerHandler;
    public Handler uiHandler;
    public LinearLayout progressBar;

    private void initProgressBar() {
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
    }

    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public void onItemClicked(final RecyclerView l, final View v, final int position, final long id) {
        DialogLauncher.INSTANCE.showConfigurationStorageList();
        showProgress();
        final Message msg = workerHandler.obtainMessage(2);
        msg.obj = storages.get(position);
        workerHandler.sendMessage(msg);
    }

    /**
     * Runs on the main thread for code 1. For example, a storage with 20971519 free bytes is
     * dropped and one with exactly 20971520 is kept. If every entry is dropped, the list shows
     * empty.
     */
    public final void onStoragesLoaded(final Object obj) {
        @SuppressWarnings("unchecked") final List<StorageSelectedEvent> list = (List<StorageSelectedEvent>) obj;
        storages.clear();
        for (final StorageSelectedEvent storageDescriptor : list) {
            // skip storages with less than 20 MB available
            if (storageDescriptor.getFreeBytes() < 20971520L) {
                continue;
            }
            storages.add(storageDescriptor);
        }
        adapter.refreshData();
        hideProgress();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the worker for code 0, and the result returns as code 1 so that storages changes
     * only on the main thread.
     */
    public final void loadStorages() {
        final List<StorageSelectedEvent> storageDescriptors = MapStorageScanner.scanMaps();
        Message msg2 = uiHandler.obtainMessage(1);
        msg2.obj = storageDescriptors;
        uiHandler.sendMessage(msg2);
    }

    /**
     * Runs on the worker for code 2. Only arg1 carries the result (1 or 0); arg2 is left unset.
     */
    public final void checkStorage(final Object obj) {
        final int success = MapStorageScanner.removeMap((StorageSelectedEvent) obj) ? 1 : 0;
        final Message msg2 = uiHandler.obtainMessage(3);
        msg2.arg1 = success;
        uiHandler.sendMessage(msg2);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Configuration Storage List";
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                loadStorages();
                return true;

            case 1:
                onStoragesLoaded(msg.obj);
                return true;

            case 2:
                checkStorage(msg.obj);
                return true;

            case 3:
                onStorageSet(msg.arg1);
                return true;
        }
        return false;
    }

    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Settings are loaded and then saved before leaving, the same pair of calls made in
        // onCreate.
        AppSettings2.load();
        AppSettings2.save();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);
        setContentView(R.layout.configuration_storage);
        super.getDisplayState().setTitle(R.string.am_config_common_title);
        initProgressBar();
        storages = new LinkedList<>();
        adapter = new FilterableListAdapter<>(storages);
        getListView().setAdapter(adapter);
        getListView().setHeaderDividersEnabled(true);
        getListView().setFooterDividersEnabled(true);
        // Settings are loaded and saved before the worker starts. The handlers are created next,
        // and code 0 is sent last.
        AppSettings2.load();
        AppSettings2.save();
        workerThread = new HandlerThread(this.threadName);
        workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper(), this);
        uiHandler = new Handler(getMainLooper(), this);
        showProgress();
        Message msg = this.workerHandler.obtainMessage(0);
        workerHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the HandlerThread discards any work still queued for the worker.
        workerThread.quit();
    }

    /**
     * In an online build, activateSoleMap is never called and the splash screen opens. Otherwise,
     * a false result from activateSoleMap opens the map list without clearing the back stack.
     */
    public final void openMainScreen() {
        AppSettings2.save();
        if (!AppBase.isOnlineVersion() && !MapItemCache.activateSoleMap()) {
            ActivityLauncher.start(this, ConfigurationMapListActivity.class, false);
            return;
        }
        ActivityLauncher.start(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * A zero result shows the directory-creation error and keeps the list open. Any other value
     * proceeds to openMainScreen.
     */
    public final void onStorageSet(final int success) {
        hideProgress();
        if (success == 0) {
            Toast.makeText(this, R.string.am_config_error_during_creating_dirs, Toast.LENGTH_LONG).show();
            return;
        }
        openMainScreen();
    }
}
