/*
 * An immutable snapshot of one POI category's display and warning settings: every field is public
 * and final and is set once in the constructor.
 * POIWarningsInterface.getInfoForCurrentlySelectedCategory returns it to fill the settings
 * controls, and the edited values go back as a CategoryWarningSettings through
 * saveWarningSettings, whose fields are named and arranged differently. Every field is a
 * primitive, so serializing an instance keeps its whole state.
 */
package pl.galnovex.common.jni.poi;

import java.io.Serializable;

/**
 * The engine's display and warning settings of the selected POI category; numbers are indices
 * into the options of CategoryWarningParametersSpinnerOptions, except proximityPingsCount (how
 * many pings) and proximityDistance (metres between them). proximityPings: 0 off, 1 on, 2 only
 * for confirmed POIs.
 */
public class CategoryWarningInfo implements Serializable {

    public final boolean isShownOnMap;
    public final boolean isHandy;
    public final boolean isAlertEnabled;
    public final boolean isSoundWarningActive;
    public final boolean isDistanceSoundWarningActive;
    public final boolean shouldShowBillboardInfo;
    public final boolean showUntilPassed;
    /**
     * These indices mean something only together with the CategoryWarningParametersSpinnerOptions
     * from getWarningSpinnersDefaultValues, because they point into the arrays that object holds.
     */
    public final int minSpeedSelectedItem;
    public final int warningDelaySelectedItem;
    public final boolean isShowOnlyOnRouteControlGroupActive;
    public final boolean ignoreLeftSidedPois;
    public final int onRouteLeftDistanceIndex;
    public final int onRouteRightDistanceIndex;
    public final int onRouteLoohAheadDistanceIndex;
    public final boolean isShowOnlyInDrivingDirectionControlGroupActive;
    public final int onDrivingDirectionViewAngleIndex;
    public final int onDrivingDirectionViewRangeIndex;
    public final int proximityPings;
    /**
     * These two are plain numbers, not indices, so they must be mapped before they fit the index
     * fields of CategoryWarningSettings. For example, with proximityRepeat of 50, 100, 150, 200,
     * 300, 400 and 500, closestIndex(proximityRepeat, 180) returns 3 (200 m), because 180 is 20
     * from 200 and 30 from 150.
     */
    public final int proximityPingsCount;
    public final int proximityDistance;

    /**
     * The twenty parameters are positional, with booleans and ints mixed and same-typed values
     * next to each other, so swapping two neighbours compiles without complaint and silently mixes
     * up settings. Values are stored without any range check.
     */
    public CategoryWarningInfo(boolean isShownOnMap, boolean isHandy, boolean isAlertEnabled, boolean isSoundWarningActive,
            boolean isDistanceSoundWarningActive, boolean shouldShowBillboardInfo, boolean showUntilPassed, int minSpeedSelectedItem,
            int warningDelaySelectedItem, boolean isShowOnlyOnRouteControlGroupActive, boolean ignoreLeftSidedPois,
            int onRouteLeftDistanceIndex, int onRouteRightDistanceIndex, int onRouteLoohAheadDistanceIndex,
            boolean isShowOnlyInDrivingDirectionControlGroupActive, int onDrivingDirectionViewAngleIndex,
            int onDrivingDirectionViewRangeIndex, int proximityPings, int proximityPingsCount, int proximityDistance) {
        this.isShownOnMap = isShownOnMap;
        this.isHandy = isHandy;
        this.isAlertEnabled = isAlertEnabled;
        this.isSoundWarningActive = isSoundWarningActive;
        this.isDistanceSoundWarningActive = isDistanceSoundWarningActive;
        this.shouldShowBillboardInfo = shouldShowBillboardInfo;
        this.showUntilPassed = showUntilPassed;
        this.minSpeedSelectedItem = minSpeedSelectedItem;
        this.warningDelaySelectedItem = warningDelaySelectedItem;
        this.isShowOnlyOnRouteControlGroupActive = isShowOnlyOnRouteControlGroupActive;
        this.ignoreLeftSidedPois = ignoreLeftSidedPois;
        this.onRouteLeftDistanceIndex = onRouteLeftDistanceIndex;
        this.onRouteRightDistanceIndex = onRouteRightDistanceIndex;
        this.onRouteLoohAheadDistanceIndex = onRouteLoohAheadDistanceIndex;
        this.isShowOnlyInDrivingDirectionControlGroupActive = isShowOnlyInDrivingDirectionControlGroupActive;
        this.onDrivingDirectionViewAngleIndex = onDrivingDirectionViewAngleIndex;
        this.onDrivingDirectionViewRangeIndex = onDrivingDirectionViewRangeIndex;
        this.proximityPings = proximityPings;
        this.proximityPingsCount = proximityPingsCount;
        this.proximityDistance = proximityDistance;
    }
}
