/*
 * Shows a pageable list of traffic events, filtered by a TrafficFilterState, and sends a chosen
 * event to the map. Starting the screen runs an event count task. It also binds the traffic
 * service when live drive sending is on. Load tasks call back into onEventsLoaded, which merges
 * pages into the events list the adapter shows. The scroll listener asks for further pages through
 * onEvent. The filter screen and the context menu report back through onActivityResult under
 * request codes 1 and 2. The showProgress and forceReload flags link load requests to
 * onEventsLoaded and decide whether the full-screen bar appears and whether the list is cleared.
 */
package pl.galnovex.common.traffic.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.route.RouteTrafficLiveDrivePreferenceActivity;
import pl.galnovex.common.traffic.TrafficService;
import pl.galnovex.common.traffic.TrafficServiceState;

import unnamed.ActionBarHelper;
import unnamed.Analytics;
import unnamed.EventBus2;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.PreferenceStore2;
import unnamed.CustomAlertDialogBuilder;
import unnamed.DefaultTrafficStatusListener;
import unnamed.EventCallback;
import unnamed.EndlessScrollListener;
import unnamed.EventCountListener;
import unnamed.EventCountQuery;
import unnamed.EventCountTask;
import unnamed.EventsLoadListener;
import unnamed.EventsLoadQuery;
import unnamed.EventsLoadTask;
import unnamed.FilterApplyTask;
import unnamed.LogTags;
import unnamed.RefreshButtonUpdater;
import unnamed.ServiceConnector;
import unnamed.TrafficEventMapRequest;
import unnamed.TrafficEventsAdapter;
import unnamed.TrafficFilterState;
import unnamed.TrafficReceiveObserver;
import unnamed.TrafficStatusListener;

