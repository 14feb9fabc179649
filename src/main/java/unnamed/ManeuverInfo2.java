/*
 * Serializable value for one navigation step: a distance with its units string, the Maneuver, a
 * left-side driving flag and a street name. Distance and units are fixed at construction; the
 * other fields are public and mutable.
 */
package unnamed;

import java.io.Serializable;

import pl.galnovex.common.jni.Maneuver;

public class ManeuverInfo2 implements Serializable {
    public final double distance;
    public Maneuver maneuver;
    public boolean leftDriving;
    public String streetName;
    public final String units;

    public ManeuverInfo2(double distance, String units, Maneuver maneuver, boolean leftDriving, String streetName) {
        this.distance = distance;
        this.maneuver = maneuver;
        this.units = units;
        this.leftDriving = leftDriving;
        this.streetName = streetName;
    }

    public String getUnits() {
        return this.units;
    }

    /**
     * This dereferences maneuver, as getManeuverDescription does, so both throw
     * NullPointerException when hasManeuver is false.
     */
    public int getSecondDrawableId() {
        return this.maneuver.getSecondManeuverDrawableId();
    }

    public double getDistance() {
        return this.distance;
    }

    public Maneuver getManeuver() {
        return this.maneuver;
    }

    public String getStreetName() {
        return this.streetName;
    }

    public String getManeuverDescription() {
        return this.maneuver.getManevourDescription();
    }

    public boolean hasManeuver() {
        return this.maneuver != null;
    }

    @Override
    public String toString() {
        return "ManeuverInfo [distance=" + this.distance + ", units=" + this.units + ", maneuver=" + this.maneuver + ", leftDriving=" + this.leftDriving + ", streetName=" + this.streetName + "]";
    }
}
