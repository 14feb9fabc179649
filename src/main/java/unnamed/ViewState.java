/*
 * Mutable record of values attached to a ConstraintWidget. Integer fields start at 0, every
 * coordinate and bound float starts at NaN, title starts as null and extras starts as an empty
 * map.
 */
package unnamed;

import java.util.HashMap;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ViewState {
    public ConstraintWidget owner;
    public int zoomLevel;
    public int sortOrder;
    public int priority;
    public int mode;
    public float startLat;
    public float startLon;
    public float endLat;
    public float endLon;
    public float centerLat;
    public float centerLon;
    public float northBound;
    public float southBound;
    public float eastBound;
    public float westBound;
    public float markerLat;
    public float markerLon;
    public int markerCount;
    public final HashMap<String, Object> extras;
    public String title;

    public ViewState(ConstraintWidget constraintWidget) {
        this.owner = null;
        this.zoomLevel = 0;
        this.sortOrder = 0;
        this.priority = 0;
        this.mode = 0;
        // NaN marks a float as unset, apart from a real 0; test it with Float.isNaN, since NaN ==
        // NaN is false.
        this.startLat = Float.NaN;
        this.startLon = Float.NaN;
        this.endLat = Float.NaN;
        this.endLon = Float.NaN;
        this.centerLat = Float.NaN;
        this.centerLon = Float.NaN;
        this.northBound = Float.NaN;
        this.southBound = Float.NaN;
        this.eastBound = Float.NaN;
        this.westBound = Float.NaN;
        this.markerLat = Float.NaN;
        this.markerLon = Float.NaN;
        this.markerCount = 0;
        this.extras = new HashMap<>();
        this.title = null;
        // owner is first reset to null and only then set from the argument, so it ends up as
        // whatever was passed, null included.
        this.owner = constraintWidget;
    }
}
