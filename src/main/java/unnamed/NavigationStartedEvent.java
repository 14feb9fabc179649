package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.Automapa;

/**
 * Posted when the user starts a navigation from the route screen: reports the start, with the
 * country the position is in, to analytics.
 */
public class NavigationStartedEvent extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        String countryCode = Automapa.getCurrentCountry();
        AppBase.getAppComponent().getAnalyticsWrapper().navigationStart(countryCode != null ? countryCode : "");
    }
}
