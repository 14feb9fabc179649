/*
 * Java only reads this object: there are no setters, and the one constructor leaves every field at
 * its initializer. Metrics, lane assistant and the two unit strings start non-null, while
 * maneuvers, route events, road signs, phrases and route type stay null until set natively, so
 * readers of those getters must allow for null. The nested warning item follows the same pattern.
 */
package pl.galnovex.common.jni;

import java.io.Serializable;

import pl.galnovex.common.jni.laneassist.LaneAssistant;
import pl.galnovex.common.jni.roadsigns.RoadSigns;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.navigation.model.ManeuversInfo;
import pl.galnovex.common.map.navigation.model.Metrics;
import pl.galnovex.common.map.navigation.model.RouteEvents;

/**
 * Navigation state the engine hands over after each GPS step: maneuvers, metrics, route flags,
 * lanes, road signs and the phrases to say. The engine fills the fields.
 */
public class NavigationInfo implements Serializable {

    private long updateTick;
    private ManeuversInfo maneuversInfo;
    /**
     * Built here, so getMetrics does not return null for an object the engine has not touched; the
     * same holds for laneAssistant below.
     */
    private Metrics metrics = new Metrics();
    private RouteEvents routeEvents;
    private LaneAssistant laneAssistant = new LaneAssistant();
    private RoadSigns roadSigns;
    /**
     * Null until set, not an empty array; check before iterating.
     */
    private String[] phrasesToSay;
    /**
     * distanceToNextTurn and distanceToFinish are doubles paired with unit strings, while
     * distanceToViaPoint is an int with no unit field.
     */
    private double distanceToNextTurn;
    /**
     * Starts as "" so concatenating it with the distance before filling adds nothing instead of
     * the text "null".
     */
    private String distanceToNextTurnUnits = "";
    private double extrapolatedDistanceToPoint;
    private double distanceToFinish;
    private String distanceToFinishUnits = "";
    private int etaToFinishInSeconds;
    private int distanceToViaPoint;
    private int currentViaPointIndex;
    private int currentMapAngle;
    private int exitNumber;
    private int speed;
    private RouteType routeType;
    private boolean demo;
    private boolean routeCalculated;
    private boolean routeCalculateInProgress;
    private boolean routeCalculationIsPossible;
    private boolean wholeRouteShowing;
    private boolean roadShowedInTracking;

    /**
     * Takes no arguments and sets nothing beyond the field initializers; values arrive natively.
     */
    public NavigationInfo() {
    }

    public long getUpdateTick() {
        return updateTick;
    }

    public ManeuversInfo getManeuversInfo() {
        return maneuversInfo;
    }

    public Metrics getMetrics() {
        return metrics;
    }

    public RouteEvents getRouteEvents() {
        return routeEvents;
    }

    public LaneAssistant getLaneAssistant() {
        return laneAssistant;
    }

    public RoadSigns getRoadSigns() {
        return roadSigns;
    }

    /**
     * Returns the array itself, so changes the caller makes to its elements show in this object.
     */
    public String[] getPhrasesToSay() {
        return phrasesToSay;
    }

    public double getDistanceToNextTurn() {
        return distanceToNextTurn;
    }

    public String getDistanceToNextTurnUnits() {
        return distanceToNextTurnUnits;
    }

    public double getExtrapolatedDistanceToPoint() {
        return extrapolatedDistanceToPoint;
    }

    public double getDistanceToFinish() {
        return distanceToFinish;
    }

    public String getDistanceToFinishUnits() {
        return distanceToFinishUnits;
    }

    public int getEtaToFinishInSeconds() {
        return etaToFinishInSeconds;
    }

    public int getDistanceToViaPoint() {
        return distanceToViaPoint;
    }

    public int getCurrentViaPointIndex() {
        return currentViaPointIndex;
    }

    public int getCurrentMapAngle() {
        return currentMapAngle;
    }

    public int getExitNumber() {
        return exitNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public boolean isDemo() {
        return demo;
    }

    public boolean isRouteCalculated() {
        return routeCalculated;
    }

    /**
     * Same flag as isRouteCalculated: a route counts as existing exactly when it has been
     * calculated.
     */
    public boolean routeExists() {
        return routeCalculated;
    }

    public boolean isRouteCalculateInProgress() {
        return routeCalculateInProgress;
    }

    public boolean isRouteCalculationIsPossible() {
        return routeCalculationIsPossible;
    }

    public boolean isWholeRouteShowing() {
        return wholeRouteShowing;
    }

    public boolean isRoadShowedInTracking() {
        return roadShowedInTracking;
    }

    /**
     * Checks each link in turn so a missing maneuversInfo or first maneuver gives false instead of
     * a NullPointerException; true only when the first maneuver reports hasManeuver.
     */
    public boolean isValidFirstManevour() {
        return maneuversInfo != null && maneuversInfo.getFirstManeuverInfo() != null
                && maneuversInfo.getFirstManeuverInfo().hasManeuver();
    }

    /**
     * One speed-camera or POI warning ahead on the road.
     */
    public static class MapWarnPOIListItem implements Serializable {

        /**
         * Every field defaults to 0, false or "" and is only read through the getters below.
         */
        private int type;
        private int realIconID;
        private int externalId;
        private int distance;
        /**
         * Distance text and units default to "", while the numeric distance defaults to 0.
         */
        private String distanceStr = "";
        private String distanceUnits = "";
        private int alertsCount;
        private int iconColorBk;
        private boolean iconColorBkExists;
        private boolean iconPictogramInvert;
        private boolean current;
        private boolean fromAutoRadar;
        private boolean activeAutoRadarObject;

        public int getType() {
            return type;
        }

        public int getRealIconID() {
            return realIconID;
        }

        public int getExternalId() {
            return externalId;
        }

        public int getDistance() {
            return distance;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public String getDistanceUnits() {
            return distanceUnits;
        }

        public int getAlertsCount() {
            return alertsCount;
        }

        public int getIconColorBk() {
            return iconColorBk;
        }

        public boolean isIconColorBkExists() {
            return iconColorBkExists;
        }

        public boolean isIconPictogramInvert() {
            return iconPictogramInvert;
        }

        public boolean isCurrent() {
            return current;
        }

        public boolean isFromAutoRadar() {
            return fromAutoRadar;
        }

        public boolean isActiveAutoRadarObject() {
            return activeAutoRadarObject;
        }
    }
}
