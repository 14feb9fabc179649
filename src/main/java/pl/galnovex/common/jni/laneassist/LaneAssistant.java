/*
 * Serializable lane-guidance state: an ordered list of lanes, a visibility flag, a
 * left-hand-traffic flag and an optional road number. setParams updates the flags and road number.
 * Visibility is only kept when more than one lane is present, so lanes must be in place before it
 * is called. Road numbers from either source pass through the private setter, which keeps the
 * first item parsed from the text, or null. equals compares lanes in order plus all three other
 * fields.
 */
package pl.galnovex.common.jni.laneassist;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import pl.galnovex.common.map.navigation.model.Metrics;

import unnamed.CueInput;
import unnamed.ObjectEquality;

public class LaneAssistant implements Serializable {

    private final Vector<Lane> lanes = new Vector<Lane>(10);

    private boolean visible = false;

    private boolean leftSidedTraffic = false;

    private String roadNumber = null;

    public LaneAssistant() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LaneAssistant))
            return false;

        LaneAssistant la = (LaneAssistant) obj;
        // Lane order matters: the same lanes in a different order are not equal.
        if (la.lanes.size() != this.lanes.size())
            return false;

        for (int i = 0; i < lanes.size(); i++) {
            if (!la.lanes.get(i).equals(this.lanes.get(i)))
                return false;
        }

        if ((this.visible != la.visible) || (this.leftSidedTraffic != la.leftSidedTraffic) || (!ObjectEquality.equalsNullSafe(this.roadNumber, la.roadNumber)))
            return false;

        return true;
    }

    /**
     * Copies into a fresh array, so callers cannot change the internal vector through the result.
     */
    public Lane[] getLanes() {
        Lane[] r = new Lane[lanes.size()];
        return lanes.toArray(r);
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public boolean isLeftSidedTraffic() {
        return leftSidedTraffic;
    }

    /**
     * @return *true* if roadNumber is set
     */
    public boolean isRoadNumberVisible() {
        if (TextUtils.isEmpty(roadNumber)) {
            return false;
        }

        return true;
    }

    public boolean isVisible() {
        return visible;
    }

    // Lanes are only shown when there is more than one of them
    public void setParams(boolean visible, boolean leftSidedTraffic, String roadNumber) {
        this.visible = visible;
        if (this.visible) {
            // For example, visible=true with a single lane stores false, while visible=false
            // always stays false whatever the lane count.
            this.visible = this.lanes.size() > 1;
        }
        this.leftSidedTraffic = leftSidedTraffic;
        // Goes through the private overload, so an empty or unparseable road number clears any
        // previous value to null.
        this.setRoadNumber(roadNumber);
    }

    public void setRoadNumber(Metrics settings) {
        // A road number that is already set is kept. The settings value is used only as a fallback
        // when none is present: the road number is taken from the next maneuver's street text.
        if (!TextUtils.isEmpty(this.roadNumber))
            return;

        this.setRoadNumber(settings.getNextManeuverStreetName());
    }

    @Override
    public String toString() {
        return "LaneAssistant [lanes=" + Arrays.toString(getLanes()) + ", shouldBeDisplayed=" + this.visible + ", road number=" + this.roadNumber
                + ", leftSidedTraffic=" + this.leftSidedTraffic + "]";
    }

    /**
     * Parses the text with CueInput and keeps only the first parsed item. For example, input
     * yielding two items stores the first. Empty input or input with no items stores null.
     */
    private void setRoadNumber(String roadNumber) {
        if (TextUtils.isEmpty(roadNumber)) {
            this.roadNumber = null;
            return;
        }

        CueInput.CueInputData cid = new CueInput().parse(roadNumber);
        if (cid.getItems().isEmpty()) {
            this.roadNumber = null;
            return;
        }

        this.roadNumber = cid.getItems().get(0);
    }
}
