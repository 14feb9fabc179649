package unnamed;

import pl.galnovex.common.autoradar.view.AutoRadarPatrolView;
import pl.galnovex.common.component.pilot.PilotDashboardView;
import pl.galnovex.common.component.pilot.TrafficRecalculationSummaryView;

/**
 * Groups the traffic recalculation summary, pilot dashboard and radar patrol views as plain public
 * fields with no behavior.
 */
public class ViewHolder {
    public TrafficRecalculationSummaryView trafficRecalculationSummaryView;

    public PilotDashboardView pilotDashboardView;

    public AutoRadarPatrolView autoRadarPatrolView;

}