public class TrafficEventsListActivity extends TrafficButtonsListActivity
        implements EventCountListener, EventsLoadListener, Handler.Callback, EventCallback,
        TrafficReceiveObserver {

    /**
     * Page size for each load and for the scroll listener: 1 event in the online version, 50
     * otherwise.
     */
    private static final int pageSize = AppBase.isOnlineVersion() ? 1 : 50;

    protected String screenName = LogTags.tagFor(this);

    private TrafficServiceConnection serviceConnection;
    private TrafficEventsAdapter adapter;
    /**
     * The list is handed to the adapter at creation and then changed in place. Every change in
     * onEventsLoaded is followed by notifyDataSetChanged.
     */
    private List<TrafficEvent> events = new LinkedList<TrafficEvent>();
    private TrafficFilterState filterState;
    /**
     * When true, showProgress() and onLoadComplete() swap the list for the full-screen progress
     * bar. onReceivingStarted sets it false so that a service-driven reload skips the bar.
     */
    private boolean showProgress = true;
    /**
     * Set by reloadEvents. The next onEventsLoaded treats its result as a first page and clears
     * the flag.
     */
    private boolean forceReload;
    /**
     * Runs handleMessage on the main thread. onEventsLoaded uses it to post messages 10 and 11.
     */
    private Handler handler;
    private LinearLayout progressBar;
    private LinearLayout loadingFooter;
    private Button refreshButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);

        setContentView(R.layout.traffic_events_list);
        handler = new Handler(getMainLooper(), this);
        showProgress = true;
        forceReload = false;
        ActionBarHelper actionBarHelper = super.getDisplayState();
        actionBarHelper.setTitle(pl.galnovex.common.R.string.a_m_amtevents);
        actionBarHelper.showExtraButton(getString(pl.galnovex.common.R.string.s_recentlocations_filtr), filterClickListener);
        adapter = new TrafficEventsAdapter(events);

        progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
        // The footer is an item of the adapter, so it is added after setAdapter.
        loadingFooter = createLoadingFooter();
        getListView().setAdapter(adapter);
        getListView().addFooterView(loadingFooter);

        getListView().setOnScrollListener(endlessScrollListener);
        filterState = TrafficFilterState.defaultState();

        setupButtons();
        refreshButtons();
        refreshButton = (Button) findViewById(pl.galnovex.common.R.id.refresh);
    }

    /**
     * Inflates the footer layout and returns only its inner progress view. loadEvents shows that
     * view and onEventsLoaded hides it.
     */
    private LinearLayout createLoadingFooter() {
        LayoutInflater li = getLayoutInflater();
        LinearLayout ly2 = (LinearLayout) li.inflate(R.layout.traffic_events_progress_bar, null);
        LinearLayout progressBarFooter = (LinearLayout) ly2
                .findViewById(pl.galnovex.common.R.id.traffic_events_loading_progress_bar);
        return progressBarFooter;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateEventCount(filterState);
        // This binds only when live drive is enabled. Otherwise serviceConnection is null and
        // the refresh button opens the enable-service dialog.
        bindTrafficService(false);
    }

    /**
     * refresh is passed to the connection, which calls refreshEvents once connected. onStart
     * passes false and the enable-service flow passes true.
     */
    private void bindTrafficService(boolean refresh) {
        if (RouteTrafficLiveDrivePreferenceActivity.isSendingLiveDriveData()) {
            RefreshButtonUpdater callback = new RefreshButtonUpdater(refreshButton, this);
            serviceConnection = new TrafficServiceConnection(callback, refresh);
            serviceConnection.bind();
        } else if (serviceConnection != null) {
            // A connection of an earlier start was unbound in onStop and turned the button off.
            serviceConnection = null;
            refreshButton.setEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The field keeps its value after unbind, so the next onStart can tell that a connection
        // existed.
        if (serviceConnection != null) {
            serviceConnection.unbind();
        }
        // In the online version, any pending native event fetch is stopped when the screen leaves
        // view.
        if (AppBase.isOnlineVersion()) {
            Automapa.interruptGetAmtEvents();
        }
    }

    /**
     * Click handler of the refresh button. With a connection it asks the service for an update;
     * otherwise it offers to enable the service.
     */
    public void refresh(View view) {
        Analytics.tracker.trackRefreshClick();

        if (serviceConnection != null) {
            serviceConnection.refreshService();
        } else {
            showEnableServiceDialog();
        }
    }

    /**
     * Back cannot dismiss the dialog; only its buttons close it, and one of them runs
     * onEnableServiceConfirmed.
     */
    private void showEnableServiceDialog() {
        DialogInterface.OnClickListener buttonListener = (di, i) ->
                onEnableServiceConfirmed(di, i);

        CustomAlertDialogBuilder dlg = new CustomAlertDialogBuilder((Context) this, getString(pl.galnovex.common.R.string.traffic_ask_enable_service),
                (DialogInterface.OnClickListener) null, buttonListener);
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Stores the preference and applies sending first. It then binds a short-lived
     * EnableServiceConnection, which later binds this screen's own connection with refresh on.
     */
    private void onEnableServiceConfirmed(DialogInterface di, int i) {
        PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, true);
        RouteTrafficLiveDrivePreferenceActivity.applyLiveDriveSending(true);
        new EnableServiceConnection().bind();
    }

    /**
     * Public entry for a full reload: counts again with the current filter and marks the next
     * loaded result as a first page.
     */
    public void reloadEvents() {
        forceReload = true;
        updateEventCount(filterState);
    }

    /**
     * Both query flags come from the filter: isShowOnlyActive maps to withinBbox and
     * isShowOnlyOnRoute to alongCurrentRoute.
     */
    private void updateEventCount(TrafficFilterState filterState) {
        EventCountTask task = new EventCountTask(this);
        boolean withinBbox = filterState.isShowOnlyActive();
        boolean alongCurrentRoute = filterState.isShowOnlyOnRoute();
        EventCountQuery filterParams = new EventCountQuery(withinBbox, alongCurrentRoute);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filterParams, null);
    }

    @Override
    public void loadFirstPage() {
        // Always starts at index 0 with one page and passes the current showProgress flag to the
        // task.
        loadEvents(filterState, 0, pageSize, showProgress);
    }

    @Override
    public void showProgress() {
        // Does nothing while a service-driven reload runs with the flag false.
        if (!showProgress) {
            return;
        }
        showProgressBar();
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        getListView().setVisibility(View.GONE);
    }

    @Override
    public void onLoadComplete() {
        if (!showProgress) {
            return;
        }
        hideProgressBar();
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        getListView().setVisibility(View.VISIBLE);
    }

    /**
     * Runs the load task on the thread pool and shows the footer spinner at once. onEventsLoaded
     * hides the spinner on both of its exit paths.
     */
    private void loadEvents(TrafficFilterState filterState, int first, int count, boolean showProgress) {
        EventsLoadTask task = new EventsLoadTask(this, showProgress);
        boolean withinBbox = filterState.isShowOnlyActive();
        boolean alongCurrentRoute = filterState.isShowOnlyOnRoute();
        EventsLoadQuery filterParams = new EventsLoadQuery(withinBbox, alongCurrentRoute, first, count);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filterParams, null);
        loadingFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Unlike showProgress(), this ignores the showProgress flag.
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onEventsLoaded(TrafficEvent[] eventsArray, boolean firstPage) {
        // A load started by onReceivingStarted arrives with showProgress false. The flag is reset
        // at once so later loads show progress again.
        boolean alreadyLoaded = !showProgress;
        if (!showProgress) {
            showProgress = true;
        }
        List<TrafficEvent> newEvents = new LinkedList<TrafficEvent>( Arrays.asList(eventsArray)
        );
        if (forceReload) {
            forceReload = false;
            firstPage = true;
        }
        // Example: 50 events are shown and the result holds the same 50 in any order. The list is
        // left unchanged and only the footer is hidden.
        if (events.size() == newEvents.size() && newEvents.containsAll(events)) {
            loadingFooter.setVisibility(View.GONE);
            return;
        } else if (alreadyLoaded) {
            showProgress = true;
            handler.sendEmptyMessage(10);
        }
        // A first page, or a forced reload, clears the list before the new events are added, and
        // resets the scroll listener so paging begins again from the top.
        if (firstPage) {
            events.clear();
            endlessScrollListener.reset();
            adapter.notifyDataSetChanged();
        }
        events.addAll(newEvents);
        adapter.notifyDataSetChanged();
        // Message 11 is queued after 10, so the handler shows and then hides the bar in that
        // order.
        if (alreadyLoaded) {
            handler.sendEmptyMessage(11);
            showProgress = true;
        }
        loadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onItemClicked(RecyclerView l, View v, int position, long id) {
        super.onItemClicked(l, v, position, id);

        Analytics.tracker.trackEventClick();

        // Positions at or past events.size() hold no event, such as the footer row. They are
        // ignored after tracking.
        if (position >= events.size()) {
            return;
        }
        TrafficEvent evt = events.get(position);
        Intent intent = new Intent(this, TrafficEventsListActivityContextMenu.class);
        intent.putExtra("CURRENTLY_SELECTED_TRAFFIC_EVENT", evt);
        // Request code 2 routes the context menu's result to handleContextMenuResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from the filter listener and code 2 from onItemClicked; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                applyFilterResult(data);
                break;
            case 2:
                handleContextMenuResult(data, resultCode);
                break;
        }
    }

    private void applyFilterResult(Intent data) {
        if (data == null) {
            return;
        }

        // A result without a filter keeps the old filter. Otherwise FilterApplyTask applies the
        // new one with the page size.
        TrafficFilterState newFilter = (TrafficFilterState) data.getSerializableExtra("TRAFFIC_EVENTS_FILTERING_STATE");
        if (newFilter != null) {
            filterState = newFilter;
            new FilterApplyTask(this, filterState, pageSize).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * resultCode 1 shows the event and 2 shows its end, as the context menu sets them. A menu that
     * closes without a result gives null data, so the method returns early.
     */
    private void handleContextMenuResult(Intent data, int shouldShowEndOnMap) {
        if (data == null) {
            return;
        }
        TrafficEvent selectedEvent = (TrafficEvent) data.getSerializableExtra("TRAFFIC_EVENT_TO_SHOW_ON_MAP_KEY");

        if (shouldShowEndOnMap == 1) {
            showEventOnMap(selectedEvent, false);
        } else if (shouldShowEndOnMap == 2) {
            showEventOnMap(selectedEvent, true);
        }
    }

    /**
     * The request is posted on the event bus before the map is started. The boolean asks for the
     * event's end instead of the event itself.
     */
    private void showEventOnMap(TrafficEvent selectedEvent, boolean shouldShowEndOnMap) {
        TrafficEventMapRequest eventArchiveData = new TrafficEventMapRequest(selectedEvent, shouldShowEndOnMap);
        EventBus2.getInstance().post(eventArchiveData);
        MapActivity.launchMap((Context) this);
    }

    @Override
    public void onEvent() {
        // Loads from the current end of the list without the full-screen bar. Example: with 50
        // events and pageSize 50, the query gets first 50 and count 100.
        loadEvents(filterState, events.size(), events.size() + pageSize, false);
    }

    /**
     * Opens the filter screen with the current state under request code 1. Its result comes back
     * in applyFilterResult.
     */
    private final View.OnClickListener filterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Analytics.tracker.trackFilterClick();

            Intent intent = new Intent(TrafficEventsListActivity.this, TrafficEventsFilterActivity.class);
            intent.putExtra("TRAFFIC_EVENTS_FILTERING_STATE", filterState);
            startActivityForResult(intent, 1);
        }
    };

    /**
     * The service reaches this through the view callback set in onConnected, which runs only on a
     * bound serviceConnection.
     */
    @Override
    public void onReceivingStarted() {
        showProgress = false;
        serviceConnection.refreshEvents();
    }

    // Message 10 shows the progress bar, message 11 hides it again.
    @Override
    public boolean handleMessage(Message msg) {
        if (10 == msg.what) {
            showProgress();
            return true;
        } else if (11 == msg.what) {
            onLoadComplete();
            return true;
        } else return false;
    }

    @Override
    public String getSecondaryText() {
        return "Traffic Events List";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * Both grid and list overrides record the choice and then defer to the base class.
     */
    @Override
    public void selectStatisticGird(View view) {
        Analytics.tracker.trackGridSelected();
        super.selectStatisticGird(view);
    }

    @Override
    public void selectStatisticList(View view) {
        Analytics.tracker.trackListSelected();
        super.selectStatisticList(view);
    }

    /**
     * Connection used while live drive sending is on. It registers the status listener and this
     * activity as view callback, and keeps the refresh button disabled while the service is in the
     * RECEIVE state.
     */
    class TrafficServiceConnection extends ServiceConnector<TrafficService> {

        private RefreshButtonUpdater callback;
        private boolean refreshOnConnect;

        public TrafficServiceConnection(RefreshButtonUpdater callback, boolean refreshOnConnect) {
            super(TrafficEventsListActivity.this, TrafficService.class);
            this.callback = callback;
            this.refreshOnConnect = refreshOnConnect;
        }

        @Override
        public void onConnected(TrafficService service) {
            service.setStatusListener(callback);
            service.setViewCallback(TrafficEventsListActivity.this);
            TrafficServiceState state = service.getState();
            refreshButton.setEnabled(state != TrafficServiceState.RECEIVE);

            // True when bound from the enable-service flow, so the list refreshes right after the
            // service starts.
            if (refreshOnConnect) {
                refreshEvents();
            }
        }

        /**
         * service may be null, so callbacks are cleared only when one is given. The button is
         * disabled either way.
         */
        @Override
        public void onDisconnected(TrafficService service) {
            if (service != null) {
                service.clearViewCallback(TrafficEventsListActivity.this);
                service.setStatusListener((TrafficStatusListener) null);
            }
            refreshButton.setEnabled(false);
        }

        /**
         * Does nothing until the service is connected.
         */
        public void refreshService() {
            if(getService() != null) {
                getService().scheduleUpdate();
            }
        }

        /**
         * Delegates to the RefreshButtonUpdater given at creation.
         */
        public void refreshEvents() {
            callback.refresh();
        }
    }

    /**
     * One-shot connection bound with the application context after the user enables the service.
     * It exists only to hand over to TrafficServiceConnection.
     */
    class EnableServiceConnection extends ServiceConnector<TrafficService> {

        public EnableServiceConnection() {
            super(AppBase.getAppCtx(), TrafficService.class);
        }

        @Override
        public void onConnected(TrafficService service) {

            // A default status listener is set before unbinding. The screen's own connection is
            // then bound with refreshOnConnect true.
            service.setStatusListener(new DefaultTrafficStatusListener());
            unbind();
            bindTrafficService(true);
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so the listener
     * exists when onCreate attaches it. pageSize is static and already set.
     */
    private final EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this, pageSize);
}
