/*
 * Screen that lists recorded GPS trace files and drives recording and replay by sending broadcasts
 * rather than calling services directly. After the views are bound, updateRecordingState works out
 * whether recording and trace replay are active and hands both flags to updateControls. That
 * method picks one of three layouts: save a new trace with the file list shown, stop recording, or
 * stop replay. Only the save layout starts loadTracesAsync, whose loader receives this activity as
 * its ItemsView. While the activity is started, GlobalStateReceiver repeats the state check
 * whenever a trace or demo stops or location providers change.
 */
package pl.galnovex.common.traces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.location.services.TraceLocationService;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.RecyclerViewActivity;
import pl.galnovex.common.traces.model.TraceFile;
import pl.galnovex.common.util.PrefKeys;

import unnamed.DialogLauncher;
import unnamed.FileListLoader;
import unnamed.FilterableListAdapter;
import unnamed.GpsTracesSetting;
import unnamed.ItemsView;
import unnamed.LogUtils2;
import unnamed.PermissionHandler;
import unnamed.ServiceBinder;

public class TracesListActivity extends RecyclerViewActivity implements ItemsView {

    public String tag = LogUtils2.tagFor(TracesListActivity.class);

    /**
     * Backing list for tracesAdapter; onItemsLoaded refills this same instance, and onItemClicked
     * indexes into it by adapter position.
     */
    public List<TraceFile> traces;

    public FilterableListAdapter<TraceFile> tracesAdapter;

    public LinearLayout progressLayout;
    public LinearLayout listContainer;
    public Button actionButton;

    public CheckBox gpsAutoRecordingCheckBox;

    /**
     * Auto-recording preference; the checkbox reads and writes it, and updateControls also counts
     * it as recording.
     */
    public GpsTracesSetting recordingSettings;

    public GlobalStateReceiver globalReceiver;

    @Override
    public void onCreate (final Bundle savedInstanceState) {
        super.setupWithFlag(savedInstanceState, true);
        setContentView(R.layout.traces);
        // recordingSettings must be assigned before bindViews, which reads it to set the
        // checkbox's initial state.
        recordingSettings = AppBase.getAppComponent().getGpsTracesSetting();
        globalReceiver = new GlobalStateReceiver();
        super.getDisplayState().setTitle(R.string.options_trace);

        bindViews();
        traces = new LinkedList<>();
        tracesAdapter = new FilterableListAdapter<>(traces);
        getRecyclerView().setAdapter(tracesAdapter);
        updateRecordingState();
    }

