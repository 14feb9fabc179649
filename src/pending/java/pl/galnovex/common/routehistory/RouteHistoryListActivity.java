/*
 * Shows saved route history, favorite routes and cloud entries as three ListViews on the pages of
 * a ViewFlipper, and lets the user open, share, rename, pin, delete or download routes. All lists
 * and every running AsyncTask sit in a RouteHistoryState object that is kept across configuration
 * changes; attach and detach hand the current activity, or null, to each unfinished task. Each
 * background task reports back through the listener callbacks, which change the shared lists in
 * place, notify the adapters and call refreshView. Tab changes arrive either from button clicks
 * (the select methods) or from swipes (onAnimationStart), and both paths go through updateView,
 * which syncs the flipper page and loads favorites and cloud data on first use.
 */
package pl.galnovex.common.routehistory;

import unnamed.BrandConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.ViewSwiper;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;
import pl.galnovex.common.jni.routeshistory.RoutesHistoryType;
import pl.galnovex.common.mapcloud.LoginActivity;

import unnamed.HistoryLoadTask;
import unnamed.ShareHelper;
import unnamed.CloudLogoutTask;
import unnamed.AppResources;
import unnamed.HistoryLoadParams;
import unnamed.DeleteRouteParams;
import unnamed.RenameTask;
import unnamed.Analytics;
import unnamed.HistoryTaskListener;
import unnamed.CloudSyncTask;
import unnamed.PinParams;
import unnamed.EntryListAdapter;
import unnamed.ActivityLauncher;
import unnamed.ActionBarHelper;
import unnamed.CloudTaskListener;
import unnamed.DeleteRouteTask;
import unnamed.OpenRouteTask;
import unnamed.HistoryTabs;
import unnamed.WarningDialogs;
import unnamed.ConnectionMonitor;
import unnamed.SimpleDialogBuilder;
import unnamed.RenameParams;
import unnamed.FileNameChangeTask;
import unnamed.OpenRouteParams;
import unnamed.PreferenceStore2;
import unnamed.PinRouteTask;
import unnamed.TargeoRouteTask;
import unnamed.LoadMoreListener;
import unnamed.ExtraKeys;
import unnamed.ToastMessages;
import unnamed.LogTags;
import unnamed.CloudEntry;
import unnamed.EventBus2;
import unnamed.RouteHistoryAdapter;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.HistoryClosedEvent;
import unnamed.EndlessScrollListener;
import unnamed.RouteDialogs;
import unnamed.EntryDetailsTask;
import unnamed.TrackedScreen;

/**
 * Shows the user's route history, favorite routes and cloud routes.
 */
