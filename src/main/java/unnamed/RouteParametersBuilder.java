package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.route.Accept;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * Collects the stored highway, toll and ferry choices (AcceptMode codes) into the SectionAccept a
 * route calculation takes, with the countries whose tolls are avoided.
 */
public class RouteParametersBuilder {
    private String highways;
    private String tolls;
    private String ferries;

    public void setHighways(String highways) {
        this.highways = highways;
    }

    public void setTolls(String tolls) {
        this.tolls = tolls;
    }

    public void setFerries(String ferries) {
        this.ferries = ferries;
    }

    /**
     * A code that matches no mode leaves that kind of road unchanged.
     */
    private static Accept toAccept(String code) {
        for (AcceptMode mode : AcceptMode.values()) {
            if (mode.matches(code)) {
                return mode.getJniType();
            }
        }
        return Accept.DONTCHANGE;
    }

    public SectionAccept build() {
        return new SectionAccept(toAccept(ferries), toAccept(tolls), toAccept(highways), AcceptMode.readAcceptList(AppBase.getAppCtx()));
    }
}
