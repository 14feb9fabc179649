/*
 * Field-injection entry point for SplitScreenService, implemented by the service-level component.
 */
package unnamed;

import pl.galnovex.core.splitscreen.SplitScreenService;

public interface SplitScreenInjector {

    void inject(SplitScreenService service);
}
