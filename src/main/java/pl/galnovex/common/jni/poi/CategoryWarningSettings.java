/*
 * The warning settings of one POI category as the user chose them, built once and passed to
 * POIWarningsInterface.saveWarningSettings. Unlike CategoryWarningInfo, it stores both proximity
 * values as indices into the fixed proximityDistances and proximityRepeat arrays rather than in
 * metres. It also has no map-display or handy flags.
 */
package pl.galnovex.common.jni.poi;

import java.io.Serializable;

/**
 * The warning settings of a POI category as the user set them; numbers are indices into the
 * options of CategoryWarningParametersSpinnerOptions. proximityPings: 0 off, 1 on, 2 only for
 * confirmed POIs.
 */
public class CategoryWarningSettings implements Serializable {

    public final boolean isAlertEnabled;
    public final int minSpeedSelectedIndex;
    public final int alertDelaySelectedIndex;
    public final boolean voiceAlertActive;
    public final boolean informAboutDistance;
    public final boolean showUntilPassed;
    public final boolean showTooltip;
    public final boolean isOnRouteControlGroupEnabled;
    public final boolean ignoreLeftSidedPois;
    public final int onRouteLeftSelectedIndex;
    public final int onRouteRightSelectedIndex;
    public final int onRouteLookAheadSelectedIndex;
    public final int nonOnRouteSelectedViewAngleIndex;
    public final int nonOnRouteSelectedViewRangeIndex;
    public final int proximityPings;
    /**
     * With proximityDistances of 100, 200, 300, 400, 600, 800, 1000, 1500 and 2000, index 4 stands
     * for 600 m. closestIndex(proximityDistances, 650) returns 4, because 650 is 50 from 600 and
     * 150 from 800.
     */
    public final int proximityDistanceIndex;
    /**
     * When a value lies exactly between two options, closestIndex keeps the first one. For
     * example, 125 is 25 from both 100 and 150 in proximityRepeat, so the result is index 1 (100
     * m).
     */
    public final int proximityRepeatIndex;

    /**
     * The seventeen parameters are taken by position and copied unchecked, so an index outside its
     * options array reaches the engine unchanged.
     */
    public CategoryWarningSettings(boolean isAlertEnabled, int minSpeedSelectedIndex, int alertDelaySelectedIndex, boolean voiceAlertActive,
            boolean informAboutDistance, boolean showUntilPassed, boolean showTooltip, boolean isOnRouteControlGroupEnabled,
            boolean ignoreLeftSidedPois, int onRouteLeftSelectedIndex, int onRouteRightSelectedIndex, int onRouteLookAheadSelectedIndex,
            int nonOnRouteSelectedViewAngleIndex, int nonOnRouteSelectedViewRangeIndex, int proximityPings, int proximityDistanceIndex,
            int proximityRepeatIndex) {
        this.isAlertEnabled = isAlertEnabled;
        this.minSpeedSelectedIndex = minSpeedSelectedIndex;
        this.alertDelaySelectedIndex = alertDelaySelectedIndex;
        this.voiceAlertActive = voiceAlertActive;
        this.informAboutDistance = informAboutDistance;
        this.showUntilPassed = showUntilPassed;
        this.showTooltip = showTooltip;
        this.isOnRouteControlGroupEnabled = isOnRouteControlGroupEnabled;
        this.ignoreLeftSidedPois = ignoreLeftSidedPois;
        this.onRouteLeftSelectedIndex = onRouteLeftSelectedIndex;
        this.onRouteRightSelectedIndex = onRouteRightSelectedIndex;
        this.onRouteLookAheadSelectedIndex = onRouteLookAheadSelectedIndex;
        this.nonOnRouteSelectedViewAngleIndex = nonOnRouteSelectedViewAngleIndex;
        this.nonOnRouteSelectedViewRangeIndex = nonOnRouteSelectedViewRangeIndex;
        this.proximityPings = proximityPings;
        this.proximityDistanceIndex = proximityDistanceIndex;
        this.proximityRepeatIndex = proximityRepeatIndex;
    }
}
