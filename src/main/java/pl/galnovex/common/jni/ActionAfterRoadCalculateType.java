package pl.galnovex.common.jni;

/**
 * What the engine shows once a route is calculated: the route, the route info dialog or the first
 * manoeuvre. The order gives the codes 0, 1 and 2 of the API's road parameters; the names are the
 * stored preference values.
 */
public enum ActionAfterRoadCalculateType {
    AARC_SHOW_ROAD,
    AARC_SHOW_ROADINFO_DLG,
    AARC_SHOW_FIRST_MANEUVER
}
