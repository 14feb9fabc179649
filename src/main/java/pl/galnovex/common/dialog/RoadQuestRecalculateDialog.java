/*
 * Asks whether the route should be recalculated on app start, with the buttons relabelled yes and
 * no. Confirming always posts a RouteCalculationTask3 from a background executor. Cancelling posts
 * RecalcEvent(0) only when the checkbox is ticked. On both paths a ticked checkbox stores a
 * permanent answer under the same preference key, 1 for yes and 0 for no.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.widget.Button;

import pl.galnovex.common.R;
import pl.galnovex.common.map.ui.dialog.QuestOnlyOneDialog;

import unnamed.Analytics;
import unnamed.PreferenceStore2;
import unnamed.EventBus2;
import unnamed.BackgroundExecutor;
import unnamed.RouteCalculationTask3;
import unnamed.RecalcEvent;
import unnamed.AppResources;

public class RoadQuestRecalculateDialog extends QuestOnlyOneDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited confirm and cancel buttons get yes and no labels.
        Button confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setText(R.string.s_yes);
        Button cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setText(R.string.s_no);
    }

    @Override
    public String getMessage() {
        return AppResources.getString(R.string.s_road_quest_recalculate_on_app_start);
    }

    @Override
    public void onConfirmAction() {
        Analytics.tracker.trackRecalcConfirm();
        // The preference and the event are handled off the UI thread. The route is always
        // recalculated; the permanent answer 1 goes with it only when the checkbox is ticked.
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                RouteCalculationTask3 recalcTaskEvent = new RouteCalculationTask3();
                // The task carries routeStartAnswer 1 only on the ticked path; otherwise it is
                // posted with its default value.
                if (noMoreCheckBox.isChecked()) {
                    PreferenceStore2.putValue("AM_RECALC_ROUTE_ON_START_PERMAMENT_ANSWER", 1);
                    recalcTaskEvent.routeStartAnswer = 1;
                }
                EventBus2.getInstance().post(recalcTaskEvent);
            }
        });
    }

    @Override
    public void onCancelAction() {
        Analytics.tracker.trackRecalcCancel();
        // Without the ticked checkbox, cancelling records only the analytics event; nothing is
        // stored or posted.
        if (noMoreCheckBox.isChecked()) {
            PreferenceStore2.putValue("AM_RECALC_ROUTE_ON_START_PERMAMENT_ANSWER", 0);
            EventBus2.getInstance().post(new RecalcEvent(0));
        }
    }

    @Override
    public boolean showNoMoreOption() {
        // Returning true makes the noMoreCheckBox read by both actions part of this dialog.
        return true;
    }

    @Override
    public String getSecondaryText() {
        return "Road Quest Recalculate Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}
