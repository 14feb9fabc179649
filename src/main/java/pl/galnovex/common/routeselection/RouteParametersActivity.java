/*
 * Shows a dialog after a route calculation that offers to avoid ferries, toll roads or highways.
 * onCreate looks up views, sets labels and listeners, then reads the RouteCalculationResult from
 * the launching intent. A checkbox is enabled only when the route has that feature and its saved
 * setting is ASK. Checking boxes switches which of the two buttons is active. recalculate turns
 * enabled, checked boxes into SKIP and posts a RoutePointsRequest from a pool thread, while
 * doNothing broadcasts that nothing changed and may show the info dialog; both finish the
 * activity.
 */
package pl.galnovex.common.routeselection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.jni.RouteCalculationResult;
import pl.galnovex.common.settings.route.RouteSettingsActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.Analytics;
import unnamed.RouteEntry;
import unnamed.AcceptMode;
import unnamed.LogTags;
import unnamed.EventBus2;
import unnamed.RoutePointsRequest;
import unnamed.SettingsHolder;

public class RouteParametersActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
{
    protected final String screenName = LogTags.getScreenName(this);

    private TextView ferriesMessage;
    private TextView tollRoadsMessage;
    private TextView highwayMessage;
    private CheckBox ferriesCheckBox;
    private CheckBox tollRoadsCheckBox;
    private CheckBox highwayCheckBox;
    private Button doNothingButton;
    private Button recalculateButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features have to be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_parameters_dialog);

        // The order matters: setupLabels and applyRouteResult use the view fields that findViews
        // fills.
        findViews();
        setupLabels();
        applyRouteResult(getIntent());
    }

    private void findViews()
    {
        ferriesMessage = (TextView) findViewById(pl.galnovex.common.R.id.skip_ferries_message);
        tollRoadsMessage = (TextView) findViewById(pl.galnovex.common.R.id.skip_toll_roads_message);
        highwayMessage = (TextView) findViewById(pl.galnovex.common.R.id.skip_highway_message);
        ferriesCheckBox = (CheckBox) findViewById(pl.galnovex.common.R.id.skip_ferries);
        tollRoadsCheckBox = (CheckBox) findViewById(pl.galnovex.common.R.id.skip_toll_roads);
        highwayCheckBox = (CheckBox) findViewById(pl.galnovex.common.R.id.skip_highway);
        doNothingButton = (Button) findViewById(pl.galnovex.common.R.id.donothing);
        recalculateButton = (Button) findViewById(pl.galnovex.common.R.id.recalculate);
    }

    private void setupLabels()
    {
        String ferriesText = getResourceText(pl.galnovex.common.R.string.s_road_parameters_avoid, pl.galnovex.common.R.string.s_road_parameters_ferries);
        ferriesMessage.setText(ferriesText);
        String tollText = getResourceText(pl.galnovex.common.R.string.s_road_parameters_avoid, pl.galnovex.common.R.string.s_road_parameters_paid_roads);
        tollRoadsMessage.setText(tollText);
        String highwayText = getResourceText(pl.galnovex.common.R.string.s_road_parameters_avoid, pl.galnovex.common.R.string.s_road_parameters_highways);
        highwayMessage.setText(highwayText);
        ferriesCheckBox.setOnCheckedChangeListener(this);
        tollRoadsCheckBox.setOnCheckedChangeListener(this);
        highwayCheckBox.setOnCheckedChangeListener(this);
        // At start no box is checked, so only doNothing is usable; onCheckedChanged then keeps
        // exactly one of the two buttons enabled.
        recalculateButton.setEnabled(false);
        doNothingButton.setEnabled(true);
    }

    /**
     * Appends each resource string plus a space, then trims the trailing space; ids that resolve
     * to "A" and "B" give "A B". Returns null when no ids are passed, but setupLabels always
     * passes two.
     */
    private String getResourceText(int ... ids)
    {
        String result = null;
        if (ids != null && ids.length > 0)
        {
            StringBuilder sb = new StringBuilder();

            for (int id : ids)
            {
                sb.append(getApplicationContext().getString(id));
                sb.append(" ");
            }
            result = sb.toString().trim();
        }
        return result;
    }

    private void applyRouteResult(Intent intent)
    {
        // The launching intent must carry the calculation result under this key.
        RouteCalculationResult result = (RouteCalculationResult) intent.getSerializableExtra("ROUTE_CALCULATION_RESULT");
        RouteEntry routeParams = SettingsHolder.factory.create();
        // Both conditions must hold: a route with tolls whose toll setting is not ASK leaves
        // tollRoadsCheckBox disabled, and toSkipOption then ignores that box.
        ferriesCheckBox.setEnabled(result.hasFerries() && routeParams.getFerries().equals(AcceptMode.ASK));
        ferriesCheckBox.setChecked(false);
        tollRoadsCheckBox.setEnabled(result.hasTolls() && routeParams.getTolls().equals(AcceptMode.ASK));
        tollRoadsCheckBox.setChecked(false);
        highwayCheckBox.setEnabled(result.hasHighways() && routeParams.getHighways().equals(AcceptMode.ASK));
        highwayCheckBox.setChecked(false);
    }

    public void doNothing(View view)
    {
        Analytics.instance.trackDoNothing();
        sendBroadcast(new Intent(PrefKeys.IntentActions.dontDisplayRoadParamsAction));
        // The route info dialog opens only when the configured action after calculation is
        // AARC_SHOW_ROADINFO_DLG.
        if (RouteSettingsActivity.getActionAfterRoadCalculate().equals(ActionAfterRoadCalculateType.AARC_SHOW_ROADINFO_DLG))
        {
            AppBase.onShowInfoDlgAfterCalculate();
        }
        finish();
    }

    public void recalculate(View view)
    {
        Analytics.instance.trackRecalculate();
        sendBroadcast(new Intent(PrefKeys.IntentActions.changedRouteParamsAction));
        // Checkbox state is read here on the UI thread before finish; only building and posting
        // the request runs on the pool thread.
        final RouteEntry params = collectParameters();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable()
        {
            @Override
            public void run()
            {
                RoutePointsRequest data = new RoutePointsRequest(params.getParams());
                EventBus2.getInstance().post(data);
            }
        });
        finish();
    }

    private RouteEntry collectParameters()
    {
        RouteEntry params = SettingsHolder.factory.create();
        params.setFerries(toSkipOption(ferriesCheckBox));
        params.setTolls(toSkipOption(tollRoadsCheckBox));
        params.setHighways(toSkipOption(highwayCheckBox));
        return params;
    }

    /**
     * Disabled boxes give DONTCHANGE even when checked. For example, if ferries is enabled and
     * checked while the other boxes are disabled, ferries becomes SKIP and tolls and highways stay
     * DONTCHANGE.
     */
    private AcceptMode toSkipOption(CheckBox checkBox)
    {
        AcceptMode option;
        if (checkBox.isEnabled() && checkBox.isChecked())
        {
            option = AcceptMode.SKIP;
        }
        else
        {
            option = AcceptMode.DONTCHANGE;
        }
        return option;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // True when at least one enabled box is checked; doNothing gets the opposite value, so
        // unchecking the last box restores the starting state.
        boolean recalculateEnabled = anySkipChecked();
        recalculateButton.setEnabled(recalculateEnabled);
        doNothingButton.setEnabled(!recalculateEnabled);
    }

    private boolean anySkipChecked()
    {
        // && binds tighter than ||, so each enabled-and-checked pair is tested as a unit, matching
        // toSkipOption.
        return ferriesCheckBox.isEnabled() && ferriesCheckBox.isChecked() ||
                tollRoadsCheckBox.isEnabled() && tollRoadsCheckBox.isChecked() ||
                highwayCheckBox.isEnabled() && highwayCheckBox.isChecked();
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }

    @Override
    public String getSecondaryText()
    {
        return "Route Parameters";
    }
}
