/*
 * Holds one upcoming maneuver: a distance with its unit label, an optional Maneuver, a
 * left-driving flag and a street name. All of them are set once in the constructor, and the class
 * has no setters. The description and second drawable id are read straight from the Maneuver.
 */
package pl.galnovex.common.map.navigation.model;

import java.io.Serializable;

import pl.galnovex.common.jni.Maneuver;

public class ManeuverInfo implements Serializable
{
    private final double distance;
    private final String units;
    private boolean leftDriving;
    private Maneuver maneuver;
    private String streetName;


    public ManeuverInfo(double distance, String units, Maneuver maneuver,boolean leftDriving,String streetName)
    {
        this.distance = distance;
        this.maneuver = maneuver;
        this.units = units;
        this.leftDriving = leftDriving;
        this.streetName = streetName;
    }

    public String getUnits()
    {
        return units;
    }

    public Maneuver getManeuver()
    {
        return maneuver;
    }

    /**
     * Delegates to the Maneuver, so a maneuver must be present; hasManeuver reports whether the
     * constructor was given one.
     */
    public String getManeuverDescription() {
        return maneuver.getManevourDescription();
    }

    public double getDistance()
    {
        return distance;
    }

    /**
     * Needs a maneuver for the same reason as getManeuverDescription.
     */
    public int getSecondManeuverDrawableId() {
        return maneuver.getSecondManeuverDrawableId();
    }

    public boolean hasManeuver()
    {
        return maneuver!=null;
    }

    @Override
    public String toString() {
        return "ManeuverInfo [distance=" + distance + ", units=" + units + ", maneuver=" + maneuver + ", leftDriving="
                + leftDriving + ", streetName=" + streetName + "]";
    }

    public String getStreetName() {
        return streetName;
    }
}
