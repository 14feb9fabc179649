/*
 * Runs the route history screen: three tabs (all history, favourites and cloud services) are kept
 * in a flipper, and each tab is a RecyclerViewEx backed by a FilterableListAdapter. All list data
 * and running background tasks live in one ActivityState, which onRetainNonConfigurationInstance
 * hands to the next instance; attachActivity then re-points unfinished tasks at it. Tasks are
 * started from clicks, context menu items, dialogs and scroll paging, and report back through the
 * callback methods here. Those callbacks edit the state lists in place, notify the adapters and
 * call refreshLists. Loading a route ends the screen with finishWithResult, which posts a
 * ListRefreshEvent before finishing.
 */
package pl.galnovex.common.route.routehistory;

import unnamed.BrandConfig;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.ViewSwiper;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;
import pl.galnovex.common.jni.routeshistory.RoutesHistoryType;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.route.routehistory.RouteHistoryButtonsObject.ButtonsPreference;
import pl.galnovex.common.route.routehistory.model.CloudServiceListItem;
import pl.galnovex.common.routehistory.RouteHistoryButtonsActivity;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.activity.RecyclerViewEx;

import unnamed.CustomAlertDialogBuilder;
import unnamed.ActionBarHelper;
import unnamed.Analytics;
import unnamed.PreferenceStore2;
import unnamed.ActivityNameBuilder;
import unnamed.ActivityLauncher;
import unnamed.LogUtils2;
import unnamed.CloudSyncTask;
import unnamed.DeleteRequest;
import unnamed.DetailsRequest;
import unnamed.DetailsTask;
import unnamed.EntryDeleteTask;
import unnamed.EntryUpdateTask;
import unnamed.EndlessScrollListener;
import unnamed.EventBus2;
import unnamed.EventCallback;
import unnamed.FilterableListAdapter;
import unnamed.FavoriteUpdateRequest;
import unnamed.FavoriteUpdateTask;
import unnamed.ListCallbacks;
import unnamed.ListRefreshEvent;
import unnamed.LogoutTask;
import pl.galnovex.common.download.dialog.DownloadMessageDialog;
import unnamed.RenameRequest;
import unnamed.RenameTask;
import unnamed.RouteListRequest;
import unnamed.RouteListTask;
import unnamed.RoadInfoTask;
import unnamed.LicenceChecker;
import unnamed.ShareHelper;
import unnamed.AppResources;
import unnamed.TargeoApiTask;

/**
 * The activity is its own listener for dialog results, task callbacks, swiper animations, adapter
 * clicks and the endless-scroll callback, so every asynchronous result arrives on one of its
 * methods.
 */
