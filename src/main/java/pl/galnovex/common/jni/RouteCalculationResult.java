package pl.galnovex.common.jni;

import java.io.Serializable;

import pl.galnovex.common.jni.route.Accept;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * Road kinds that the calculated route uses: ferries, toll roads and highways.
 */
public class RouteCalculationResult implements Serializable {

    private final boolean ferries;
    private final boolean tolls;
    private final boolean highways;

    public RouteCalculationResult(boolean ferries, boolean tolls, boolean highways) {
        this.ferries = ferries;
        this.tolls = tolls;
        this.highways = highways;
    }

    public boolean hasFerries() {
        return ferries;
    }

    public boolean hasTolls() {
        return tolls;
    }

    public boolean hasHighways() {
        return highways;
    }

    /**
     * Accepts the road kinds this route uses and skips the others, in the order ferries, tolls,
     * highways, with no country avoided.
     */
    public SectionAccept toSectionAccept() {
        return new SectionAccept(toAccept(ferries), toAccept(tolls), toAccept(highways), new int[0]);
    }

    private static Accept toAccept(boolean used) {
        return used ? Accept.ACCEPT : Accept.SKIP;
    }
}
