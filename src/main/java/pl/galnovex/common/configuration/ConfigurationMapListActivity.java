/*
 * Lists map items and activates the one the user picks, doing the slow work on a background
 * HandlerThread. The same handleMessage serves both handlers by message code. Code 0 loads items
 * on the worker, and code 1 delivers them to the main thread. Code 2 activates the chosen item on
 * the worker, and code 3 reports the result to the main thread. The mapItems list backs the
 * adapter and is changed only in onMapsLoaded, on the main thread. onCreate must create both
 * handlers before sending the first message, and onDestroy stops the worker.
 */
package pl.galnovex.common.configuration;

import android.annotation.SuppressLint;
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
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.AppSettings2;
import unnamed.DialogLauncher;
import unnamed.EditionChangeHandler;
import unnamed.FilterableListAdapter;
import unnamed.LogUtils2;
import unnamed.MapFileUtils;
import unnamed.MapItemCache;

public class ConfigurationMapListActivity extends RecyclerViewActivity implements Handler.Callback {

    public static final String TAG = LogUtils2.tagFor(ConfigurationMapListActivity.class);
    /**
     * This is the same list instance given to the adapter, so its contents are replaced in place
     * rather than the field being reassigned.
     */
    public List<MapItem> mapItems;
    public FilterableListAdapter<MapItem> adapter;
    public HandlerThread workerThread;
    /**
     * Runs codes 0 and 2 on workerThread's looper, while uiHandler runs codes 1 and 3 on the main
     * looper.
     */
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
        DialogLauncher.INSTANCE.showConfigurationMapList();
        showProgress();
        AppBase.clearMapChangeAtStart();
        final Message msg = workerHandler.obtainMessage(2);
        msg.obj = mapItems.get(position);
        workerHandler.sendMessage(msg);
    }

    /**
     * Runs on the main thread for code 1. In the single-map shortcut it returns before the list is
     * filled or the progress bar hidden, and it starts the splash screen with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public final void onMapsLoaded(final Object obj) {
        @SuppressWarnings("unchecked") final List<MapItem> mapItemList = (List<MapItem>) obj;
        if (mapItemList.size() == 1) {
            final MapItem soleMap = mapItemList.get(0);
            final MapFileUtils.MapVersion2 mapInfo = MapFileUtils.readMapInfo(soleMap.secondLine());
            // a single map of another edition is activated right away and the app restarts
            if (MapFileUtils.isSupportedVersion(mapInfo)
                    && MapFileUtils.getInstalledMapInfo().getEdition() != mapInfo.getEdition()) {
                MapItemCache.activateMap(soleMap, false);
                ActivityLauncher.start(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                EditionChangeHandler.onEditionChanged();
                return;
            }
        }
        // In every other case (zero, several, or one map of the same or an unsupported edition),
        // the displayed items are replaced and the progress bar hidden.
        mapItems.clear();
        mapItems.addAll(mapItemList);
        adapter.refreshData();
        hideProgress();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the worker for code 0. The result goes back as code 1 so that the adapter's list is
     * touched only on the main thread. The local list shadows the field.
     */
    public final void loadMaps() {
        final List<MapItem> mapItems = MapItemCache.loadMapItems(false, true);
        Message msg2 = uiHandler.obtainMessage(1);
        msg2.obj = mapItems;
        uiHandler.sendMessage(msg2);
    }

    /**
     * Runs on the worker for code 2. arg1 is 1 on successful activation. arg2 is 1 only if
     * activation succeeded and the item's edition differs from getInstalledMapInfo() as read after
     * activation. For example, success with an equal edition gives arg1=1 and arg2=0, so
     * onMapApplied restarts without the edition handler.
     */
    public final void applyMapItem(final Object obj) {
        final int success;
        success = MapItemCache.activateMap((MapItem) obj, false) ? 1 : 0;
        final Message msg2 = uiHandler.obtainMessage(3);
        msg2.arg1 = success;
        if (success != 0) {
            final MapFileUtils.MapVersion2 mapInfo = MapFileUtils.readMapInfo(((MapItem) obj).secondLine());
            msg2.arg2 = mapInfo.getEdition() != MapFileUtils.getInstalledMapInfo().getEdition() ? 1 : 0;
        } else {
            msg2.arg2 = 0;
        }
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
        return "Configuration Map List";
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Unknown codes return false, so the Handler does not treat them as handled.
        switch (msg.what) {
            case 0:
                loadMaps();
                return true;

            case 1:
                onMapsLoaded(msg.obj);
                return true;

            case 2:
                applyMapItem(msg.obj);
                return true;

            case 3:
                onMapApplied(msg.arg1, msg.arg2 == 1);
                return true;
        }
        return false;
    }

    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Settings are saved before the activity is left.
        AppSettings2.save();
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);
        setContentView(R.layout.choose_map);
        super.getDisplayState().setTitle(R.string.am_config_common_title);
        initProgressBar();
        mapItems = new LinkedList<>();
        // The adapter is bound to the list before the worker starts, so the first refreshData has
        // something to show.
        adapter = new FilterableListAdapter<>(mapItems);
        getListView().setAdapter(adapter);
        getListView().setHeaderDividersEnabled(true);
        getListView().setFooterDividersEnabled(true);
        AppSettings2.save();
        // The worker is named with TAG. Both handlers take this activity as their callback, so
        // they must exist before any message is sent.
        workerThread = new HandlerThread(TAG);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);
        uiHandler = new Handler(getMainLooper(), this);
        showProgress();
        // Code 0 is sent last, after the list, adapter and progress bar are ready.
        Message msg = workerHandler.obtainMessage(0);
        workerHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the HandlerThread discards messages still queued on its looper.
        workerThread.quit();
    }

    /**
     * A zero success shows an error toast and stays on the list. Otherwise the splash screen is
     * started with FLAG_ACTIVITY_CLEAR_TOP, and the edition handler runs only when the edition
     * changed.
     */
    public final void onMapApplied(final int success, final boolean mapEditionChanged) {
        hideProgress();
        if (success == 0) {
            Toast.makeText(this, R.string.am_config_error_during_maps_setting, Toast.LENGTH_LONG).show();
            return;
        }
        ActivityLauncher.start(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (mapEditionChanged) {
            EditionChangeHandler.onEditionChanged();
        }
    }
}
