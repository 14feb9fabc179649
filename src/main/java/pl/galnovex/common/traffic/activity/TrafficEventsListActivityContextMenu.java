/*
 * Shows a small grid of actions for one traffic event, which the list screen passes under
 * CURRENTLY_SELECTED_TRAFFIC_EVENT. Three parallel arrays of labels, click listeners and enabled
 * states feed OptionsGridAdapter, and only road works get a third show-end entry. Building the
 * enabled states starts a description task whose text later decides whether the info item is
 * enabled. The map actions finish with result code 1 or 2 and return the event, which the list
 * screen turns into a map request.
 */
package pl.galnovex.common.traffic.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.traffic.TrafficEvent;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.Analytics;
import unnamed.EventDescriptionListener;
import unnamed.EventDescriptionQuery;
import unnamed.EventDescriptionTask;
import unnamed.LogTags;
import unnamed.OptionsGridAdapter;

public class TrafficEventsListActivityContextMenu
        extends BaseActivity implements EventDescriptionListener {

    protected final String screenName = LogTags.tagFor(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_options_dialog);
        GridView gridview = (GridView) findViewById(pl.galnovex.common.R.id.gridview);
        TrafficEvent trafficEvent = getSelectedEvent();
        gridview.setAdapter(new OptionsGridAdapter(this, buildLabels(trafficEvent),
                buildActions(trafficEvent), buildEnabledStates(trafficEvent)));

        // Shrinks the window width to its content once the layout is in place.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);
    }

    /**
     * The three build methods must agree on length and order: index 0 is info, 1 is show on map,
     * and 2 is show end for road works.
     */
    private View.OnClickListener[] buildActions(TrafficEvent currentEvent) {
        return currentEvent.representsRoadWorks() ? roadWorksActions() : defaultActions();
    }

    private int[] buildLabels(TrafficEvent currentEvent) {
        return currentEvent.representsRoadWorks() ? roadWorksLabels() : defaultLabels();
    }

    private boolean[] buildEnabledStates(TrafficEvent currentEvent) {
        return currentEvent.representsRoadWorks() ? roadWorksEnabledStates(currentEvent) :
                defaultEnabledStates(currentEvent);
    }

    private View.OnClickListener[] defaultActions() {
        return new View.OnClickListener[] {
                new ShowPointInfoListener(),
                new ShowOnMapListener()
        };
    }

    private View.OnClickListener[] roadWorksActions() {
        return new View.OnClickListener[] {
                new ShowPointInfoListener(),
                new ShowOnMapListener(),
                new ShowEndOnMapListener()
        };
    }

    private int[] defaultLabels() {
        return new int[] {
                pl.galnovex.common.R.string.s_m_s_show_point_info,
                pl.galnovex.common.R.string.s_m_s_show_on_map
        };
    }

    private int[] roadWorksLabels() {
        return new int[] {
                pl.galnovex.common.R.string.s_m_s_show_point_info,
                pl.galnovex.common.R.string.s_m_s_show_on_map,
                pl.galnovex.common.R.string.a_amtevent_show_end_on_map
        };
    }

    // The info item starts disabled; it is enabled once the event description arrives.
    private boolean reportEventView(TrafficEvent currentEvent) {

        // With a null event no task starts, so the item stays disabled.
        if (currentEvent != null) {
            EventDescriptionQuery event = new EventDescriptionQuery(currentEvent.getEventID());
            new EventDescriptionTask(this, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return false;
    }

    /**
     * onReset and onDismiss have no work to do in this screen.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onFilterTextChanged(String text) {
        GridView gridview = (GridView) findViewById(pl.galnovex.common.R.id.gridview);
        ((OptionsGridAdapter) gridview.getAdapter()).setItemEnabled(0, text.trim().length() > 0);
        gridview.invalidate();
    }

    @Override
    public String getSecondaryText() {
        return "Traffic Events List Context Menu";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    private boolean[] defaultEnabledStates(TrafficEvent currentEvent) {
        // buildEnabledStates runs once per onCreate, so the description task starts once.
        boolean reportEventView = reportEventView(currentEvent);
        boolean showOnMap = true;
        return new boolean[] {
                reportEventView,
                showOnMap
        };
    }

    private boolean[] roadWorksEnabledStates(TrafficEvent currentEvent) {
        boolean reportEventView = reportEventView(currentEvent);
        boolean showOnMap = true;
        boolean showEndOnMap = true;
        return new boolean[] {
                reportEventView,
                showOnMap,
                showEndOnMap
        };
    }

    class ShowPointInfoListener implements View.OnClickListener {

        private ShowPointInfoListener() {
        }

        /**
         * Opens the info screen directly and finishes without setting a result. The list screen
         * then receives null data and does nothing.
         */
        @Override
        public void onClick(View v) {
            Analytics.tracker.trackShowPointInfoClick();

            Intent eventIntent = new Intent(TrafficEventsListActivityContextMenu.this, TrafficEventInfoActivity.class);
            eventIntent.putExtra("TRAFFIC_EVENT_TO_SHOW_INTENT_EXTRA", getSelectedEvent());
            startActivity(eventIntent);
            finish();
        }
    }

    class ShowOnMapListener implements View.OnClickListener {

        private ShowOnMapListener() {
        }

        @Override
        public void onClick(View v) {
            Analytics.tracker.trackShowOnMapClick();

            finishWithResult(1);
        }
    }

    class ShowEndOnMapListener implements View.OnClickListener {

        private ShowEndOnMapListener() {
        }

        @Override
        public void onClick(View v) {
            Analytics.tracker.trackShowEndOnMapClick();

            finishWithResult(2);
        }
    }

    /**
     * The list screen reads the event back under this key. Code 1 shows the event and 2 shows its
     * end.
     */
    private void finishWithResult(int resultCode) {
        Intent result = new Intent();
        result.putExtra("TRAFFIC_EVENT_TO_SHOW_ON_MAP_KEY", getSelectedEvent());
        setResult(resultCode, result);
        finish();
    }

    /**
     * Reads the launching intent on each call and returns null if the extra is absent.
     */
    private TrafficEvent getSelectedEvent() {
        return (TrafficEvent) getIntent().getSerializableExtra("CURRENTLY_SELECTED_TRAFFIC_EVENT");
    }
}
