/*
 * Builds a route-type picker from intent extras. INTENT_MESSAGE plus a fixed prompt fills the top
 * text, and the walk and 4x4 flags form the RoadTypeDeny that chooses which labels are listed.
 * Creating the dialog first tells the AutoMapa API that a deny-route dialog is present. A tap
 * posts a RouteCalculationTask for the matching route type to EventBus2 and then releases the
 * guard.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RouteType;

import unnamed.EventBus2;
import unnamed.NativeAutoMapaToggle;
import unnamed.RouteCalculationTask;
import unnamed.RouteType2;
import unnamed.RoadTypeDenyLabels;
import unnamed.StringUtils3;

/**
 * Offers the route types allowed by the given {@link RoadTypeDeny}; picking one recalculates the route.
 */
public class WrongTypeRouteDialog extends OnlyOneDialog {

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Wrong Type Route Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GpsStateAwareApplication.getAutoMapa().setDenyRouteDialogPresentInApi(true);

        final Intent intent = getIntent();

        // This extra is required: the StringBuilder constructor below throws a
        // NullPointerException when given null.
        String messageEntry = intent.getStringExtra("INTENT_MESSAGE");

        boolean onWalkDeny  = intent.getBooleanExtra("INTENT_WALK_DENY", false);
        boolean on4x4Deny   = intent.getBooleanExtra("INTENT_4X4_DENY", false);
        boolean fullRecalc  = intent.getBooleanExtra("INTENT_FULL_RECALC", false);

        // Either deny sets the bus flag, but only the 4x4 deny sets the 4x4 flag. Walk only gives
        // (true, false), 4x4 alone or both give (true, true), and neither gives (false, false).
        boolean byBus  = onWalkDeny | on4x4Deny;
        boolean by4x4  = on4x4Deny;

        RoadTypeDeny deny = new RoadTypeDeny(byBus, by4x4);

        StringBuilder stringBuilder = new StringBuilder(messageEntry)
                .append("\n")
                .append(AppBase.getStringByResId(R.string.s_roadpointtoofar_roadtype));

        CharSequence[] roadTypesNames = RoadTypeDenyLabels.getDenyLabels(AppBase.getAppCtx(), deny);

        setContentView(R.layout.change_route_type);
        TextView messageTopView = findViewById(R.id.top_message);
        TextView messageBottomView = findViewById(R.id.bottom_message);
        Button cancelButton = findViewById(R.id.cancelButton);
        ListView routeTypesList = findViewById(R.id.list_of_routetypes);
        {
            // Only the top message and the list of the shared layout are used; the bottom text and
            // cancel button are hidden.
            messageBottomView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }

        messageTopView.setText(stringBuilder.toString());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.change_route_type_list_item, StringUtils3.toStringArray(roadTypesNames));
        routeTypesList.setAdapter(adapter);

        cancelButton.setOnClickListener(this::onCancelClick);
        routeTypesList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
            onRouteTypeSelected(deny, parent, view, position, id));
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored
    }

    public final void onCancelClick(View cancelView) {
        finish();
    }

    public final void onRouteTypeSelected(RoadTypeDeny deny,
                                     AdapterView<?> parent, View view,
                                     int position, long id) {

        // position indexes the list that RouteType2 builds from the same deny. That list must hold
        // the route types in the same order and count as the labels from RoadTypeDenyLabels, or a
        // tap picks the wrong type or goes out of range.
        List<RouteType> routeTypes = RouteType2.getRouteTypes(deny);

        RouteCalculationTask task = new RouteCalculationTask(routeTypes.get(position));

        task.chainExecute(new NativeAutoMapaToggle(false));

        // The task is posted with the toggle already chained, so the route type and the toggle
        // reach the bus together.
        EventBus2.getInstance().post(task);

        releaseGuard();
    }
}
