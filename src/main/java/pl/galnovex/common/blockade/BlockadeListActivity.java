/*
 * Lists the blockades loaded in the background, filters them by typed text, and lets the user edit
 * or remove one through the context menu. allInfos holds every loaded blockade, and visibleInfos,
 * which backs the adapter, holds the subset matching the filter. Both hold the same objects, so a
 * flag set through one list is seen in the other. Results from the menu change the item at the
 * returned visible index. On destroy, only removed or changed blockades are kept and posted as a
 * BlockadesChangedEvent, while the debouncer drives analytics search events from filter changes.
 */
package pl.galnovex.common.blockade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActionBarHelper;
import unnamed.BlockadeListView;
import unnamed.BlockadeUpdateTask;
import unnamed.BlockadesChangedEvent;
import unnamed.Debouncer;
import unnamed.DialogLauncher;
import unnamed.EventBus2;
import unnamed.FilterableListAdapter;
import unnamed.HtmlUtils;
import unnamed.LogUtils2;
import unnamed.MessageCallback;
import unnamed.ObserverCallback;
import unnamed.AssertUtils;
import unnamed.AnalyticsSearchModel;
import unnamed.SearchTextWatcher;
import unnamed.SingletonHolder;

public class BlockadeListActivity extends RecyclerViewActivity implements BlockadeListView, MessageCallback {

