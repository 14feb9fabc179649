package pl.galnovex.common.jni.route;

import java.io.Serializable;

/**
 * Whether a route may use ferries, toll roads and highways, and the countries whose paid roads it
 * avoids (engine country codes). The engine reads the fields when it calculates a route.
 */
public class SectionAccept implements Serializable {

    private Accept ferriesAcceptance;
    private Accept tollsAcceptance;
    private Accept highwaysAcceptance;
    private int[] avoidPayRoadInCountries;

    public SectionAccept(Accept ferriesAcceptance, Accept tollsAcceptance, Accept highwaysAcceptance, int[] avoidPayRoadInCountries) {
        this.ferriesAcceptance = ferriesAcceptance;
        this.tollsAcceptance = tollsAcceptance;
        this.highwaysAcceptance = highwaysAcceptance;
        this.avoidPayRoadInCountries = avoidPayRoadInCountries;
    }

    public Accept getFerriesAcceptance() {
        return ferriesAcceptance;
    }

    public void setFerriesAcceptance(Accept ferriesAcceptance) {
        this.ferriesAcceptance = ferriesAcceptance;
    }

    public Accept getTollsAcceptance() {
        return tollsAcceptance;
    }

    public void setTollsAcceptance(Accept tollsAcceptance) {
        this.tollsAcceptance = tollsAcceptance;
    }

    public Accept getHighwaysAcceptance() {
        return highwaysAcceptance;
    }

    public void setHighwaysAcceptance(Accept highwaysAcceptance) {
        this.highwaysAcceptance = highwaysAcceptance;
    }

    public int[] getAvoidPayRoadInCountries() {
        return avoidPayRoadInCountries;
    }

    public void setAvoidPayRoadInCountries(int[] avoidPayRoadInCountries) {
        this.avoidPayRoadInCountries = avoidPayRoadInCountries;
    }
}
