/*
 * A static block sets the brand and the activity router's resolver once, when the class loads.
 */
package pl.galnovex.automapa;

import pl.galnovex.common.AppBase;

import unnamed.ActivityClassResolver;
import unnamed.ActivityRouter;

public class AMApp extends AppBase {
    static {
        brand = AppBrand.AutoMapa;
        ActivityRouter.sRouter = new ActivityClassResolver();
    }
}
