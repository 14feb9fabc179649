/*
 * Assigns a SplitScreenRepository straight into the service's field, with no check on either
 * argument.
 */
package unnamed;

import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.splitscreen.SplitScreenService;

public final class SplitScreenFieldSetter {
    public static void injectSplitScreenRepository(SplitScreenService splitScreenService, SplitScreenRepository injectedFieldValue) {
        splitScreenService.splitScreenRepository = injectedFieldValue;
    }
}