    public static final String TAG = LogUtils2.tagFor(BlockadeListActivity.class);
    /**
     * Built with 2000 ms. Each filter change in onMessage resets it, and its events trigger
     * sendSearchEvent.
     */
    public final Debouncer debouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2));
    public SearchTextWatcher searchController;
    public LinearLayout progressContainer;
    public EditText filterInput;
    public ProgressBar progressBar;
    public List<BlockadeInfo> visibleInfos;
    public FilterableListAdapter<BlockadeInfo> adapter;
    public List<BlockadeInfo> allInfos;

    private void bindViews() {
        filterInput = (EditText) findViewById(R.id.filter_input);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressContainer = findViewById(R.id.progressBar);
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Blockade List";
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);

        setContentView(R.layout.blockade_list);

        final ActionBarHelper actionBar = super.getDisplayState();
        if (actionBar != null) {
            actionBar.setTitle(R.string.s_m_segment_blocks);
        }

        bindViews();

        // The adapter is given visibleInfos itself, so that list is only changed in place, and
        // refreshData follows each change.
        visibleInfos = new LinkedList<>();
        allInfos = new ArrayList<>();
        adapter = new FilterableListAdapter<>(visibleInfos);
        getRecyclerView().setAdapter(adapter);

        // Loading only starts on a fresh creation, not when saved state is being restored.
        if (savedInstanceState == null) {
            loadBlockades();
        }

        setupSearchView();

        debouncer.events().subscribe(new ObserverCallback<SingletonHolder>() {
            @Override
            public void onNext(SingletonHolder event) {
                sendSearchEvent();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // allInfos is trimmed in place. When nothing was removed or changed, an empty array is
        // still posted.
        if (null != this.allInfos) {
            // only removed or changed blockades are passed on
            for (Iterator<BlockadeInfo> iter = this.allInfos.iterator(); iter.hasNext(); ) {
                BlockadeInfo info = iter.next();
                if (info.isRemoved() || info.isChanged()) {
                    continue;
                }
                iter.remove();
            }
            BlockadeInfo[] resultArray = this.allInfos.toArray(new BlockadeInfo[this.allInfos.size()]);

            BlockadesChangedEvent message = new BlockadesChangedEvent(resultArray);
            EventBus2.getDefault().post(message);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty menu result has null data and changes nothing.
        if (BlockadeConst.REQUEST_CODE != requestCode || null == data) {
            return;
        }

        // The index is the item's position in visibleInfos at the time it was clicked.
        final int index = data.getIntExtra(BlockadeConst.BLOCKADE_INDEX, -1);
        AssertUtils.assertFailed(index >= 0);
        AssertUtils.assertFailed(((index < visibleInfos.size())));

        final boolean doRemove = data.getBooleanExtra(BlockadeConst.BLOCKADE_REMOVE, false);
        if (index >= visibleInfos.size()) {
            LogUtils2.logErrorMessage(TAG, "too high index [" + index + "] for list size " + visibleInfos.size());
            return;
        }
        // A removed item is flagged and dropped from the visible list but kept in allInfos, so
        // onDestroy reports it and the filter skips it.
        if (doRemove) {
            visibleInfos.get(index).setRemove();
            visibleInfos.remove(index);
            adapter.refreshData();
            return;
        }

        // The editor returns the bounds in seconds; the list is redrawn only if the blockade
        // reports a change.
        final long startDate = data.getLongExtra(BlockadeConst.BLOCKADE_START, 0);
        final long endDate = data.getLongExtra(BlockadeConst.BLOCKADE_END, 0);

        AssertUtils.assertFailed(index >= 0);
        AssertUtils.assertFailed(index < (visibleInfos.size()));
        visibleInfos.get(index).setStart(startDate);
        visibleInfos.get(index).setEnd(endDate);

        if (visibleInfos.get(index).isChanged()) {
            adapter.refreshData();
        }
    }

    @Override
    public void onItemClicked(RecyclerView l, View v, int position, long id) {

        DialogLauncher.INSTANCE.onBlockadeListItemClick();

        hideKeyboard();

        if (position >= visibleInfos.size()) {
            return;
        }

        BlockadeInfo info = visibleInfos.get(position);

        // Carries the bounds, coordinates, anti flag and position that the menu and editor read
        // back, plus the name of the menu strategy.
        Intent intent = new Intent(this, BlockadeContextMenuDialog.class);
        intent.putExtra(BlockadeConst.BLOCKADE_START, info.getStart());
        intent.putExtra(BlockadeConst.BLOCKADE_END, info.getEnd());
        intent.putExtra(BlockadeConst.BLOCKADE_LATITUDE, info.getLatitude());
        intent.putExtra(BlockadeConst.BLOCKADE_LONGITUDE, info.getLongitude());
        intent.putExtra(BlockadeConst.BLOCKADE_INDEX, position);
        intent.putExtra(BlockadeConst.BLOCKADE_ANTI, info.isAntiblockade());
        intent.putExtra("CONTEXT_MENU_STRATEGY", ContextMenuFactory.MAP_DEFAULT.toString());
        startActivityForResult(intent, BlockadeConst.REQUEST_CODE);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void showProgress() {
        // progressContainer is shown during loading, while progressBar is only shown during
        // filtering.
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Reports the current filter text with the first visible blockade's country and city, or the
     * string "null" for both when nothing is visible.
     */
    public final void sendSearchEvent() {
        AppBase.getAppComponent().getAnalytics().search(AnalyticsSearchModel.Companion.create(
            searchController.getText(),
            "SEARCH_BLOCKADE",
            !visibleInfos.isEmpty() ? visibleInfos.get(0).getCountry() : "null",
            !visibleInfos.isEmpty() ? visibleInfos.get(0).getCity() : "null"));
    }

    @Override
    public void onBlockadesLoaded(BlockadeInfo[] blockades) {
        // Replaces both lists with the loaded array; setOrigins runs on each blockade before it is
        // shown.
        visibleInfos.clear();
        allInfos.clear();

        for (final BlockadeInfo blockade : blockades) {
            blockade.setOrigins();
            visibleInfos.add(blockade);
            allInfos.add(blockade);
        }

        adapter.refreshData();
    }

    @Override
    public void onMessage(SearchTextWatcher watcher, String name) {
        debouncer.reset();
        progressBar.setVisibility(View.VISIBLE);
        // The query is lowercased, stripped of HTML and trimmed. An empty query matches every
        // blockade that is not removed, since any string contains the empty string.
        String value = HtmlUtils.stripHtml(name.toLowerCase()).trim();
        visibleInfos.clear();
            for (final BlockadeInfo blockade : allInfos) {
                if (blockade.isRemoved()) {
                    continue;
                }

                // A blockade that matches on its first line is added once, and its second line is
                // not checked.
                final String first = HtmlUtils.stripHtml(blockade.firstLine().toLowerCase().trim());
                if (first.contains(value)) {
                    visibleInfos.add(blockade);
                    continue;
                }

                final String second = HtmlUtils.stripHtml(blockade.secondLine().toLowerCase().trim());
                if (second.contains(value)) {
                    visibleInfos.add(blockade);
                }
            }
        progressBar.setVisibility(View.GONE);
        adapter.refreshData();
    }

    public final void hideKeyboard() {
        final Window window = getWindow();
        // There is nothing to hide without a window or a focused view.
        if (null == window) {
            return;
        }

        View focus = window.getCurrentFocus();
        if (null == focus) {
            return;
        }

        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public final void setupFilterInput() {
        filterInput.setOnEditorActionListener((textView, actionId, keyEvent) ->
            onFilterEditorAction(textView, actionId, keyEvent));
    }

    public final boolean onFilterEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed, by closing the keyboard; other actions go to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }

        return false;
    }

    public final void setupSearchView() {
        // The watcher is given this activity, which implements MessageCallback; the filtering
        // happens in onMessage.
        searchController = new SearchTextWatcher(this, filterInput, progressBar);
        searchController.setHintResource(R.string.s_name);
        searchController.addImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI
            | EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION);
        searchController.addInputType(InputType.TYPE_CLASS_TEXT);
        setupFilterInput();
    }

    public final void loadBlockades() {
        // The weak reference lets the activity be collected while the task runs. If the activity
        // is gone, the loaded data is dropped and the progress indicator is left as it was.
        final WeakReference<BlockadeListView> self = new WeakReference<BlockadeListView>(this);

        showProgress();

        EventBus2.getDefault().execute(new BlockadeUpdateTask(), (task) -> {
            final BlockadeInfo[] data = task.getBlockades();

            // Any exception raised while delivering the results is caught and ignored.
            try {
                BlockadeListView dialog = self.get();
                if (dialog != null) {
                    dialog.onBlockadesLoaded(data);
                    dialog.hideProgress();
                }
            } catch (Exception e) {
            }
        });

    }
}