    private void bindViews() {
        progressLayout = (LinearLayout) this.findViewById(R.id.progressBar);
        listContainer = (LinearLayout) this.findViewById(R.id.list_default);
        actionButton = (Button) this.findViewById(R.id.actionButton);
        gpsAutoRecordingCheckBox = (CheckBox) this.findViewById(R.id.gps_auto_recording);

        // Both states are read once here, and the checkbox listener below keeps using this
        // captured replay flag rather than rereading it.
        final boolean gpsAutoRecording = recordingSettings.isEnabled();
        boolean traceServiceRunning = TraceLocationService.isRunning();

        gpsAutoRecordingCheckBox.setChecked(gpsAutoRecording);
        gpsAutoRecordingCheckBox.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                    // Persists the new choice, then updateUi broadcasts a stop if the box was
                    // unchecked while GPS is on, and refreshes the controls.
                    recordingSettings.applySetting(isChecked, GpsTracesSetting.Choice.YES);
                    handleGpsState(TracesListActivity.this, isChecked, traceServiceRunning);
                }

            });

        updateUi(gpsAutoRecording, traceServiceRunning);
    }

    @Override
    public void onStart () {
        super.onStart();
        // Registered in onStart and removed in onStop, so state broadcasts are handled only while
        // the screen is started.
        AppBase.getGlobalReceiver().register(globalReceiver);
    }

    @Override
    public void onStop () {
        super.onStop();
        AppBase.getGlobalReceiver().unregister(globalReceiver);
    }

    @Override
    public void refresh () {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClear () {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemsLoaded (TraceFile[] items) {
        traces.clear();
        traces.addAll(Arrays.asList(items));
        tracesAdapter.refreshData();
    }

    public final void loadTracesAsync() {
        // The thread-pool executor keeps the file scan from queueing behind other AsyncTasks on
        // the default serial executor.
        new FileListLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemClicked (RecyclerView recyclerView, View v, int position, long id) {
        DialogLauncher.INSTANCE.openTracesList();
        // position is used directly as an index into traces, so it must match the adapter's
        // current item order.
        final TraceFile item = traces.get(position);
        Intent intent = new Intent(PrefKeys.IntentActions.traceLocationStartRequested);
        intent.putExtra("TRACE_FILE_NAME", item.getFileName());
        sendBroadcast(intent);
        MapActivity.launchMap(this);
    }

    public class StopRecordingClickListener implements View.OnClickListener {

        @Override
        public void onClick (final View view) {
            DialogLauncher.INSTANCE.trackTracesList2();
            // Unchecking the box also fires its change listener, which Android calls when the
            // checked state changes, so the setting is saved and a stop may be broadcast; the
            // explicit stop broadcast below is sent either way.
            TracesListActivity.getGpsCheckBox(TracesListActivity.this).setChecked(false);
            TracesListActivity.this.sendBroadcast(new Intent(PrefKeys.IntentActions.disableGpsTraceSaveAction));
            MapActivity.launchMap(TracesListActivity.this);
        }

    }

    public class SaveTraceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            DialogLauncher.INSTANCE.trackTracesList();
            // The field is prefilled with a generated name and fully selected so typing replaces
            // it; confirming passes the text to saveTrace, where an emptied field falls back to a
            // timestamp name, and cancel only closes the dialog.
            final EditText name = new EditText(TracesListActivity.this);

            String gpsFileName = PrefKeys.GpsFileNames.newGpsFileName();
            name.setText(gpsFileName);
            name.setSelection(0, gpsFileName.length());

            final AlertDialog.Builder alert = new AlertDialog.Builder(TracesListActivity.this);
            alert.setMessage(R.string.s_profile_name);
            alert.setView(name);
            alert.setPositiveButton(R.string.s_ok, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {
                    saveTrace(name.getText().toString());
                    MapActivity.launchMap(TracesListActivity.this);
                }
            });
            alert.setNegativeButton(R.string.s_cancel, null);
            alert.create().show();
        }
    }

    public class StopReplayClickListener implements View.OnClickListener {

        @Override
        public void onClick (final View view) {
            // Stopping replay is only requested by broadcast; nothing on this screen changes
            // before the map opens.
            TracesListActivity.this.sendBroadcast(new Intent(PrefKeys.IntentActions.traceLocationStopRequested));
            MapActivity.launchMap(TracesListActivity.this);
        }

    }

    public final void updateControls(boolean gpsRecording, boolean traceReplaying) {
        // During replay the checkbox stays disabled, since only the branches for non-replay states
        // enable it again.
        gpsAutoRecordingCheckBox.setEnabled(!traceReplaying);
        final boolean gpsServiceEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        // Recording counts as active when the GPS device is on and either recording is reported or
        // auto-recording is enabled; for example GPS on, gpsRecording false and the setting
        // enabled give true, selecting the stop-recording layout, while GPS off always gives
        // false.
        boolean gpsServiceRunning = gpsServiceEnabled && (gpsRecording || recordingSettings.isEnabled());
        // With GPS off and no replay this branch still runs but leaves the button and checkbox
        // disabled; each pass also starts a new load of the file list.
        if ((!gpsServiceRunning) && (!traceReplaying)) {
            listContainer.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.s_m_save_track);
            actionButton.setOnClickListener(new SaveTraceClickListener());
            final boolean autoMapaRunning = GpsStateAwareApplication.getAutoMapa().isDataReplayActive();
            actionButton.setEnabled(gpsServiceEnabled && !autoMapaRunning);
            gpsAutoRecordingCheckBox.setEnabled(gpsServiceEnabled && !autoMapaRunning);
            loadTracesAsync();
        } else if ((gpsServiceRunning) && (!traceReplaying)) {
            listContainer.setVisibility(View.GONE);
            actionButton.setText(R.string.s_m_stop_save_track);
            actionButton.setOnClickListener(new StopRecordingClickListener());
            actionButton.setEnabled(gpsServiceEnabled);
            gpsAutoRecordingCheckBox.setEnabled(gpsServiceEnabled);
        } else if ((!gpsServiceRunning) && (traceReplaying)) {
            listContainer.setVisibility(View.GONE);
            actionButton.setText(R.string.s_m_stop_replay_track);
            actionButton.setOnClickListener(new StopReplayClickListener());
        }
    }


    public static void saveTraceWithDefaultName() {
        saveTrace(null);
    }

    public static void saveTrace(final String defaultTraceFileName) {
        // A null or empty name becomes the current time in the pattern year-month-day-hour-minute
        // plus a .gps suffix, so two saves within the same minute get the same name.
        String traceFileName = TextUtils.isEmpty(defaultTraceFileName) ?
            new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(Calendar.getInstance().getTime()) + ".gps" : defaultTraceFileName;
        Intent intent = new Intent(PrefKeys.IntentActions.enableGpsTraceSaveAction);
        intent.putExtra("TRACE_FILE_NAME", traceFileName);
        // Sending through the application context lets these static helpers work without an
        // activity instance.
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    public static void broadcastStopRecording() {
        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.disableGpsTraceSaveAction));
    }

    /**
     * These static helpers forward to instance methods, and the anonymous and inner classes call
     * them with TracesListActivity.this.
     */
    public static void refreshRecordingState(TracesListActivity act) {
        act.updateRecordingState();
    }

    public static CheckBox getGpsCheckBox(TracesListActivity act) {
        return act.gpsAutoRecordingCheckBox;
    }

    public static void applyRecordingUi(TracesListActivity act, boolean recording, boolean replaying) {
        act.updateControls(recording, replaying);
    }

    public static void handleGpsState(TracesListActivity act, boolean flag, boolean replaying) {
        act.updateUi(flag, replaying);
    }

    public final void updateRecordingState() {
        // The recording flag must be queried from the running NMEA service by binding to it, so
        // the controls update asynchronously in onBound; when that service is not running,
        // recording is taken as false.
        if (NmeaLocationService.isRunning()) {
            ServiceBinder<NmeaLocationService> srvBinder = new ServiceBinder<NmeaLocationService>(this, NmeaLocationService.class) {
                @Override
                public void onBound(NmeaLocationService mService) {
                    // This value is the trace-replay state and is passed on as the replay flag.
                    boolean gpsServiceRunning = TraceLocationService.isRunning();
                    // A null service counts as not recording, and the binder is unbound right
                    // after this single query.
                    boolean recording = mService != null ? mService.isRecording() : false;
                    applyRecordingUi(TracesListActivity.this, recording, gpsServiceRunning);
                    unbind();
                }
            };

            srvBinder.bind();
        } else {
            updateControls(false, TraceLocationService.isRunning());
        }
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Traces List";
    }

    public final void updateUi(boolean gpsRecording, boolean traceReplaying) {
        final boolean gpsDeviceOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();

        // Unchecking auto-recording while GPS is on broadcasts a stop; with GPS off nothing is
        // sent and recording is passed on as false anyway.
        if (!gpsRecording && gpsDeviceOn) {
            broadcastStopRecording();
        }
        updateControls(gpsDeviceOn && gpsRecording, traceReplaying);
    }

    public class GlobalStateReceiver extends PermissionHandler {
        public GlobalStateReceiver() {
            super(new String[] {
                PrefKeys.IntentActions.traceLocationStopped,
                PrefKeys.IntentActions.demoLocationStopped,
                LocationManager.PROVIDERS_CHANGED_ACTION
            }, TracesListActivity.this);
        }

        @Override
        public void onReceive(Context ctx, Intent intent) {
            refreshRecordingState(TracesListActivity.this);
        }
    }
}
