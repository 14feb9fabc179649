/*
 * Loading this Application subclass sets the shared AppBase brand to AutoMapa and installs an
 * ActivityClassResolver as the activity router.
 */
package pl.galnovex.automapa.pl;

import pl.galnovex.common.AppBase;

import unnamed.ActivityClassResolver;
import unnamed.ActivityRouter;

public class AMAppPL extends AppBase {

    static {
        AppBase.brand = AppBase.AppBrand.AutoMapa;
        ActivityRouter.sRouter = new ActivityClassResolver();
    }
}
