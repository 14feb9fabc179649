package unnamed;

/**
 * The answer to "recalculate the route on start?" that the user asked to remember
 * (RoadQuestRecalculateDialog stores 1 for yes, 0 for no; no stored answer means ask).
 */
public final class RouteOnStartSettings {
    public static final String PERMANENT_ANSWER_KEY = "AM_RECALC_ROUTE_ON_START_PERMAMENT_ANSWER";

    /** An answer was remembered. */
    public boolean isLoadRouteEnabled() {
        return PreferenceStore2.getPreferences().getInt(PERMANENT_ANSWER_KEY, -1) != -1;
    }

    /** The remembered answer is yes. */
    public boolean isAutoLoad() {
        return PreferenceStore2.getPreferences().getInt(PERMANENT_ANSWER_KEY, -1) == 1;
    }
}