public class RouteHistoryListActivity extends RouteHistoryButtonsActivity implements MenuItem.OnMenuItemClickListener, RouteHistoryDialogs.LoginListener, RouteHistoryDialogs.FileSaveListener, RouteHistoryDialogs.PinListener,
    ListCallbacks, Animation.AnimationListener, FilterableListAdapter.ItemListener, EventCallback {

    public RecyclerViewEx                      historyList;
    public RecyclerViewEx                      favoritesList;
    public RecyclerViewEx                      cloudList;
    /**
     * Owns every list and task reference; the adapters wrap its lists directly, so entries must be
     * changed in these list objects and the lists are never replaced.
     */
    public ActivityState                       state;
    public FilterableListAdapter<RouteHistoryEntry> historyAdapter;
    public FilterableListAdapter<RouteHistoryEntry> favoritesAdapter;
    public FilterableListAdapter<CloudServiceListItem> cloudAdapter;
    public LinearLayout                        cloudProgress;
    public LinearLayout                        historyProgress;
    public LinearLayout                        favoritesProgress;
    public ViewFlipper                         flipper;
    /**
     * Text-field state saved from an open dialog, passed into the pin, login and rename dialogs
     * when they are rebuilt after a restart.
     */
    public Parcelable                          dialogViewState;
    /**
     * Per-tab scroll states; onSaveInstanceState prefers a non-null one over the live layout
     * manager state, and refreshCurrentTab clears the one for the tab it shows.
     */
    public Parcelable                          cloudListState;
    public Parcelable                          historyListState;
    public Parcelable                          favoritesListState;
    /**
     * The last dialog returned by onCreateDialog, possibly null; used to find the edit field when
     * saving state and the error label when a login fails.
     */
    public Dialog dialog;

    /**
     * Scroll listener for the history list only; favourites build their own in setupLists.
     */
    public final EndlessScrollListener scrollListener;

    static {
        LogUtils2.getLoggerFor(RouteHistoryListActivity.class);
    }

    public RouteHistoryListActivity()
    {
        DisplayUtils.toPixels(60.0F);
        // The listener gets this activity as its callback, and onEvent is the method here that
        // loads the next page of 15 rows, the same page size used by loadRoutesPage.
        scrollListener = new EndlessScrollListener(this, 15, 0);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Calls setupWithFlag in place of super.onCreate, which is why the missing-super-call lint
        // check is suppressed.
        super.setupWithFlag(savedInstanceState, true);

        setContentView(R.layout.route_history);

        // Non-null only when the previous instance was destroyed for a configuration change and
        // returned its state from onRetainNonConfigurationInstance.
        state = (ActivityState) getLastNonConfigurationInstance();

        boolean restored;

        if (state != null) {
            // Running tasks were detached in the old instance's onDestroy, so they must be given
            // this instance before any of their callbacks can arrive.
            state.attachActivity(this);
            restored = true;
        } else {
            state = new ActivityState();
            restored = false;
        }

        ActionBarHelper actionBar = super.getDisplayState();

        if (actionBar != null) {
            actionBar.setTitle(R.string.s_dlg_my_routes_title);
        }

        // Must run before setupLists, which uses the lists and adapters made here; restored stops
        // initViews from rebuilding the cloud items of a retained state.
        initViews(restored);

        setupLists(savedInstanceState, restored);

        // Restored lists already hold entries, so the adapters are told to rebind them.
        historyAdapter.notifyDataSetChanged();
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Keeps the selected tab in step with the flipper child as soon as a swipe animation
        // begins, not when it ends.
        handleTabSelected(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        // A task that is still running is cancelled and consumes the back press.
        if (state.logoutTask != null) {
            // Status is read before the cancel, because a finished task should not swallow the
            // back press.
            boolean done = state.logoutTask.getStatus() == AsyncTask.Status.FINISHED;

            // The four tasks are checked in the order logout, pin, cloud sync, road info; the
            // first one still running is cancelled and ends the handler, so closing the screen may
            // take one press per running task. Finished tasks are only dropped.
            state.logoutTask.cancel(false);
            state.logoutTask = null;

            if (!done) {
                return;
            }
        }

        if (state.targeoApiTask != null) {
            boolean done = state.targeoApiTask.getStatus() == AsyncTask.Status.FINISHED;

            state.targeoApiTask.cancel(false);
            state.targeoApiTask = null;

            if (!done) {
                return;
            }
        }

        if (state.cloudSyncTask != null) {
            boolean done = state.cloudSyncTask.getStatus() == AsyncTask.Status.FINISHED;

            state.cloudSyncTask.cancel(false);
            state.cloudSyncTask = null;

            if (!done) {
                return;
            }
        }

        if (state.roadInfoTask != null) {
            boolean done = state.roadInfoTask.getStatus() == AsyncTask.Status.FINISHED;

            state.roadInfoTask.cancel(false);
            state.roadInfoTask = null;

            if (!done) {
                return;
            }
        }

        // Tells subscribers to reload their lists before the screen closes.
        EventBus2.getInstance().post(new ListRefreshEvent(true));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Drops the five managed dialogs (ids 0 to 4 of onCreateDialog) so they are not restored
        // against a destroyed activity.
        removeDialog(0);
        removeDialog(1);
        removeDialog(2);
        removeDialog(3);
        removeDialog(4);

        // Detaches tasks from this instance; on a rotation the retained state is re-attached to
        // the new instance in onCreate.
        state.release();

        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The same object reaches the next instance through getLastNonConfigurationInstance.
        return state;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the edit text of an open dialog, trying the custom view id first and then the user
        // input id; dialogs with neither save nothing.
        if (dialog != null) {
            EditText view = dialog.findViewById(R.id.dialog_custom_view);
            if (view == null)
            {
                view = dialog.findViewById(R.id.edittext_dialog_user_input);
            }

            if (view != null) {
                outState.putParcelable("keydialogviewid", view.onSaveInstanceState());
            }
        }

        // The selected tab is saved by id and read back in setupLists through
        // ButtonsPreference.fromId.
        outState.putInt("keylastpreferenceid", getSelectedHistory().getId());

        // Each of the three lists saves its scroll position under its own key, in the order
        // history, favourites, cloud.
        if (historyListState != null) {
            outState.putParcelable("keylist1instancestate", historyListState);
        } else {
            outState.putParcelable("keylist1instancestate", historyList.getLayoutManager().onSaveInstanceState());
        }

        if (favoritesListState != null) {
            outState.putParcelable("keylist2instancestate", favoritesListState);
        } else {
            outState.putParcelable("keylist2instancestate", favoritesList.getLayoutManager().onSaveInstanceState());
        }

        if (cloudListState != null) {
            outState.putParcelable("keylist3instancestate", cloudListState);
        } else {
            outState.putParcelable("keylist3instancestate", cloudList.getLayoutManager().onSaveInstanceState());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null)
        {
            // Read before super, because super restores the managed dialogs and onCreateDialog
            // passes dialogViewState to them.
            dialogViewState = savedInstanceState.getParcelable("keydialogviewid");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    public final void setupLists(Bundle savedInstanceState, boolean restored) {
        getIntent();

        // Stays null on a fresh start; only a saved bundle carries the last tab id.
        ButtonsPreference historyMode = null;

        if (savedInstanceState != null) {
            historyMode = ButtonsPreference.fromId(savedInstanceState.getInt("keylastpreferenceid"));
        }
        initHistory(historyMode);

        historyList.setAdapter(historyAdapter);
        favoritesList.setAdapter(favoritesAdapter);
        cloudList.setAdapter(cloudAdapter);

        // Each list gets its own LinearLayoutManager, because a layout manager cannot be attached
        // to two RecyclerViews at once.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        historyList.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(this);
        favoritesList.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(this);
        cloudList.setLayoutManager(layoutManager);

        // Only history and favorites page; onLoadMore ignores the cloud tab, so the cloud list
        // gets no scroll listener.
        // Favourites get a listener of their own, so the total history last paged at does not
        // stop favourites of as many rows from paging.
        historyList.setOnScrollListener(scrollListener);
        favoritesList.setOnScrollListener(new EndlessScrollListener(this, 15, 0));

        // Scroll positions can only be restored after the layout managers are in place.
        if (savedInstanceState != null) {
            Parcelable layoutState = savedInstanceState.getParcelable("keylist1instancestate");
            if (layoutState != null) {
                historyList.getLayoutManager().onRestoreInstanceState(layoutState);
            }

            layoutState = savedInstanceState.getParcelable("keylist2instancestate");
            if (layoutState != null) {
                favoritesList.getLayoutManager().onRestoreInstanceState(layoutState);
            }

            layoutState = savedInstanceState.getParcelable("keylist3instancestate");
            if (layoutState != null) {
                cloudList.getLayoutManager().onRestoreInstanceState(layoutState);
            }
        }

        // Shows the flipper child for the restored or default tab and hides an empty list.
        refreshLists();

        // After a rotation the new progress views know nothing of the running tasks, so the cloud
        // tab shows its progress again for any pin, sync or road info task still running.
        if (restored) {
            if (state.targeoApiTask != null && state.targeoApiTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
                    showCurrentProgress();
                }
            }

            if (state.cloudSyncTask != null && state.cloudSyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
                    showCurrentProgress();
                }
            }

            if (state.roadInfoTask != null && state.roadInfoTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
                    showCurrentProgress();
                }
            }

        } else {
            // A fresh start loads the first 15 history rows; favourites are loaded by
            // refreshCurrentTab the first time that tab is shown.
            loadRoutesPage(0, 15, false);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The position is resolved against the selected tab's list through getEntryAt, which
        // returns null during a flipper animation or past the end; the menu then keeps only what
        // super added.
        RecyclerViewEx.AdapterContextMenuInfo info = (RecyclerViewEx.AdapterContextMenuInfo) menuInfo;
        final RouteHistoryEntry entry;
        MenuInflater inflater = getMenuInflater();

        if (getSelectedHistory() == ButtonsPreference.HISTORY) //All
        {
            entry = getEntryAt(info.position);

            if (entry == null) {
                return;
            }

            menu.setHeaderTitle(entry.firstLine());

            // The history menu offers adding or removing a favourite according to the entry's
            // pinned flag, and then adds the shared history items.
            if (entry.isPinned()) {
                menu.add(Menu.NONE, R.id.menu_remove_from_favorites, 0, R.string.s_dlg_my_routes_remove_from_favorites);
            } else {
                menu.add(Menu.NONE, R.id.menu_add_to_favorites, 0, R.string.s_m_s_add_to_favorites);
            }

            inflater.inflate(R.menu.route_history_all_context, menu);
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) //Favorites
        {
            entry = getEntryAt(info.position);

            if (entry == null) {
                return;
            }

            menu.setHeaderTitle(entry.firstLine());
            // The favourites menu has no add item, since every entry shown here is already pinned.
            inflater.inflate(R.menu.route_history_favorites_context, menu);
        } else if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) //Targeo
        {
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean onContextItemSelected(MenuItem item) {
        // The cast assumes RecyclerViewEx supplies AdapterContextMenuInfo for the lists registered
        // in initViews.
        RecyclerViewEx.AdapterContextMenuInfo info = (RecyclerViewEx.AdapterContextMenuInfo) item.getMenuInfo();

        int itemId = item.getItemId();

        if (itemId == R.id.menu_remove_from_favorites) {
            Analytics.tracker.logRemoveFromFavorites();

            // The entry is resolved now and captured final, so the confirmation dialog acts on
            // this entry even if the lists change before the user answers.
            final RouteHistoryEntry entry = getEntryAt(info.position);

            if (entry == null) {
                return false;
            } else {
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int i) {
                        updateFavorite(entry, false);
                    }
                };

                // Only the positive button triggers the update; cancelling leaves the pinned flag
                // as it is.
                new CustomAlertDialogBuilder(this, R.string.s_question, R.string.s_dlg_my_routes_remove_from_favorites_confirm, null, clickListener).show();
            }
        } else if (itemId == R.id.menu_remove_from_disk) {
            Analytics.tracker.logRemoveFromDisk();

            final RouteHistoryEntry entry = getEntryAt(info.position);

            if (entry == null) {
                return false;
            } else {
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int i) {
                        startDeleteFromDisk(entry);
                    }
                };

                new CustomAlertDialogBuilder(this, R.string.s_question, R.string.s_dlg_my_routes_confirm_delete_from_disk, null, clickListener).show();
            }
        } else if (itemId == R.id.menu_change_file_name) {
            Analytics.tracker.logChangeFileName();

            RouteHistoryEntry entry = getEntryAt(info.position);

            if (entry == null) {
                return false;
            } else {
                Bundle dialogArguments = new Bundle();

                // Only the id goes into the bundle, because showDialog may rebuild the dialog
                // later, and createRenameDialog looks the entry up again by this id.
                dialogArguments.putLong("keyrouteid", entry.getID());

                // Removing first makes showDialog call onCreateDialog again instead of reusing a
                // dialog built for another entry.
                removeDialog(0);
                showDialog(0, dialogArguments);
            }
        } else if (itemId == R.id.menu_add_to_favorites) {
            Analytics.tracker.logAddToFavorites();

            RouteHistoryEntry entry = getEntryAt(info.position);

            if (entry == null) {
                return false;
            } else {
                updateFavorite(entry, true);
            }
        } else if (itemId == R.id.menu_share) {
            Analytics.tracker.logShare();

            RouteHistoryEntry entry = getEntryAt(info.position);

            if (entry == null) {
                return false;
            }

            // Subject is the share-subject string, a space and the entry's first line; the body is
            // the file name, a blank line and the sent-from string.
            File file = new File(entry.getFilePath());

            String title = AppResources.getString(R.string.s_dlg_my_routes_share_subject);

            title += " ";
            title += entry.firstLine();

            String body = file.getName() + "\n\n";

            body += AppResources.getString(R.string.s_dlg_my_routes_share_sendfrom);

            Bundle dialogArguments = new Bundle();

            dialogArguments.putString("keysharesubject", title);
            dialogArguments.putString("keysharebody", body);
            dialogArguments.putString("keysharefilepath", entry.getFilePath());

            boolean sendTo;

            try {
                // sendTo is true only when this class can be loaded on the device.
                Class.forName("android.webkit.SafeBrowsingResponse");
                sendTo = true;
            } catch (ClassNotFoundException e) {
                sendTo = false;
            }

            // The custom chooser dialog is used only below Android O and only when sendTo is true;
            // all other cases share through ShareHelper directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && sendTo) {
                removeDialog(4);
                showDialog(4, dialogArguments);
            } else {
                ShareHelper.share(this, "routes", file.getName(), "application/x-atm", title, body);
            }
        }

        // Every choice, handled or not, is also passed to super, and its return value is the
        // result.
        return super.onContextItemSelected(item);
    }

    /**
     * Ids: 0 rename, 1 pin, 2 login, 3 error, 4 share chooser; any other id goes to super.
     */
    @Override
    public Dialog onCreateDialog(int id, Bundle bundle) {
        Dialog result;

        if (id == 0) {
            Analytics.tracker.logRenameDialog();

            result = createRenameDialog(bundle);
        } else if (id == 1) {
            Analytics.tracker.logPinDialog();

            result = RouteHistoryDialogs.createPinDialog(this, bundle, dialogViewState, this);
        } else if (id == 2) {
            Analytics.tracker.logLoginDialog();

            result = RouteHistoryDialogs.createLoginDialog(this, bundle, dialogViewState, this);
        } else if (id == 3) {
            Analytics.tracker.logErrorDialog();

            result = createErrorDialog(bundle);
        } else if (id == 4) {
            Analytics.tracker.logShareDialog();

            String title = bundle.getString("keysharesubject");
            String body = bundle.getString("keysharebody");
            String filePath = bundle.getString("keysharefilepath");
            File file = new File(filePath);
            // The chooser leaves out this app's own package and the Bluetooth package.
            String[] ignore = { BrandConfig.getPackageName(), "com.android.bluetooth" };

            result = ShareHelper.createChooserDialog(this, "routes", file.getName(), "application/x-atm", title, body, ignore);
        } else {
            result = super.onCreateDialog(id);
        }

        // Stored even when null, for example when the rename target is no longer in the history
        // list.
        dialog = result;

        return result;
    }

    /**
     * Searches the loaded history entries for the id in keyrouteid; with no match it returns null
     * and no dialog is shown.
     */
    public final Dialog createRenameDialog(Bundle dialogArguments) {
        long id = dialogArguments.getLong("keyrouteid");

        RouteHistoryEntry entry = null;

        for (RouteHistoryEntry candidate : state.historyEntries) {
            if (candidate.getID() == id) {
                entry = candidate;
                break;
            }
        }

        if (entry == null) {
            return null;
        }

        String filePath = entry.getFilePath();

        // replace removes every ".atm" in the name, not only the suffix: "my.atmroute.atm" becomes
        // "myroute".
        String nameWithoutExtension = new File(entry.getFilePath()).getName().replace(".atm", "");

        return RouteHistoryDialogs.createFileSaveDialog(this, dialogArguments, dialogViewState, nameWithoutExtension, filePath, this);
    }

    public final String getMapCloudUserId() {
        // The cloud sync label serves as the user token; callers treat an empty value as not
        // logged in.
        return GpsStateAwareApplication.getMapCloudSyncLogic().getLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // forceRefresh true makes the cloud tab sync again on every resume when a token is
        // present.
        refreshCurrentTab(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onItemClicked to start LoginActivity; the result code
        // is ignored and the stored token alone decides whether a sync starts.
        if (requestCode == 1001) {
            String userId = getMapCloudUserId();

            if (!TextUtils.isEmpty(userId)) {
                onLoginSubmitted("", "", userId, true);
            }
        }
    }

    @Override
    public void onFileRenamed(long correlationId, int errorCode, String newName) {
        // The task has reported, so rotation no longer needs to re-attach it.
        state.renameTask = null;

        if (errorCode == 0) {
            // Favourites hold separate entry objects with the same id, so the new name is set in
            // both lists; only the first match in each is changed.
            for (int i = 0; i < state.historyEntries.size(); ++i) {
                RouteHistoryEntry entry = state.historyEntries.get(i);

                if (entry.getID() == correlationId) {
                    entry.setFileName(newName);
                    break;
                }
            }

            for (int i = 0; i < state.favoriteEntries.size(); ++i) {
                RouteHistoryEntry entry = state.favoriteEntries.get(i);

                if (entry.getID() == correlationId) {
                    entry.setFileName(newName);
                    break;
                }
            }

            favoritesAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
            refreshLists();
        } else {
            String message = AppResources.getString(R.string.s_dlg_my_routes_change_file_name_err);

            // A failed rename leaves both lists as they were and only shows an error.
            new CustomAlertDialogBuilder(this, R.string.s_error, message, null).show();
        }
    }

    @Override
    public void onEntriesUpdated(EntryUpdateTask task, RouteHistoryEntry[] entries) {
        // The task is removed from state so detachActivity no longer hands it to later instances.
        state.updateTasks.remove(task);

        ArrayList<Integer> indices = new ArrayList<>();

        // Each updated entry replaces the first entry with the same id; an index is kept only for
        // the list of the selected tab, since only that list is on screen.
        for (int i = 0; i < entries.length; ++i) {
            RouteHistoryEntry updatedEntry = entries[i];

            for (int j = 0; j < state.historyEntries.size(); ++j) {
                RouteHistoryEntry entry = state.historyEntries.get(j);

                if (updatedEntry.getID() != entry.getID()) {
                    continue;
                }

                state.historyEntries.set(j, updatedEntry);

                if (getSelectedHistory() == ButtonsPreference.HISTORY) {
                    indices.add(j);
                }

                break;
            }
        }

        for (int i = 0; i < entries.length; ++i) {
            RouteHistoryEntry updatedEntry = entries[i];

            for (int j = 0; j < state.favoriteEntries.size(); ++j) {
                RouteHistoryEntry entry = state.favoriteEntries.get(j);

                if (updatedEntry.getID() != entry.getID()) {
                    continue;
                }

                state.favoriteEntries.set(j, updatedEntry);

                if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
                    indices.add(j);
                }

                break;
            }
        }

        // Only rows inside the visible range are notified. With rows 3 to 9 visible, an update at
        // index 12 is stored but not rebound here.
        if (getSelectedHistory() == ButtonsPreference.HISTORY || getSelectedHistory() == ButtonsPreference.FAVORITE) {
            RecyclerViewEx list = getCurrentList();

            int firstVisibleItem = list.getFirstVisiblePosition();
            int lastVisibleItem = list.getLastVisiblePosition();

            for (int i : indices) {
                if (i < firstVisibleItem || i > lastVisibleItem) {
                    continue;
                }

                list.getAdapter().notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onTargeoLoginResult(String userId, String error) {
        // Hides the progress of whichever tab is selected now.
        hideCurrentProgress();

        if (!TextUtils.isEmpty(error)) {
            // With a dialog on record the error goes into its errorId label; otherwise it is shown
            // on its own. The method returns either way, so the login dialog stays open.
            if (dialog == null) {
                DownloadMessageDialog.showError(this, error);
            } else {
                TextView errorTextField = dialog.findViewById(R.id.errorId);

                errorTextField.setVisibility(View.VISIBLE);
                errorTextField.setText(error);
            }

            return;
        }

        // A successful login closes the login dialog, stores the id and marks the cloud tab
        // loaded, so refreshCurrentTab does not sync again unless forced.
        removeDialog(2);

        saveTargeoUserId(userId);

        state.cloudLoaded = true;
    }

    @Override
    public void onEvent() {
        // The next page starts after the rows already loaded: with 30 history entries this asks
        // for rows 30 to 44. The cloud tab does not page.
        if (getSelectedHistory() == ButtonsPreference.HISTORY) {
            loadRoutesPage(state.historyEntries.size(), 15, false);
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
            loadRoutesPage(state.favoriteEntries.size(), 15, true);
        }
    }

    @Override
    public void onHistoryPageLoaded(List<RouteHistoryEntry> entries, int totalCount, boolean favorites) {
        // Only one list task is tracked, and this callback clears it for either kind of page.
        state.historyLoadTask = null;

        int updateFromIndex = -1;
        int updateToIndex = -1;

        if (favorites) {
            state.favoritesLoaded = true;
            // favoritesLoaded is set only here, so refreshCurrentTab keeps requesting the first
            // favourites page until one arrives.
            state.favoriteCount = totalCount;

            for (int i = 0; i < entries.size(); ++i) {
                RouteHistoryEntry entry = entries.get(i);

                // Existing favourites with an id from the new page are removed before the page is
                // appended, so a favourite already added locally by onEntryPinChanged is not
                // listed twice. History pages are appended without this check.
                for (int j = 0; j < state.favoriteEntries.size(); ) {
                    if (state.favoriteEntries.get(j).getID() == entry.getID()) {
                        state.favoriteEntries.remove(j);
                    } else {
                        ++j;
                    }
                }
            }

            state.favoriteEntries.addAll(entries);
        } else {
            state.historyCount = totalCount;

            state.historyEntries.addAll(entries);
        }

        historyAdapter.notifyDataSetChanged();
        favoritesAdapter.notifyDataSetChanged();
        refreshLists();

        // Entry updates are scheduled for the list that was just loaded, whichever tab is showing.
        List<RouteHistoryEntry> list;
        if (favorites) {
            list = state.favoriteEntries;
        } else {
            list = state.historyEntries;
        }

        ArrayList<Long> updatedIds = new ArrayList<>();

        ButtonsPreference historyMode = getSelectedHistory();

        // Visible entries are requested first, the rest afterwards.
        if (historyMode == ButtonsPreference.HISTORY || getSelectedHistory() == ButtonsPreference.FAVORITE) {
            RecyclerViewEx list2 = getCurrentList();

            updateFromIndex = list2.getFirstVisiblePosition();
            updateToIndex = list2.getLastVisiblePosition();

            // With rows 2 to 5 visible, rows 2, 3, 4 and 5 are requested first and every other row
            // afterwards, so the rows on screen refresh soonest.
            if (updateFromIndex <= updateToIndex) {
                for (int i = updateFromIndex; i <= updateToIndex; ++i) {
                    if (i < 0 || i >= list.size()) {
                        continue;
                    }

                    RouteHistoryEntry entry = list.get(i);

                    if (entry.isUpdateIsRequired()) {
                        updatedIds.add(entry.getID());

                        // The size check is met right after each add, so every id goes out in an
                        // EntryUpdateTask of its own.
                        if (updatedIds.size() >= 1) {
                            requestEntryUpdate(updatedIds);
                            updatedIds = new ArrayList<>();
                        }
                    }
                }
            } else {
                // An empty range is reset to -1 so the loop below skips no index.
                updateFromIndex = updateToIndex = -1;
            }
        }

        if (!updatedIds.isEmpty()) {
            requestEntryUpdate(updatedIds);
        }

        for (int i = 0; i < list.size(); ++i) {
            // Visible rows already requested above are skipped; on the cloud tab the range stays
            // at -1 and every row is checked here.
            if (i >= updateFromIndex && i <= updateToIndex) {
                continue;
            }

            RouteHistoryEntry entry = list.get(i);

            if (entry.isUpdateIsRequired()) {
                updatedIds.add(entry.getID());

                if (updatedIds.size() >= 1) {
                    requestEntryUpdate(updatedIds);
                    updatedIds = new ArrayList<>();
                }
            }
        }

        if (!updatedIds.isEmpty()) {
            requestEntryUpdate(updatedIds);
        }
    }

    @Override
    public void onCloudItemsLoaded(List<CloudServiceListItem> response) {
        hideCurrentProgress();

        // A null response counts as no data, and the cloud tab is rebuilt with only its default
        // rows.
        boolean defaultSet = true;

        if (response != null) {
            defaultSet = false;
        }

        // populateCloudItems clears cloudItems before adding the two fixed rows, so the routes of
        // any earlier load are gone from this point.
        populateCloudItems(defaultSet);

        if (defaultSet) {
            return;
        }

        // An empty but non-null response leaves the refresh variant of the rows and shows a
        // no-results message.
        if (response.isEmpty()) {
            String message = AppResources.getString(R.string.list_item_no_results);

            DownloadMessageDialog.showMessage(this, message, false);
        } else {
            for (Iterator<CloudServiceListItem> iter = state.cloudItems.iterator(); iter.hasNext(); ) {
                CloudServiceListItem item = iter.next();

                if (item.getType() == RoutesHistoryType.ROUTE_FROM_TARGEO) {
                    iter.remove();
                }
            }

            // The received routes follow the two fixed rows.
            state.cloudItems.addAll(response);

            cloudAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTargeoRouteLoaded(String targeoUrl, String targeoId, String errorMessage, boolean canceled, LoadRoadInfoRouteResult result) {
        // Cancel, an error message and a null result each end with the progress hidden and the
        // screen left open.
        if (canceled) {
            Toast.makeText(this, AppResources.getString(R.string.s_dlg_my_routes_cancelled), Toast.LENGTH_LONG).show();

            hideCurrentProgress();
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

                hideCurrentProgress();
            } else {
                if (result == null) {
                    hideCurrentProgress();

                    return;
                }

                Toast.makeText(this, AppResources.getString(R.string.s_dlg_my_routes_targeo_retrieval_ok), Toast.LENGTH_LONG).show();

                Intent data = new Intent();

                // On success the loaded route is returned to the caller with keyistargeoroute set
                // to true, and the screen closes.
                data.putExtra("keyloadresult", result);
                data.putExtra("keyistargeoroute", true);

                setResult(RESULT_OK, data);

                finishWithResult(true);
            }
        }
    }

    public final void finishWithResult(boolean refresh) {
        if (refresh) {
            // The refresh event is posted before finish, so subscribers hear of it while this
            // screen is closing.
            EventBus2.getInstance().post(new ListRefreshEvent(true));
        }

        finish();
    }

    @Override
    public void onEntryDeleted(long correlationId, int errorCode) {
        // Removes the first entry with the id from each list; each count drops by one and is held
        // at zero or above.
        state.deleteTask = null;

        if (errorCode == 0) {
            for (int i = 0; i < state.historyEntries.size(); ) {
                if (state.historyEntries.get(i).getID() == correlationId) {
                    state.historyEntries.remove(i);
                    if (--state.historyCount < 0) {
                        state.historyCount = 0;
                    }

                    break;
                } else {
                    ++i;
                }
            }

            for (int i = 0; i < state.favoriteEntries.size(); ) {
                if (state.favoriteEntries.get(i).getID() == correlationId) {
                    state.favoriteEntries.remove(i);
                    if (--state.favoriteCount < 0) {
                        state.favoriteCount = 0;
                    }

                    break;
                } else {
                    ++i;
                }
            }

            favoritesAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
            refreshLists();
        } else {
            String message = AppResources.getString(R.string.s_dlg_my_routes_delete_from_disk_err);

            new CustomAlertDialogBuilder(this, R.string.s_error, message, null).show();
        }
    }

    @Override
    public void onPinEntered(String targeoUrl, String targeoId) {
        // THREAD_POOL_EXECUTOR lets this task run in parallel with the other AsyncTasks instead of
        // queueing on the serial default executor.
        TargeoApiTask task = new TargeoApiTask(this, targeoUrl, targeoId);

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Stored so onBackPressed can cancel it and a rotation can re-attach it.
        state.targeoApiTask = task;
    }

    @Override
    public void onLoginSubmitted(String email, String password, String token, boolean cloudSync) {
        // Token-based calls pass empty email and password; cloudSync is false only for the forced
        // refreshes of refreshCurrentTab.
        CloudSyncTask task = new CloudSyncTask(this, email, password, token, cloudSync);

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        state.cloudSyncTask = task;
    }

    @Override
    public void onFileChosen(Bundle dialogArguments, String name) {
        // The route id is the one put into the rename dialog's bundle by onContextItemSelected.
        long correlationId = dialogArguments.getLong("keyrouteid");

        ActivityState state = this.state;

        RenameTask task = new RenameTask(this);

        task.start(new RenameRequest(correlationId, name));

        state.renameTask = task;
    }

    @Override
    public void onRoadInfoLoaded(LoadRoadInfoRouteResult result, String filePath) {
        // Both detail and list task references are cleared whenever a road info result arrives.
        state.historyLoadTask = null;
        state.detailsTask = null;

        // A null result and a result flagged as an error both show a dialog: error code 1 and
        // error code 2 each pick their own message, and any other failure names the file path.
        if (result == null || result.getWasError()) {
            if (result != null && result.getError() == 1) {
                CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, R.string.s_error, getString(R.string.a_targeo_err_processing_request), null);

                dialog.show();
            } else if (result != null && result.getError() == 2) {
                CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, R.string.s_error, getString(R.string.s_dlg_my_routes_not_on_map_err), null);

                dialog.show();
            } else {
                CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, R.string.s_error, getString(R.string.s_road_points_fileload_failed, filePath), null);

                dialog.show();
            }
        } else {
            Intent data = new Intent();

            // The loaded route goes back to the caller as the activity result, followed by a list
            // refresh event.
            data.putExtra("keyloadresult", result);

            setResult(RESULT_OK, data);

            finishWithResult(true);
        }
    }

    @Override
    public void onEntryPinChanged(long correlationId, boolean pinned) {
        state.favoriteTask = null;

        RouteHistoryEntry entry = null;

        // The pinned flag is set on the first history entry with the id; entry stays null when
        // that route is not among the loaded history pages.
        for (int i = 0; i < state.historyEntries.size(); ++i) {
            RouteHistoryEntry candidate = state.historyEntries.get(i);

            if (candidate.getID() == correlationId) {
                candidate.setPinned(pinned);

                entry = candidate;

                break;
            }
        }

        // Unpinning removes the first favourite with the id and lowers the count, held at zero or
        // above.
        if (!pinned) {
            for (int i = 0; i < state.favoriteEntries.size(); ++i) {
                RouteHistoryEntry candidate = state.favoriteEntries.get(i);

                if (candidate.getID() == correlationId) {
                    state.favoriteEntries.remove(i);
                    if (--state.favoriteCount < 0) {
                        state.favoriteCount = 0;
                    }

                    break;
                }
            }
        } else {
            // Pinning adds a new copy rather than the history object, so the two lists do not
            // share entries.
            RouteHistoryEntry copy = new RouteHistoryEntry(entry);

            state.favoriteEntries.add(copy);
            ++state.favoriteCount;

            // Favourites are kept in ascending timestamp order, oldest first; comparing with
            // explicit -1, 1 and 0 avoids overflow when subtracting long timestamps.
            Collections.sort(state.favoriteEntries, new Comparator<RouteHistoryEntry>() {
                public int compare(RouteHistoryEntry l, RouteHistoryEntry r) {
                    if (l.getTimestamp() < r.getTimestamp()) {
                        return -1;
                    }

                    if (l.getTimestamp() > r.getTimestamp()) {
                        return 1;
                    }

                    return 0;
                }
            });
        }

        // The lists are refreshed first and the adapters notified afterwards, so both tabs rebind
        // after the change.
        refreshLists();

        favoritesAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
    }

    public final void populateCloudItems(boolean defaultSet) {
        // Always leaves exactly two rows: the PIN row of type TARGEO, then the routes row.
        state.cloudItems.clear();

        CloudServiceListItem header = new CloudServiceListItem(AppBase.getStringByResId(R.string.my_routes_map_cloud_pin), AppBase.getStringByResId(R.string.my_routes_map_cloud_pin_desc), RoutesHistoryType.TARGEO);

        state.cloudItems.add(header);

        // With defaultSet true the routes row is TARGEO_SERVICE with the plain description, which
        // starts a login or sync when clicked; otherwise it is TARGEO_SERVICE_REFRESH with the
        // refresh description.
        String subtitle = AppResources.getString(defaultSet ? R.string.my_routes_map_cloud_desc : R.string.my_routes_map_cloud_refresh_desc);
        RoutesHistoryType type = defaultSet ? RoutesHistoryType.TARGEO_SERVICE : RoutesHistoryType.TARGEO_SERVICE_REFRESH;

        CloudServiceListItem routes = new CloudServiceListItem(AppResources.getString(R.string.my_routes_map_cloud), subtitle, type);

        state.cloudItems.add(routes);
    }

    public final void refreshLists() {
        // A plain refresh switches the flipper to the selected tab but does not force a cloud
        // sync.
        refreshCurrentTab(false, false);
    }

    public final void refreshCurrentTab(boolean dontSetDisplayedChild, boolean forceRefresh)
    {
        // Swipes pass true because the flipper has already moved; button selections pass false so
        // the child is set here.
        if (!dontSetDisplayedChild) {
            if (getSelectedHistory() == ButtonsPreference.HISTORY) {
                if (flipper.getDisplayedChild() != 0) {
                    flipper.setDisplayedChild(0);
                }
            } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
                if (flipper.getDisplayedChild() != 1) {
                    flipper.setDisplayedChild(1);
                }
            } else if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
                // The cloud tab syncs only when it was not already showing or when forced, and
                // then only if it has never loaded or is forced. Example: onResume on the cloud
                // tab calls onLoginSubmitted with cloudSync false because forceRefresh is true.
                if (flipper.getDisplayedChild() != 2 || forceRefresh) {
                    flipper.setDisplayedChild(2);

                    if ((!state.cloudLoaded) || forceRefresh) {
                        String token = getMapCloudUserId();

                        if (!TextUtils.isEmpty(token)) {
                            //Map Cloud Sync
                            onLoginSubmitted("", "", token, !forceRefresh);
                        }
                    }
                }
            }
        }

        // The current tab's saved scroll state is dropped, so onSaveInstanceState takes its live
        // layout manager state from now on.
        if (getSelectedHistory() == ButtonsPreference.HISTORY) {
            historyListState = null;
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
            favoritesListState = null;
        } else if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
            cloudListState = null;
        }

        // An empty list is hidden, which leaves room for the empty view of its container.
        if (getCurrentList().getAdapter().getItemCount() == 0) {
            getCurrentList().setVisibility(View.GONE);
        } else {
            getCurrentList().setVisibility(View.VISIBLE);
        }

        // Favourites are loaded lazily, on each call until the first favourites page has arrived.
        if (getSelectedHistory() == ButtonsPreference.FAVORITE && !state.favoritesLoaded) {
            loadRoutesPage(0, 15, true);
        }
    }

    public final void loadRoutesPage(int firstItemIndex, int itemCount, boolean favorites) {
        ActivityState state = this.state;

        // The second argument is true only for a first page.
        RouteListTask task = new RouteListTask(this, firstItemIndex == 0);

        task.start(new RouteListRequest(firstItemIndex, itemCount, favorites));

        // Only the newest list task is kept; an earlier one still running is no longer re-attached
        // on rotation.
        state.historyLoadTask = task;
    }

    public final void requestEntryUpdate(List<Long> ids) {
        EntryUpdateTask task = new EntryUpdateTask(this, ids);

        // Update tasks run several at a time, so they are tracked in a list, and onEntriesUpdated
        // removes each one when it reports.
        state.updateTasks.add(task);

        task.start();
    }

    public final RouteHistoryEntry getEntryAt(int index) {
        Animation activeAnimation = flipper.getAnimation();

        // No entry is returned while a flipper animation has started, so a tap or long press
        // mid-swipe does not reach the wrong tab's list.
        if (activeAnimation != null && flipper.getAnimation().hasStarted()) {
            return null;
        }

        if (getSelectedHistory() == ButtonsPreference.HISTORY) {
            // Only the upper bound is checked, so callers must pass a position of zero or more.
            // The cloud tab always gets null.
            if (index >= state.historyEntries.size()) {
                return null;
            }

            return state.historyEntries.get(index);
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
            if (index >= state.favoriteEntries.size()) {
                return null;
            }

            return state.favoriteEntries.get(index);
        }

        return null;
    }

    @Override
    public void onItemClicked(RecyclerView parent, View view, int position, long id) {
        Analytics.tracker.logItemClick();

        Animation activeAnimation = flipper.getAnimation();

        if (activeAnimation != null && flipper.getAnimation().hasStarted()) {
            return;
        }

        if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
            // Cloud rows are dispatched by type; positions outside the list are ignored.
            if (position < 0 || position >= state.cloudItems.size()) {
                return;
            }

            CloudServiceListItem item = state.cloudItems.get(position);

            if (item.getType() == RoutesHistoryType.ROUTE_FROM_TARGEO) {
                // A cloud route row loads its route with the stored token, and the result reaches
                // onTargeoRouteLoaded.
                String url = item.getTargeoRouteId();
                String token = getMapCloudUserId();
                String id2 = item.firstLine();

                RoadInfoTask task = new RoadInfoTask(this, token, url, id2);

                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                state.roadInfoTask = task;

                return;
            }

            if (item.getType() == RoutesHistoryType.TARGEO_SERVICE_LOGOUT) {
                // Logging out clears the stored user id before the logout task starts.
                clearTargeoUserId();

                LogoutTask task = new LogoutTask(this);

                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                state.logoutTask = task;
            } else  if (item.getType() == RoutesHistoryType.TARGEO_SERVICE_REFRESH)
            {
                refreshCurrentTab(false, true);
            } else if (item.getType() == RoutesHistoryType.TARGEO || item.getType() == RoutesHistoryType.TARGEO_SERVICE) {
                // Both the PIN row and the sign-in row stop at an error dialog when the licence
                // checker reports the server unreachable.
                if (LicenceChecker.getInstance().getState().isServerUnreachable()) {
                    CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, R.string.s_error, getString(R.string.s_mapregister_dlg_err_server_unreachable), null);

                    dialog.show();

                    return;
                }

                if (item.getType() == RoutesHistoryType.TARGEO) {
                    Bundle dialogArguments = new Bundle();

                    removeDialog(1);
                    showDialog(1, dialogArguments);
                } else {
                    Bundle dialogArguments = new Bundle();
                    String token = getMapCloudUserId();

                    // With no token the login screen opens with request code 1001, and
                    // onActivityResult starts the sync on return.
                    if (TextUtils.isEmpty(token)) {
                        dialogArguments = new Bundle();

                        dialogArguments.putBoolean("intent_was_run_from_routes_history", true);

                        ActivityLauncher.startForResult(this, LoginActivity.class, 1001, dialogArguments);

                        return;
                    }

                    onLoginSubmitted("", "", token, true);
                }
            }
        } else {
            // History and favourites rows load the route behind the tapped entry.
            loadEntryAt(position);
        }
    }

    @Override
    public boolean onItemLongClickConsumed(RecyclerView parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onItemLongClickNotified(RecyclerView parent, View view, int position, long id) {

    }

    public void onPageChanged(int currentPage) {

    }

    public final void loadEntryAt(int position) {
        RouteHistoryEntry entry = getEntryAt(position);

        if (entry == null) {
            return;
        }

        // Requests details for the entry's file with an empty second argument and true as the last
        // one; the task is kept in state so a rotation can re-attach it.
        DetailsRequest request = new DetailsRequest(entry.getFilePath(), "", entry.getID(), true);

        ActivityState state = this.state;

        DetailsTask task = new DetailsTask(this);

        task.start(request);

        state.detailsTask = task;
    }

    public final Dialog createErrorDialog(Bundle dialogArguments) {
        // The bundle must carry a string resource id under keyerrorresid.
        String error = AppResources.getString(dialogArguments.getInt("keyerrorresid"));

        return new CustomAlertDialogBuilder(this, R.string.s_error, error, null).create();
    }

    /**
     * Returns null for any preference other than the three tabs; the callers here dereference the
     * result without a check.
     */
    public final LinearLayout getCurrentProgress() {
        if (getSelectedHistory() == ButtonsPreference.HISTORY) {
            return historyProgress;
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
            return favoritesProgress;
        } else if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
            return cloudProgress;
        }

        return null;
    }

    /**
     * Returns the list of the selected tab, or null for any other preference, which the callers
     * here do not check.
     */
    public final RecyclerViewEx getCurrentList() {
        if (getSelectedHistory() == ButtonsPreference.HISTORY) {
            return historyList;
        } else if (getSelectedHistory() == ButtonsPreference.FAVORITE) {
            return favoritesList;
        } else if (getSelectedHistory() == ButtonsPreference.CLOUD_SERVICES) {
            return cloudList;
        }

        return null;
    }

    @Override
    public void showCurrentProgress() {
        // Acts on the progress view of whichever tab is selected at call time.
        getCurrentProgress().setVisibility(View.VISIBLE);
    }

    public void hideCurrentProgress() {
        getCurrentProgress().setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        getCurrentProgress().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        getCurrentProgress().setVisibility(View.GONE);
    }

    @Override
    public void selectAllHistory(View v) {
        // Tab buttons do nothing while the current tab's progress bar is visible.
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }

        Analytics.tracker.logSelectAllHistory();

        super.selectAllHistory(v);

        // Clearing the animations makes the following setDisplayedChild switch at once, and
        // getEntryAt then sees no running animation.
        clearFlipperAnimations();
        refreshLists();
    }

    @Override
    public void selectTargeo(View v) {
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }

        Analytics.tracker.logSelectTargeo();

        super.selectTargeo(v);

        clearFlipperAnimations();
        refreshLists();
    }

    @Override
    public void selectFavorites(View v) {
        if (getCurrentProgress().getVisibility() == View.VISIBLE) {
            return;
        }

        Analytics.tracker.logSelectFavorites();

        super.selectFavorites(v);

        clearFlipperAnimations();
        refreshLists();
    }

    public final void updateFavorite(RouteHistoryEntry entry, boolean favorite) {
        // The pinned flag changes at once, before the task reports; onEntryPinChanged then updates
        // the favourites list.
        entry.setPinned(favorite);

        FavoriteUpdateRequest request = new FavoriteUpdateRequest(entry.getID(), favorite);

        ActivityState state = this.state;

        FavoriteUpdateTask task = new FavoriteUpdateTask(this);

        task.start(request);

        state.favoriteTask = task;
    }

    public final void saveTargeoUserId(String userId) {
        // An empty id removes the stored key instead of saving an empty value.
        if (TextUtils.isEmpty(userId)) {
            PreferenceStore2.removeValue("targeUniqueUserId");
            return;
        }

        PreferenceStore2.putValue("targeUniqueUserId", userId);
    }

    public final void clearTargeoUserId() {
        PreferenceStore2.removeValue("targeUniqueUserId");
    }

    public final void initViews(boolean restored) {
        // A restored state keeps its cloud rows; only a fresh state gets the default set.
        if (ActivityNameBuilder.isCloudEnabled() && !restored) {
            populateCloudItems(true);
        }

        if (ActivityNameBuilder.isTargeoDisabled() || ActivityNameBuilder.isTargeoHidden()) {
            findViewById(R.id.routes_targeo).setVisibility(View.GONE);
        }

        // The adapters wrap the state's own lists, which is why every callback edits those lists
        // in place and then notifies.
        historyAdapter = new FilterableListAdapter<>(state.historyEntries);
        favoritesAdapter = new FilterableListAdapter<>(state.favoriteEntries);
        cloudAdapter = new FilterableListAdapter<>(state.cloudItems);

        // The three list containers use the same child ids, so each lookup is scoped to its
        // container.
        View list1View = findViewById(R.id.listview1);

        historyList = list1View.findViewById(android.R.id.list);
        historyProgress = list1View.findViewById(R.id.progressBar);
        TextView historyEmptyView = list1View.findViewById(android.R.id.empty);

        View list2View = findViewById(R.id.listview2);

        favoritesList = list2View.findViewById(android.R.id.list);
        favoritesProgress = list2View.findViewById(R.id.progressBar);
        TextView favoritesEmptyView = list2View.findViewById(android.R.id.empty);

        View list3View = findViewById(R.id.listview3);

        cloudList = list3View.findViewById(android.R.id.list);
        cloudProgress = list3View.findViewById(R.id.progressBar);
        TextView cloudEmptyView = list3View.findViewById(android.R.id.empty);

        ViewSwiper swiper = findViewById(R.id.swiper);

        // This activity receives the swipe animation callbacks, which drive handleTabSelected.
        swiper.setAnimationListener(this);

        flipper = swiper.getFlipper();

        registerForContextMenu(historyList);

        registerForContextMenu(favoritesList);

        registerForContextMenu(cloudList);

        historyAdapter.setClickListener(this);
        favoritesAdapter.setClickListener(this);
        cloudAdapter.setClickListener(this);
    }

    public final void clearFlipperAnimations() {
        // Each animation is cancelled before it is removed from the flipper.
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
    public String getSecondaryText() {
        return "Route History List";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public final void startDeleteFromDisk(RouteHistoryEntry entry) {
        ActivityState state = this.state;

        EntryDeleteTask task = new EntryDeleteTask(this);

        task.start(new DeleteRequest(entry.getID()));

        state.deleteTask = task;
    }

    public final void handleTabSelected(boolean swiped) {
        // Child 0 is history, 1 favourites and 2 the cloud tab, the same mapping refreshCurrentTab
        // uses.
        int selectedTab = flipper.getDisplayedChild();

        switch (selectedTab) {
            case 0:
                Analytics.tracker.logSwipeToHistory();

                // Calls the super selection methods directly, which skips this class's overrides
                // with their progress check, animation clearing and refreshLists;
                // refreshCurrentTab then runs without moving the flipper again.
                super.selectAllHistory(null);
                refreshCurrentTab(true, false);
                break;
            case 1:
                Analytics.tracker.logSwipeToFavorites();

                super.selectFavorites(null);
                refreshCurrentTab(true, false);
                break;
            case 2:
                Analytics.tracker.logSwipeToTargeo();

                super.selectTargeo(null);
                refreshCurrentTab(true, false);
                break;
        }
    }

    /**
     * Holds everything that must outlive one activity instance: the loaded lists, counts, load
     * flags and every running task.
     */
    public static class ActivityState {
        public TargeoApiTask targeoApiTask;
        public CloudSyncTask cloudSyncTask;
        public RouteListTask historyLoadTask;
        public EntryDeleteTask deleteTask;
        public RenameTask renameTask;
        public DetailsTask detailsTask;
        public RoadInfoTask roadInfoTask;
        public FavoriteUpdateTask favoriteTask;
        public LogoutTask logoutTask;
        /**
         * History and favourites hold separate entry objects, so a change to one route has to be
         * made in both lists.
         */
        public List<RouteHistoryEntry> historyEntries        = new ArrayList<>();
        public ArrayList<RouteHistoryEntry> favoriteEntries       = new ArrayList<>();
        public ArrayList<CloudServiceListItem> cloudItems            = new ArrayList<>();
        /**
         * Totals reported by the last page load, then adjusted by deletes and pin changes and held
         * at zero or above.
         */
        public int favoriteCount;
        public boolean favoritesLoaded;
        public int historyCount;
        public boolean cloudLoaded;
        /**
         * Finished update tasks are removed only in onEntriesUpdated; detachActivity leaves them
         * in the list.
         */
        public LinkedList<EntryUpdateTask> updateTasks;

        public ActivityState() {
            favoriteCount = 0;
            favoritesLoaded = false;

            historyCount = 0;
            cloudLoaded = false;

            updateTasks = new LinkedList<>();
        }

        public void release() {
            // Passing null cuts unfinished tasks off from the activity being destroyed.
            detachActivity(null);
        }

        public void attachActivity(RouteHistoryListActivity screen) {
            // Attaching goes through the same routine as detaching, with the new activity in place
            // of null.
            detachActivity(screen);
        }

        // Hands unfinished tasks the given activity (null detaches them) and drops finished ones.
        public final void detachActivity(RouteHistoryListActivity screen) {
            // AsyncTask-based tasks are tested by status and the other tasks by isDone; finished
            // ones are set to null so they are neither re-attached nor cancelled later.
            if (roadInfoTask != null && roadInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                roadInfoTask.detach(screen);
            } else {
                roadInfoTask = null;
            }

            if (logoutTask != null && logoutTask.getStatus() != AsyncTask.Status.FINISHED) {
                logoutTask.setActivity(screen);
            } else {
                logoutTask = null;
            }

            if (cloudSyncTask != null && cloudSyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                cloudSyncTask.detach(screen);
            } else {
                cloudSyncTask = null;
            }

            if (targeoApiTask != null && targeoApiTask.getStatus() != AsyncTask.Status.FINISHED) {
                targeoApiTask.detach(screen);
            } else {
                targeoApiTask = null;
            }

            if (historyLoadTask != null && !historyLoadTask.isDone()) {
                historyLoadTask.detach(screen);
            } else {
                historyLoadTask = null;
            }

            if (favoriteTask != null && !favoriteTask.isDone()) {
                favoriteTask.detach(screen);
            } else {
                favoriteTask = null;
            }

            if (detailsTask != null && !detailsTask.isDone()) {
                detailsTask.detach(screen);
            } else {
                detailsTask = null;
            }

            if (renameTask != null && !renameTask.isDone()) {
                renameTask.detach(screen);
            } else {
                renameTask = null;
            }

            if (deleteTask != null && !deleteTask.isDone()) {
                deleteTask.detach(screen);
            } else {
                deleteTask = null;
            }

            // Update tasks are handed the activity one by one, and finished ones stay in the list.
            for (EntryUpdateTask task : updateTasks) {
                if (!task.isDone()) {
                    task.detach(screen);
                }
            }
        }
    }
}