public class RouteHistoryListActivity extends RouteHistoryButtonsActivity
        implements HistoryTaskListener, CloudTaskListener, MenuItem.OnMenuItemClickListener,
        Animation.AnimationListener, AdapterView.OnItemClickListener, LoadMoreListener,
        RouteDialogs.LoginCallback, RouteDialogs.RenameCallback,
        RouteDialogs.PinCallback, TrackedScreen {

    protected final String screenId = LogTags.tagFor(this);
    /**
     * Request code passed to ActivityLauncher.startForResult for LoginActivity; onActivityResult
     * compares against it to start a cloud sync after login.
     */
    private final int LOGIN_REQUEST_CODE = 1001;
    private TextView historyEmptyView;
    private TextView favoritesEmptyView;
    private TextView cloudEmptyView;
    private LinearLayout historyProgress;
    private LinearLayout favoritesProgress;
    private LinearLayout cloudProgress;
    private ViewFlipper flipper;
    private RouteHistoryAdapter historyAdapter;
    private RouteHistoryAdapter favoritesAdapter;
    private EntryListAdapter<CloudEntry> cloudAdapter;
    private ListView historyList;
    private ListView list2View;
    private ListView cloudList;
    /**
     * Cached scroll states for the three lists. When one is non-null, onSaveInstanceState saves it
     * instead of the live list state. updateView sets the shown tab's entry back to null.
     */
    private Parcelable list1State;
    private Parcelable list2State;
    private Parcelable list3State;
    int pixelMargin = DisplayUtils.dpToPx(60.0F);
    /**
     * Holds the lists and running tasks. It is created fresh or taken from
     * getLastNonConfigurationInstance in onCreate, and returned from
     * onRetainNonConfigurationInstance.
     */
    RouteHistoryState state;
    /**
     * Attached to the history and favorites lists in restoreState. It calls back into onLoadMore
     * to fetch the next page.
     */
    private final EndlessScrollListener scrollListener
            = new EndlessScrollListener(this, 15, 0);
    /**
     * EditText state of the dialog that was open when the activity was last saved. It is read in
     * onRestoreInstanceState and passed to the RouteDialogs factories so typed text comes back.
     */
    private Parcelable dialogViewState;
    /**
     * Last dialog returned by onCreateDialog, including a null one. onSaveInstanceState and
     * onLoginResult look up views inside it.
     */
    private Dialog currentDialog;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // initActivity from the superclass is used here in place of super.onCreate, which is why
        // the MissingSuperCall lint warning is suppressed.
        super.initActivity(savedInstanceState, true);
        setContentView(R.layout.route_history);

        // A non-null value means the activity is being recreated after a configuration change. The
        // old state, with its lists and tasks, is reused, and attach points its unfinished tasks
        // at this new activity.
        Object lastState = getLastNonConfigurationInstance();
        if (lastState != null) {
            state = (RouteHistoryState) lastState;
            state.attach(this);
        } else {
            state = new RouteHistoryState();
        }

        ActionBarHelper actionBarHelper = super.getActionBarHelper();
        if (actionBarHelper != null) {
            actionBarHelper.setTitle(pl.galnovex.common.R.string.s_dlg_my_routes_title);
        }

        // State must exist before initViews, because the adapters are built from its lists. The
        // flag stops initViews from resetting cloud entries that were kept.
        initViews(lastState != null);
        restoreState(savedInstanceState, lastState != null);
        historyAdapter.notifyDataSetChanged();
        favoritesAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null while the flipper animation is running, so taps and context menus during a
     * swipe do nothing. It also returns null for positions past the end of the list, and on the
     * cloud tab, which has no RouteHistoryEntry items.
     */
    private RouteHistoryEntry getEntryAt(int position) {
        if (flipper.getAnimation() != null
                && flipper.getAnimation().hasStarted()) {
            return null;
        }
        RouteHistoryEntry entry = null;
        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            if (position < state.historyEntries.size()) {
                entry = state.historyEntries.get(position);
            }
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            if (position < state.favoriteEntries.size()) {
                entry = state.favoriteEntries.get(position);
            }
        }

        return entry;
    }

    /**
     * The framework hands this object back through getLastNonConfigurationInstance in the next
     * onCreate, so running tasks and loaded lists survive rotation.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return state;
    }

    /**
     * The dialog view state must be read before super restores managed dialogs, because
     * onCreateDialog passes dialogViewState to the dialog factories.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dialogViewState = savedInstanceState.getParcelable("keydialogviewid");
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only one of the two EditText ids exists in a given dialog: the rename dialog or the user
        // input dialog. The first lookup that finds a view wins.
        if (currentDialog != null) {
            EditText editText = (EditText) currentDialog
                    .findViewById(pl.galnovex.common.R.id.dialog_custom_view);
            if (editText == null) {
                editText = (EditText) currentDialog
                        .findViewById(pl.galnovex.common.R.id.edittext_dialog_user_input);
            }

            if (editText != null) {
                outState.putParcelable("keydialogviewid",
                        editText.onSaveInstanceState());
            }
        }

        // The tab id is saved so restoreState can select the same tab through
        // HistoryTabs.Tab.fromId.
        outState.putInt("keylastpreferenceid", getSelectedHistory().getId());

        if (list1State != null) {
            outState.putParcelable("keylist1instancestate", list1State);
        } else {
            outState.putParcelable("keylist1instancestate",
                    historyList.onSaveInstanceState());
        }

        if (list2State != null) {
            outState.putParcelable("keylist2instancestate", list2State);
        } else {
            outState.putParcelable("keylist2instancestate",
                    list2View.onSaveInstanceState());
        }

        if (list3State != null) {
            outState.putParcelable("keylist3instancestate", list3State);
        } else {
            outState.putParcelable("keylist3instancestate",
                    cloudList.onSaveInstanceState());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Looks up the three list pages, each with its own list, progress bar and empty view under the
     * same child ids. It builds the adapters on the state lists and wires click and context menu
     * handling. When the cloud feature is on and nothing was retained, the two fixed cloud entries
     * are built with the login variant.
     */
    private void initViews(boolean hasNonConf) {
        if (ExtraKeys.isCloudEnabled() && !hasNonConf) {
            loadCloudEntries(true);
        }

        // Hides the routes_targeo view when either ExtraKeys check reports it disabled or hidden.
        if (ExtraKeys.isTargeoDisabled()
                || ExtraKeys.isTargeoHidden()) {
            findViewById(pl.galnovex.common.R.id.routes_targeo).setVisibility(View.GONE);
        }

        historyAdapter = new RouteHistoryAdapter(state.historyEntries,
                this);
        favoritesAdapter = new RouteHistoryAdapter(state.favoriteEntries,
                this);
        cloudAdapter = new EntryListAdapter<>(state.cloudEntries);

        View historyTabView = findViewById(pl.galnovex.common.R.id.listview1);
        historyList = historyTabView.findViewById(android.R.id.list);
        historyProgress = historyTabView.findViewById(pl.galnovex.common.R.id.progressBar);
        historyEmptyView = historyTabView.findViewById(android.R.id.empty);

        View favoritesTabView = findViewById(pl.galnovex.common.R.id.listview2);
        list2View = favoritesTabView.findViewById(android.R.id.list);
        favoritesProgress = favoritesTabView.findViewById(pl.galnovex.common.R.id.progressBar);
        favoritesEmptyView = favoritesTabView.findViewById(android.R.id.empty);

        View cloudTabView = findViewById(pl.galnovex.common.R.id.listview3);
        cloudList = cloudTabView.findViewById(android.R.id.list);
        cloudProgress = cloudTabView.findViewById(pl.galnovex.common.R.id.progressBar);
        cloudEmptyView = cloudTabView.findViewById(android.R.id.empty);

        // The flipper comes from the swiper. Registering this activity as the swiper's animation
        // listener is what makes a swipe reach onAnimationStart and selectDisplayedTab.
        ViewSwiper swiper = (ViewSwiper) findViewById(pl.galnovex.common.R.id.swiper);
        swiper.setAnimationListener(this);
        flipper = swiper.getFlipper();

        registerForContextMenu(historyList);
        registerForContextMenu(list2View);

        registerForContextMenu(cloudList);

        historyList.setOnItemClickListener(this);
        list2View.setOnItemClickListener(this);

        cloudList.setOnItemClickListener(this);
    }

    /**
     * Rebuilds the cloud list from scratch with two fixed rows. Row one is the TARGEO pin entry,
     * which opens dialog 1 when tapped. Row two is a service entry: with showLogin true it is
     * TARGEO_SERVICE with the login description, otherwise TARGEO_SERVICE_REFRESH with the refresh
     * description. Entries that come back from a sync are appended after these two rows.
     */
    private void loadCloudEntries(boolean showLogin) {
        state.cloudEntries.clear();

        state.cloudEntries.add(new CloudEntry(AppBase.getStringByResId(pl.galnovex.common.R.string.my_routes_map_cloud_pin),
                AppBase.getStringByResId(pl.galnovex.common.R.string.my_routes_map_cloud_pin_desc),
                RoutesHistoryType.TARGEO));

        String message = AppResources.getString(showLogin
                ? pl.galnovex.common.R.string.my_routes_map_cloud_desc
                : pl.galnovex.common.R.string.my_routes_map_cloud_refresh_desc);
        RoutesHistoryType type = showLogin ? RoutesHistoryType.TARGEO_SERVICE
                : RoutesHistoryType.TARGEO_SERVICE_REFRESH;
        state.cloudEntries.add(new CloudEntry(AppResources.getString(pl.galnovex.common.R.string.my_routes_map_cloud),
                message, type));
    }

    /**
     * Returns the progress bar of the selected tab, or null if no tab matches. showProgress,
     * hideProgress and the cloud variants call methods on the result directly.
     */
    private LinearLayout getCurrentProgress() {
        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            return historyProgress;
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            return favoritesProgress;
        } else if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
            return cloudProgress;
        }

        return null;
    }

    private ListView getCurrentList() {
        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            return historyList;
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            return list2View;
        } else if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
            return cloudList;
        }

        return null;
    }

    /**
     * Same as updateView with a page switch and no forced cloud refresh.
     */
    private void refreshView() {
        updateView(false, false);
    }

    /**
     * same=true skips the flipper page switch, for callers where a swipe has already moved the
     * flipper. refreshTargeo=true forces the cloud page to be shown again and a sync to start even
     * if one already succeeded. In every case it clears the shown tab's cached scroll state, hides
     * the list when its adapter is empty, and loads the first 15 favorites the first time that tab
     * is shown.
     */
    private void updateView(boolean same, boolean refreshTargeo) {
        if (!same) {
            if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
                if (flipper.getDisplayedChild() != 0) {
                    flipper.setDisplayedChild(0);
                }
            } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
                if (flipper.getDisplayedChild() != 1) {
                    flipper.setDisplayedChild(1);
                }
            } else if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
                // The cloud page is handled only when it is not yet displayed or a refresh is
                // forced. onResume passes refreshTargeo=true, so returning to this screen on the
                // cloud tab re-syncs.
                if (flipper.getDisplayedChild() != 2 || refreshTargeo) {
                    flipper.setDisplayedChild(2);
                    // get cloud services
                    if (!state.cloudSynced || refreshTargeo) {
                        String userId = getCloudSyncId();
                        if (!TextUtils.isEmpty(userId)) {
                            startCloudSync("", "",
                                    userId, !refreshTargeo);
                        }
                    }
                }
            }
        }

        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            list1State = null;
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            list2State = null;
        } else if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
            list3State = null;
        }

        // Shows the list only when it has items. The page's separate empty TextView was found in
        // initViews.
        if (getCurrentList().getAdapter().getCount() == 0) {
            getCurrentList().setVisibility(View.GONE);
        } else {
            getCurrentList().setVisibility(View.VISIBLE);
        }

        if ((getSelectedHistory() == HistoryTabs.Tab.FAVORITE)) {
            // favoritesLoaded is set only in onHistoryLoaded, so every visit before the first page
            // arrives can start another load.
            if (!state.favoritesLoaded) {
                startHistoryLoad(0, 15,
                        true);
            }
        }
    }

    /**
     * Restores the selected tab and the list positions and starts loading the history.
     * @param savedInstanceState - Bundle containing instance state, may be null
     * @param hasNonConf - flag indicating if state was restored (i.e. if screen orientation has changed)
     */
    private void restoreState(Bundle savedInstanceState,
                              boolean hasNonConf) {
        getIntent();

        // Stays null when there is no saved bundle, so initHistory receives null on a fresh start.
        HistoryTabs.Tab history = null;
        if (savedInstanceState != null) {
            int pref = savedInstanceState.getInt("keylastpreferenceid");
            history = HistoryTabs.Tab.fromId(pref);
        }

        // The tab must be selected before the adapters and refreshView run, because everything
        // after this reads getSelectedHistory.
        initHistory(history);

        historyList.setAdapter(historyAdapter);
        list2View.setAdapter(favoritesAdapter);
        cloudList.setAdapter(cloudAdapter);

        // Only the two local lists page on scroll. The cloud list is filled in one go by a sync.
        historyList.setOnScrollListener(scrollListener);
        list2View.setOnScrollListener(scrollListener);

        // List states are restored after the adapters are set, so the saved positions apply to
        // populated lists.
        if (savedInstanceState != null) {
            Parcelable instanceState = savedInstanceState.getParcelable("keylist1instancestate");
            if (instanceState != null) {
                historyList.onRestoreInstanceState(instanceState);
            }

            instanceState = savedInstanceState.getParcelable("keylist2instancestate");
            if (instanceState != null) {
                list2View.onRestoreInstanceState(instanceState);
            }

            instanceState = savedInstanceState.getParcelable("keylist3instancestate");
            if (instanceState != null) {
                cloudList.onRestoreInstanceState(instanceState);
            }
        }

        refreshView();
        // A fresh start loads the first 15 history entries. After rotation the entries are already
        // in state, so no load starts, and the progress bar is shown again if a rename, cloud sync
        // or cloud route download is still running on the cloud tab.
        if (!hasNonConf) {
            startHistoryLoad(0, 15,
                    false);
        } else {
            // show progress while a cloud task is still running
            if (state.renameTask != null
                    && state.renameTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
                    showProgress();
                }
            }

            if (state.cloudSyncTask != null
                    && state.cloudSyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
                    showProgress();
                }
            }

            if (state.targeoTask != null
                    && state.targeoTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
                    showProgress();
                }
            }
        }
    }

    /**
     * Replaces state.loadTask with a new HistoryLoadTask. The task gets a flag that is true only
     * for the first page (offset 0), and its params carry the offset, range and favorites flag.
     * The result comes back through onHistoryLoaded.
     */
    private void startHistoryLoad(int offset, int range,
                                  boolean favorites) {

        state.loadTask = new HistoryLoadTask(this, offset == 0);
        state.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HistoryLoadParams(offset,
                range, favorites), (HistoryLoadParams) null);
    }

    /**
     * Kept in pendingTasks so attach and detach can rebind it, and removed in onEntryDetailsLoaded
     * when it reports back.
     */
    private void fetchEntryDetails(List<Long> ids) {
        EntryDetailsTask task = new EntryDetailsTask(this, ids);
        state.pendingTasks.add(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses the list's current size as the offset, so each page is appended. For example, with 30
     * history entries loaded, the next request is offset 30, range 15. The cloud tab does not
     * page.
     */
    @Override
    public void onLoadMore() {
        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            startHistoryLoad(state.historyEntries.size(),
                    15, false);
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            startHistoryLoad(state.favoriteEntries.size(),
                    15, true);
        }
    }

    /**
     * Drops the five managed dialogs (ids 0 to 4 in onCreateDialog) so none is rebuilt against
     * stale arguments. detach passes null to every unfinished task and clears the finished ones
     * from state.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        removeDialog(0);
        removeDialog(1);
        removeDialog(2);
        removeDialog(3);
        removeDialog(4);

        state.detach();
        super.onDestroy();
    }

    /**
     * Result arrives in onDeletedFromDisk, which clears state.deleteTask and removes the entry
     * from both lists on status 0.
     */
    private void startDeleteFromDisk(RouteHistoryEntry entry) {
        state.deleteTask = new DeleteRouteTask(this);
        state.deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new DeleteRouteParams(entry.getID()), (DeleteRouteParams) null);
    }

    /**
     * The flag is set on the entry before the task runs, so a context menu opened meanwhile
     * already reflects the new value. onPinnedChanged then moves the entry in or out of the
     * favorites list.
     */
    private void setFavorite(RouteHistoryEntry entry, boolean pin) {
        entry.setPinned(pin);

        PinParams params = new PinParams(entry.getID(), pin);
        state.pinTask = new PinRouteTask(this);
        state.pinTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                params, (PinParams) null);
    }

    /**
     * Fires when a swipe animation begins. The flipper has already changed its displayed child, so
     * the tab selection is synced to that page.
     */
    @Override
    public void onAnimationStart(@SuppressWarnings("unused") Animation animation) {
        selectDisplayedTab(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the cloud refresh path. On the cloud tab this re-displays the page and re-syncs
        // if a user id exists; other tabs only get their list visibility and cached state
        // refreshed.
        updateView(false, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Built per tab. The history tab gets one add-to-favorites or remove-from-favorites item
     * depending on the entry's pinned flag, plus the shared history menu. The favorites tab gets
     * only its own menu resource. No menu is built when getEntryAt returns null, for example
     * during a swipe animation.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        MenuInflater inflater = getMenuInflater();

        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
            final RouteHistoryEntry entry = getEntryAt(info.position);
            if (entry == null) {
                return;
            }

            menu.setHeaderTitle(entry.firstLine());

            if (entry.isPinned()) {
                menu.add(0, pl.galnovex.common.R.id.menu_remove_from_favorites, 0,
                        pl.galnovex.common.R.string.s_dlg_my_routes_remove_from_favorites);
            } else {
                menu.add(0, pl.galnovex.common.R.id.menu_add_to_favorites, 0,
                        pl.galnovex.common.R.string.s_m_s_add_to_favorites);
            }

            inflater.inflate(R.menu.route_history_all_context, menu);
        } else if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            final RouteHistoryEntry entry = getEntryAt(info.position);
            if (entry == null) {
                return;
            }

            menu.setHeaderTitle(entry.firstLine());

            inflater.inflate(R.menu.route_history_favorites_context, menu);
        } else if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
            // no context menu for cloud entries
        }
    }

    /**
     * Each handled item looks up the entry at the menu's position again and returns false if it is
     * gone. Handled items then still fall through to super at the end.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();

        if (item.getItemId() == pl.galnovex.common.R.id.menu_remove_from_favorites) {
            Analytics.events.logRemoveFromFavorites();
            final RouteHistoryEntry entry = getEntryAt(menuInfo.position);
            if (entry == null)
                return false;

            // Unpinning asks for confirmation first; pinning, further down, happens at once with
            // no dialog.
            android.content.DialogInterface.OnClickListener positiveListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setFavorite(entry, false);
                }
            };

            SimpleDialogBuilder dialog = new SimpleDialogBuilder(
                    this,
                    pl.galnovex.common.R.string.s_question,
                    pl.galnovex.common.R.string.s_dlg_my_routes_remove_from_favorites_confirm,
                    null, positiveListener);

            dialog.show();
        } else if (item.getItemId() == pl.galnovex.common.R.id.menu_remove_from_disk) {
            Analytics.events.logRemoveFromDisk();
            final RouteHistoryEntry entry = getEntryAt(menuInfo.position);
            if (entry == null)
                return false;

            android.content.DialogInterface.OnClickListener positiveListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startDeleteFromDisk(entry);
                }
            };

            SimpleDialogBuilder dialog = new SimpleDialogBuilder(this, pl.galnovex.common.R.string.s_question,
                    pl.galnovex.common.R.string.s_dlg_my_routes_confirm_delete_from_disk, null,
                    positiveListener);

            dialog.show();
        } else if (item.getItemId() == pl.galnovex.common.R.id.menu_change_file_name) {
            Analytics.events.logChangeFileName();
            RouteHistoryEntry entry = getEntryAt(menuInfo.position);
            if (entry == null)
                return false;

            // The rename dialog finds its entry by this id in createRouteDialog. removeDialog
            // first makes showDialog build a new dialog for this entry instead of reusing the
            // previous one.
            Bundle args = new Bundle();
            args.putLong("keyrouteid", entry.getID());
            removeDialog(0);
            showDialog(0, args);
        } else if (item.getItemId() == pl.galnovex.common.R.id.menu_add_to_favorites) {
            Analytics.events.logAddToFavorites();
            RouteHistoryEntry entry = getEntryAt(menuInfo.position);
            if (entry == null)
                return false;

            setFavorite(entry, true);
        } else if (item.getItemId() == pl.galnovex.common.R.id.menu_share) {
            Analytics.events.logShare();
            RouteHistoryEntry entry = getEntryAt(menuInfo.position);
            if (entry == null)
                return false;

            // The subject is the share subject string, a space and the entry's first line. The
            // body is the file name, a blank line and the sent-from string.
            File file = new File(entry.getFilePath());

            // Prepare message
            String subject = AppResources.getString(pl.galnovex.common.R.string.s_dlg_my_routes_share_subject)
                    + " ";
            subject += entry.firstLine();

            String emailBody = file.getName() + "\n\n";
            emailBody += AppResources.getString(pl.galnovex.common.R.string.s_dlg_my_routes_share_sendfrom);

            Bundle args = new Bundle();

            args.putString("keysharesubject", subject);
            args.putString("keysharebody", emailBody);
            args.putString("keysharefilepath", entry.getFilePath());

            // Tries to load the android.webkit.SafeBrowsingResponse class and records whether it
            // exists.
            boolean isBevelEnabled = false;
            try {
                Class.forName("android.webkit.SafeBrowsingResponse");
                isBevelEnabled = true;
            } catch (ClassNotFoundException e) {
                // class not available on this system
            }

            // The system share path is used on SDK 26 and above, or when that class is missing.
            // Only below SDK 26 with the class present does it show share dialog 4, built in
            // onCreateDialog from args.
            if (Build.VERSION.SDK_INT >= 26 || !isBevelEnabled) {
                ShareHelper.shareFile(this, "routes",
                        file.getName(), "application/x-atm",
                        subject, emailBody);
            } else {
                removeDialog(4);
                showDialog(4, args);
            }

        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Analytics.events.logItemClick();
        // Ignores taps while the flipper animates, matching getEntryAt, so a tap during a swipe
        // cannot act on the wrong tab.
        if (flipper.getAnimation() != null
                && flipper.getAnimation().hasStarted()) {
            return;
        }

        // Cloud rows act by type. ROUTE_FROM_TARGEO downloads that route with the stored user id;
        // TARGEO_SERVICE_LOGOUT clears the stored id and starts a logout task;
        // TARGEO_SERVICE_REFRESH forces a re-sync; the two fixed login rows need a connection.
        if (getSelectedHistory() == HistoryTabs.Tab.CLOUD_SERVICES) {
            if (position < 0 || position >= state.cloudEntries.size()) {
                return;
            }

            CloudEntry entry = state.cloudEntries.get(position);
            if (entry.getType() == RoutesHistoryType.ROUTE_FROM_TARGEO) {
                String href = entry.getHref();
                String userId = getCloudSyncId();
                String routeName = entry.firstLine();
                TargeoRouteTask task = new TargeoRouteTask(this, userId, href,
                        routeName);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                state.targeoTask = task;
            } else if (entry.getType() == RoutesHistoryType.TARGEO_SERVICE_LOGOUT) {
                // The preference is removed before the logout task starts, so a later
                // getCloudSyncId check does not depend on the task's outcome.
                logoutTargeo();
                CloudLogoutTask task = new CloudLogoutTask(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                state.logoutTask = task;
            } else if (entry.getType() == RoutesHistoryType.TARGEO_SERVICE_REFRESH) {
                updateView(false, true);
            } else if (entry.getType() == RoutesHistoryType.TARGEO
                    || entry.getType() == RoutesHistoryType.TARGEO_SERVICE) {
                if (ConnectionMonitor.getInstance().getState().isOffline()) {
                    ToastMessages.showToastMessage(this,
                            pl.galnovex.common.R.string.s_mapregister_dlg_err_server_unreachable,
                            new Object[]{}).withLongDuration().show();
                    return;
                }

                if (entry.getType() == RoutesHistoryType.TARGEO) {
                    Bundle args = new Bundle();
                    removeDialog(1);
                    showDialog(1, args);
                } else {
                    Bundle args = new Bundle();
                    String userId = getCloudSyncId();
                    // With no user id, the login screen opens and onActivityResult starts the sync
                    // when it returns. With an id, the sync starts right away with a progress bar.
                    if (TextUtils.isEmpty(userId)) {
                        args = new Bundle();
                        args.putBoolean("intent_was_run_from_routes_history", true);
                        ActivityLauncher.startForResult(this, LoginActivity.class, LOGIN_REQUEST_CODE, args);
                    } else {
                        startCloudSync("", "", userId,
                                true);
                    }
                }
            }
        } else {
            // History and favorite rows open their route file; getEntryAt handles out-of-range
            // positions and the animation guard.
            openRouteFile(position);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The sync starts whenever a user id is present after the
        // login screen closes, so cancelling login after an earlier login still syncs.
        if (requestCode == LOGIN_REQUEST_CODE) {
            String userId = getCloudSyncId();
            if (!TextUtils.isEmpty(userId)) {
                startCloudSync("", "", userId,
                        true);
            }
        }
    }

    /**
     * The params carry the file path, an empty string, the route id and true. onRouteLoaded
     * receives the result and finishes the activity on success.
     */
    private void openRouteFile(int position) {
        RouteHistoryEntry entry = getEntryAt(position);
        if (entry == null) {
            return;
        }

        OpenRouteParams params = new OpenRouteParams(
                entry.getFilePath(), "", entry.getID(), true);

        state.openTask = new OpenRouteTask(this);
        state.openTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params, null);
    }

    /**
     * Only historyEntries is searched for the id from args. With no match it returns null, so no
     * rename dialog appears.
     */
    private Dialog createRouteDialog(Bundle args) {
        long id = args.getLong("keyrouteid");

        RouteHistoryEntry entry = null;
        for (RouteHistoryEntry e : state.historyEntries) {
            if (e.getID() == id) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            return null;
        }

        String filePath = entry.getFilePath();
        // The dialog shows the bare name; String.replace removes every ".atm" in the name, not
        // only the extension.
        String fileName = new File(entry.getFilePath()).getName()
                .replace(".atm", "");
        return RouteDialogs.createRenameDialog(this, args,
                dialogViewState, fileName, filePath, this);
    }

    private Dialog createErrorDialog(Bundle args) {
        String msg = AppResources.getString(args
                .getInt("keyerrorresid"));

        SimpleDialogBuilder dialog = new SimpleDialogBuilder(this, pl.galnovex.common.R.string.s_error, msg,
                null);

        return dialog.create();
    }

    /**
     * Dialog ids: 0 rename, 1 pin, 2 login, 3 error (message resource id in args under
     * keyerrorresid), 4 share. Whatever is built, null included, becomes currentDialog.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog;
        switch (id) {
            case 0:
                Analytics.events.logRenameDialog();
                dialog = createRouteDialog(args);
                break;
            case 1:
                Analytics.events.logPinDialog();
                dialog = RouteDialogs.createPinDialog((Context) this, args,
                        dialogViewState, (RouteDialogs.PinCallback) this);
                break;
            case 2:
                Analytics.events.logLoginDialog();
                dialog = RouteDialogs.createLoginDialog((Context) this, args,
                        dialogViewState,
                        (RouteDialogs.LoginCallback) this);
                break;
            case 3:
                Analytics.events.logErrorDialog();
                dialog = createErrorDialog(args);
                break;
            case 4:
                Analytics.events.logShareDialog();
                String shareSubject = args
                        .getString("keysharesubject");
                String shareBody = args.getString("keysharebody");
                String shareFilePath = args
                        .getString("keysharefilepath");
                File shareFile = new File(shareFilePath);

                // Lists the package names handed to the share dialog: the app's own package and
                // the Bluetooth package.
                String[] supportedPackages = {
                        BrandConfig.getPackageName(),
                        "com.android.bluetooth"};
                dialog = ShareHelper.createShareDialog(this, "routes",
                        shareFile.getName(), "application/x-atm",
                        shareSubject, shareBody, supportedPackages);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        currentDialog = dialog;
        return dialog;
    }

    /**
     * Called when login finishes. An error goes into the errorId view of currentDialog when one
     * exists, or into a warning dialog otherwise. On success the login dialog closes, the id is
     * stored and the cloud tab counts as synced, so updateView will not start another sync unless
     * forced.
     */
    @Override
    public void onLoginResult(String adminUserId, String error) {
        hideCloudProgress();
        if (!TextUtils.isEmpty(error)) {
            if (currentDialog == null) {
                WarningDialogs.getInstance().showWarning(this, error, false, false,
                        false);
            } else {
                TextView errorMessage = currentDialog
                        .findViewById(pl.galnovex.common.R.id.errorId);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(error);
            }
        } else {
            removeDialog(2);
            storeTargeoUserId(adminUserId);
            state.cloudSynced = true;
        }
    }

    /**
     * An empty id removes the preference instead of storing an empty value.
     */
    private void storeTargeoUserId(String adminUserId) {
        if (TextUtils.isEmpty(adminUserId)) {
            PreferenceStore2.removeValue("targeUniqueUserId");
        } else {
            PreferenceStore2.putValue("targeUniqueUserId", adminUserId);
        }
    }

    /**
     * Reads the user id through AppBase's map cloud sync logic, not from the targeUniqueUserId
     * preference that storeTargeoUserId and logoutTargeo write.
     */
    private String getCloudSyncId() {
        return AppBase.getMapCloudSyncLogic().getUserId();
    }

    private void logoutTargeo() {
        PreferenceStore2.removeValue("targeUniqueUserId");
    }

    /**
     * Checked in order: cancel, error message, result. Only a non-null result with neither cancel
     * nor error returns the route. It is put in the activity result with the keyistargeoroute
     * flag, and the activity finishes; the progress bar is left as is because the screen closes.
     */
    @Override
    public void onTargeoRouteLoaded(String routeName, String href,
                    String errorMessage,
                    boolean canceled, LoadRoadInfoRouteResult result) {
        if (canceled) {
            Toast.makeText(
                    this,
                    AppResources.getString(pl.galnovex.common.R.string.s_dlg_my_routes_cancelled),
                    Toast.LENGTH_LONG).show();
            hideCloudProgress();
        } else if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            hideCloudProgress();
        } else if (result != null) {
            Toast.makeText(
                    this,
                    AppResources.getString(pl.galnovex.common.R.string.s_dlg_my_routes_targeo_retrieval_ok),
                    Toast.LENGTH_LONG).show();

            Intent intent = new Intent();
            intent.putExtra("keyloadresult", result);
            intent.putExtra("keyistargeoroute", true);
            setResult(Activity.RESULT_OK, intent);
            finishWithResult(true);
        } else {
            hideCloudProgress();
        }
    }

    /**
     * The close event is posted only on success. The activity finishes either way.
     */
    private void finishWithResult(boolean success) {
        if (success) {
            EventBus2.getInstance().post(new HistoryClosedEvent(true));
        }
        finish();
    }

    /**
     * Clears both task fields because this callback answers both loads and opens. On failure,
     * error code 1 shows the request processing message, code 2 the not-on-map message, and
     * anything else, including a null result, the file load failure with the path.
     */
    @Override
    public void onRouteLoaded(LoadRoadInfoRouteResult result, String failedFilePath) {
        state.loadTask = null;
        state.openTask = null;
        if (result == null || result.getWasError()) {
            if (result != null && result.getError() == 1) {
                ToastMessages.showToastMessage(this,
                        pl.galnovex.common.R.string.a_targeo_err_processing_request, new Object[0]).withLongDuration()
                        .show();
            } else if (result != null && result.getError() == 2) {
                ToastMessages.showToastMessage(this,
                        pl.galnovex.common.R.string.s_dlg_my_routes_not_on_map_err, new Object[0]).withLongDuration()
                        .show();
            } else {
                ToastMessages.showToastMessage(this,
                        pl.galnovex.common.R.string.s_road_points_fileload_failed,
                        failedFilePath).withLongDuration().show();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("keyloadresult", result);
            setResult(Activity.RESULT_OK, intent);
            finishWithResult(true);
        }
    }

    /**
     * Called with each loaded page. Favorites first drop any existing rows with the same ids and
     * then append the page, so re-loading a page does not duplicate them; history pages are
     * appended as they are. The count from the task is stored for either list.
     */
    @Override
    public void onHistoryLoaded(List<RouteHistoryEntry> entries, int newCount,
                    boolean favorites) {
        state.loadTask = null;

        if (favorites) {
            state.favoritesLoaded = true;
            state.favoriteCount = newCount;
            // remove them from favoriteEntries first
            for (int i = 0; i < entries.size(); i++) {
                RouteHistoryEntry entry = entries.get(i);
                for (int j = 0; j < state.favoriteEntries.size(); ) {
                    if (state.favoriteEntries.get(j).getID() == entry.getID()) {
                        state.favoriteEntries.remove(j);
                    } else {
                        j++;
                    }
                }
            }
            // add
            state.favoriteEntries.addAll(entries);
        } else {
            state.historyCount = newCount;
            // add
            state.historyEntries.addAll(entries);
        }
        historyAdapter.notifyDataSetChanged();
        favoritesAdapter.notifyDataSetChanged();
        refreshView();

        // Load details if possible.
        List<RouteHistoryEntry> entryList = null;
        if (favorites) {
            entryList = state.favoriteEntries;
        } else {
            entryList = state.historyEntries;
        }

        List<Long> ids = new ArrayList<Long>();
        int firstIndex = -1;
        int lastIndex = -1;

        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY
                || getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            ListView list = getCurrentList();
            firstIndex = list.getFirstVisiblePosition();
            lastIndex = list.getLastVisiblePosition();

            // An inverted range means nothing is visible. Both bounds go back to -1, so the second
            // loop skips no index and queues every stale entry.
            if (firstIndex <= lastIndex) {
                for (int i = firstIndex; i <= lastIndex; i++) {
                    if (i < 0 || i >= entryList.size()) {
                        continue;
                    }

                    RouteHistoryEntry entry = entryList.get(i);

                    if (entry.isUpdateIsRequired()) {
                        ids.add(entry.getID());
                        // The check passes once a single id is added, so each stale entry gets its
                        // own EntryDetailsTask and the trailing flush below finds ids empty.
                        if (ids.size() >= 1) {
                            fetchEntryDetails(ids);
                            ids = new ArrayList<Long>();
                        }
                    }
                }
            } else {
                firstIndex = -1;
                lastIndex = -1;
            }
        }

        if (!ids.isEmpty()) {
            fetchEntryDetails(ids);
        }

        // Second pass over the rest of the list. For example, with rows 3 to 7 visible in a 20-row
        // list, indexes 0 to 2 and 8 to 19 are queued here.
        for (int i = 0; i < entryList.size(); i++) {
            if (i >= firstIndex && i <= lastIndex) {
                continue;
            }
            RouteHistoryEntry entry = entryList.get(i);

            if (entry.isUpdateIsRequired()) {
                ids.add(entry.getID());
                if (ids.size() >= 1) {
                    fetchEntryDetails(ids);
                    ids = new ArrayList<Long>();
                }
            }
        }

        if (!ids.isEmpty()) {
            fetchEntryDetails(ids);
        }
    }

    /**
     * Replaces each returned entry in both lists by id, first match only. Only the selected tab's
     * indexes are collected for redrawing.
     */
    @Override
    public void onEntryDetailsLoaded(EntryDetailsTask task, RouteHistoryEntry[] entries) {
        state.pendingTasks.remove(task);

        ArrayList<Integer> updatedIndexes = new ArrayList<Integer>();

        // Update history entries.
        for (int i = 0; i < entries.length; i++) {
            RouteHistoryEntry entry = entries[i];
            for (int j = 0; j < state.historyEntries.size(); j++) {
                RouteHistoryEntry e = state.historyEntries.get(j);
                if (entry.getID() == e.getID()) {
                    state.historyEntries.set(j, entry);

                    if (getSelectedHistory() == HistoryTabs.Tab.HISTORY) {
                        updatedIndexes.add(j);
                    }

                    break;
                }
            }
        }

        // Update favorite entries.
        for (int i = 0; i < entries.length; i++) {
            RouteHistoryEntry entry = entries[i];
            for (int j = 0; j < state.favoriteEntries.size(); j++) {
                RouteHistoryEntry e = state.favoriteEntries.get(j);
                if (entry.getID() == e.getID()) {
                    state.favoriteEntries.set(j, entry);
                    if (getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
                        updatedIndexes.add(j);
                    }
                    break;
                }
            }
        }

        if (getSelectedHistory() == HistoryTabs.Tab.HISTORY
                || getSelectedHistory() == HistoryTabs.Tab.FAVORITE) {
            ListView list = getCurrentList();
            int firstIndex = list.getFirstVisiblePosition();
            int lastIndex = list.getLastVisiblePosition();
            int position;

            // Rebinds visible rows in place by calling getView with the row's existing child view,
            // in place of a full notifyDataSetChanged. Child indexes start at the first visible
            // position; for example, index 9 with the first visible position at 6 is child 3.
            for (Integer index : updatedIndexes) {
                position = index;

                // Don't update views that aren't currently visible.
                if (position < firstIndex || position > lastIndex) {
                    continue;
                }

                View view = list.getChildAt(position - firstIndex);
                list.getAdapter().getView(position, view, list);
            }
        }
    }

    /**
     * Used by background tasks; it acts on whichever tab is selected at the moment the call is
     * made.
     */
    @Override
    public void showProgress() {
        getCurrentProgress().setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenDetails() {
        return null;
    }

    @Override
    public void hideProgress() {
        getCurrentProgress().setVisibility(View.GONE);
    }

    /**
     * Tab buttons are ignored while the current tab shows progress, so a running task's progress
     * bar is not left on another page. Animations are cleared so refreshView switches pages at
     * once.
     */
    @Override
    public void selectAllHistory(View v) {
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }
        Analytics.events.logSelectAllHistory();
        super.selectAllHistory(v);
        clearViewAnimations();

        refreshView();
    }

    @Override
    public void selectFavorites(View v) {
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }
        Analytics.events.logSelectFavorites();
        super.selectFavorites(v);
        clearViewAnimations();

        refreshView();
    }

    @Override
    public void selectTargeo(View v) {
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }
        Analytics.events.logSelectTargeo();
        super.selectTargeo(v);
        clearViewAnimations();

        refreshView();
    }

    /**
     * Calls the superclass select methods directly, skipping this class's progress guard and click
     * analytics. It passes same=true because the swipe has already moved the flipper. The force
     * parameter is not read.
     */
    private void selectDisplayedTab(boolean force) {
        int index = flipper.getDisplayedChild();
        switch (index) {
            case 0:
                Analytics.events.logSwipeToHistory();
                super.selectAllHistory(null);
                updateView(true, false);
                break;

            case 1:
                Analytics.events.logSwipeToFavorites();
                super.selectFavorites(null);
                updateView(true, false);
                break;

            case 2:
                Analytics.events.logSwipeToTargeo();
                super.selectTargeo(null);
                updateView(true, false);
                break;

            default:
                break;
        }
    }

    /**
     * Cancels and removes both flipper animations, so later page changes happen without animation
     * and the animation guards in getEntryAt and onItemClick stop blocking input.
     */
    private void clearViewAnimations() {
        if (flipper.getOutAnimation() != null) {
            flipper.getOutAnimation().cancel();
            flipper.setOutAnimation(null);
        }

        if (flipper.getInAnimation() != null) {
            flipper.getInAnimation().cancel();
            flipper.setInAnimation(null);
        }
    }

    @Override
    public void showCloudProgress() {
        getCurrentProgress().setVisibility(View.VISIBLE);

    }

    public void hideCloudProgress() {
        getCurrentProgress().setVisibility(View.GONE);
    }

    /**
     * Updates the pinned flag on the history entry with this id. Unpinning removes the first
     * matching favorite and lowers the count, never below zero. Pinning appends a copy of the
     * history entry and re-sorts favorites.
     */
    @Override
    public void onPinnedChanged(long id, boolean pinned) {
        state.pinTask = null;

        // Find the history entry and update its pinned flag.
        RouteHistoryEntry entry = null;
        for (int i = 0; i < state.historyEntries.size(); i++) {
            RouteHistoryEntry e = state.historyEntries.get(i);
            if (e.getID() == id) {
                e.setPinned(pinned);
                entry = e;
                break;
            }
        }

        // Remove or add the entry to the favorites list and update the count.
        if (!pinned) {
            for (int i = 0; i < state.favoriteEntries.size(); i++) {
                RouteHistoryEntry e = state.favoriteEntries.get(i);
                if (e.getID() == id) {
                    state.favoriteEntries.remove(i);
                    state.favoriteCount--;
                    if (state.favoriteCount < 0) {
                        state.favoriteCount = 0;
                    }
                    break;
                }
            }
        } else {
            // Add a copy of the entry with the pinned flag updated.
            entry = new RouteHistoryEntry(entry);

            state.favoriteEntries.add(entry);
            state.favoriteCount++;

            // Sort entries by timestamp.
            Collections.sort(state.favoriteEntries,
                    new Comparator<RouteHistoryEntry>() {
                        @Override
                        public int compare(RouteHistoryEntry a,
                                           RouteHistoryEntry b) {
                            if (a.getTimestamp() < b.getTimestamp()) {
                                return -1;
                            } else if (a.getTimestamp() > b.getTimestamp()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
        }

        refreshView();
        favoritesAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public String getSecondaryText() {
        return "Route History List";
    }

    /**
     * Handles tracked tasks one at a time, in order: logout, rename, cloud sync, cloud route
     * download. Each one is cancelled without interruption and its field cleared. If it had not
     * finished, this press is used up. So with a sync running, the first press cancels it and the
     * next press closes the screen, posting the close event.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public void onBackPressed() {
        boolean isFinished = true;
        if (state.logoutTask != null) {
            isFinished = (state.logoutTask
                    .getStatus() == AsyncTask.Status.FINISHED);
            state.logoutTask.cancel(false);
            state.logoutTask = null;
            if (!isFinished)
                return;
        }

        if (state.renameTask != null) {
            isFinished = (state.renameTask
                    .getStatus() == AsyncTask.Status.FINISHED);
            state.renameTask.cancel(false);
            state.renameTask = null;
            if (!isFinished)
                return;
        }

        if (state.cloudSyncTask != null) {
            isFinished = (state.cloudSyncTask
                    .getStatus() == AsyncTask.Status.FINISHED);
            state.cloudSyncTask.cancel(false);
            state.cloudSyncTask = null;
            if (!isFinished)
                return;
        }

        if (state.targeoTask != null) {
            isFinished = (state.targeoTask
                    .getStatus() == AsyncTask.Status.FINISHED);
            state.targeoTask.cancel(false);
            state.targeoTask = null;
            if (!isFinished)
                return;
        }

        EventBus2.getInstance().post(new HistoryClosedEvent(true));
        super.onBackPressed();
    }

    /**
     * Status 0 means success: the new name goes to the first matching entry in each list and the
     * adapters redraw. Any other status shows an error dialog and leaves the lists unchanged.
     */
    @Override
    public void onFileRenamed(long id, int status, String newFileName) {
        state.renameDialogTask = null;

        // Find the entry with the supplied id and update its name.
        if (status == 0) {
            for (int i = 0; i < state.historyEntries.size(); i++) {
                RouteHistoryEntry entry = state.historyEntries.get(i);
                if (entry.getID() == id) {
                    entry.setFileName(newFileName);
                    break;
                }
            }

            // Also change the name in the favorites list.
            for (int i = 0; i < state.favoriteEntries.size(); i++) {
                RouteHistoryEntry entry = state.favoriteEntries.get(i);
                if (entry.getID() == id) {
                    entry.setFileName(newFileName);
                    break;
                }
            }
        } else {
            // Failed.
            String msg = AppResources
                    .getString(pl.galnovex.common.R.string.s_dlg_my_routes_change_file_name_err);
            SimpleDialogBuilder dialog = new SimpleDialogBuilder(this, pl.galnovex.common.R.string.s_error,
                    msg, null);
            dialog.show();
            return;
        }

        favoritesAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
        refreshView();
    }

    /**
     * Status 0 means success: the first entry with this id is removed from each list, and each
     * count drops by one, never below zero. Any other status shows an error dialog and returns
     * before the redraw.
     */
    @Override
    public void onDeletedFromDisk(long routeId, int status) {
        state.deleteTask = null;

        if (status == 0) {
            // Delete the route from the history.
            for (int i = 0; i < state.historyEntries.size(); ) {
                RouteHistoryEntry historyEntry = state.historyEntries.get(i);
                if (historyEntry.getID() != routeId) {
                    i++;
                    continue;
                }
                state.historyEntries.remove(i);
                state.historyCount--;
                if (state.historyCount < 0) {
                    state.historyCount = 0;
                }
                break;
            }

            // Also delete the route from the favorites list.
            for (int i = 0; i < state.favoriteEntries.size(); ) {
                RouteHistoryEntry entry = state.favoriteEntries.get(i);
                if (entry.getID() != routeId) {
                    i++;
                    continue;
                }
                state.favoriteEntries.remove(i);
                state.favoriteCount--;
                if (state.favoriteCount < 0) {
                    state.favoriteCount = 0;
                }
                break;
            }
        } else {
            // Failed.
            String msg = AppResources
                    .getString(pl.galnovex.common.R.string.s_dlg_my_routes_delete_from_disk_err);
            SimpleDialogBuilder dialog = new SimpleDialogBuilder(this, pl.galnovex.common.R.string.s_error,
                    msg, null);
            dialog.show();
            return;
        }

        favoritesAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
        refreshView();
    }

    /**
     * The RenameTask is stored in state so onBackPressed can cancel it and restoreState can show
     * progress for it after rotation.
     */
    @Override
    public void onRenameRequested(String filePath, String newFileName) {
        RenameTask task = new RenameTask(this, filePath,
                newFileName);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        state.renameTask = task;
    }

    /**
     * Each call replaces state.cloudSyncTask, so only the newest sync is tracked for cancel and
     * rebinding. Callers in this class always pass empty href and password with the user id as
     * fid.
     */
    @Override
    public void startCloudSync(String href, String password, String fid,
                    boolean showProgress) {
        CloudSyncTask task = new CloudSyncTask(this, href, password,
                fid, showProgress);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        state.cloudSyncTask = task;
    }

    /**
     * A null list counts as failure and rebuilds the fixed rows with the login variant. A non-null
     * list rebuilds them with the refresh variant. An empty result shows a no-results message;
     * otherwise remote rows replace any earlier ROUTE_FROM_TARGEO rows after the two fixed ones.
     */
    @Override
    public void onCloudEntriesLoaded(List<CloudEntry> entries) {
        hideCloudProgress();

        boolean error = false;
        if (entries == null) {
            error = true;
        }

        loadCloudEntries(error);

        if (error) {
            return;
        }

        if (entries.isEmpty()) {
            WarningDialogs.getInstance().showMessage(this,
                    AppResources.getString(pl.galnovex.common.R.string.list_item_no_results),
                    false);
            return;
        }

        // remove old remote entries
        Iterator<CloudEntry> it = state.cloudEntries.iterator();
        while (it.hasNext()) {
            CloudEntry e = it.next();
            if (e.getType() == RoutesHistoryType.ROUTE_FROM_TARGEO) {
                it.remove();
            }
        }

        state.cloudEntries.addAll(entries);
        cloudAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the route id that the rename dialog received in its args. The result comes back
     * through onFileRenamed, which clears state.renameDialogTask.
     */
    @Override
    public void onFileNameEntered(Bundle args, String name) {
        long id = args.getLong("keyrouteid");
        state.renameDialogTask = new FileNameChangeTask(this);
        state.renameDialogTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new RenameParams(id, name), (RenameParams) null);
    }

    @Override
    public void onContentIndexChanged(int contentIndex) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    /**
     * Everything that must survive a configuration change. The code changes these lists in place
     * and then notifies the adapters built from them in initViews. The counts come from the load
     * tasks and are adjusted locally on pin, unpin and delete.
     */
    static class RouteHistoryState {
        public List<RouteHistoryEntry> historyEntries;
        public ArrayList<RouteHistoryEntry> favoriteEntries;
        public ArrayList<CloudEntry> cloudEntries;
        int favoriteCount;
        boolean favoritesLoaded;
        int historyCount;
        boolean cloudSynced;
        HistoryLoadTask loadTask;
        DeleteRouteTask deleteTask;
        PinRouteTask pinTask;
        RenameTask renameTask;
        TargeoRouteTask targeoTask;
        CloudLogoutTask logoutTask;
        CloudSyncTask cloudSyncTask;
        FileNameChangeTask renameDialogTask;
        OpenRouteTask openTask;

        /**
         * EntryDetailsTask instances that have started. Finished ones stay here until
         * onEntryDetailsLoaded removes them.
         */
        LinkedList<EntryDetailsTask> pendingTasks;

        RouteHistoryState() {
            historyEntries = new ArrayList<RouteHistoryEntry>();
            favoriteEntries = new ArrayList<RouteHistoryEntry>();
            cloudEntries = new ArrayList<CloudEntry>();
            favoriteCount = 0;
            favoritesLoaded = false;
            historyCount = 0;
            cloudSynced = false;
            pendingTasks = new LinkedList<EntryDetailsTask>();
        }

        /**
         * Called from onCreate after rotation to point unfinished tasks at the new activity.
         */
        void attach(RouteHistoryListActivity act) {
            updateTasks(act);
        }

        /**
         * Called from onDestroy with null, so unfinished tasks hold no reference to the destroyed
         * activity.
         */
        void detach() {
            updateTasks(null);
        }

        /**
         * For each single-task field, an unfinished task gets the activity and a finished or
         * missing one leaves the field null. So after attach, every non-null task field holds a
         * task that was still pending or running. Detail tasks are only rebound; finished ones are
         * not removed from the list here.
         */
        private void updateTasks(RouteHistoryListActivity act) {
            // Track any pending task.
            if (targeoTask != null && targeoTask.getStatus() != AsyncTask.Status.FINISHED) {
                targeoTask.setActivity(act);
            } else {
                targeoTask = null;
            }

            if (logoutTask != null && logoutTask.getStatus() != AsyncTask.Status.FINISHED) {
                logoutTask.setActivity(act);
            } else {
                logoutTask = null;
            }

            if (cloudSyncTask != null && cloudSyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                cloudSyncTask.setActivity(act);
            } else {
                cloudSyncTask = null;
            }

            if (renameTask != null && renameTask.getStatus() != AsyncTask.Status.FINISHED) {
                renameTask.setActivity(act);
            } else {
                renameTask = null;
            }

            if (loadTask != null
                    && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.setActivity(act);
            } else {
                loadTask = null;
            }

            if (pinTask != null && pinTask.getStatus() != AsyncTask.Status.FINISHED) {
                pinTask.setActivity(act);
            } else {
                pinTask = null;
            }

            if (openTask != null && openTask.getStatus() != AsyncTask.Status.FINISHED) {
                openTask.setActivity(act);
            } else {
                openTask = null;
            }

            if (renameDialogTask != null && renameDialogTask.getStatus() != AsyncTask.Status.FINISHED) {
                renameDialogTask.setActivity(act);
            } else {
                renameDialogTask = null;
            }
            if (deleteTask != null && deleteTask.getStatus() != AsyncTask.Status.FINISHED) {
                deleteTask.setActivity(act);
            } else {
                deleteTask = null;
            }
            for (EntryDetailsTask task : pendingTasks) {
                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    task.setActivity(act);
                }
            }
        }
    }
}
