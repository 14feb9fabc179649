/*
 * Stores the given repository in the service's public field, replacing any earlier one; a null
 * service throws NullPointerException.
 */
package unnamed;

import pl.galnovex.core.splitscreen.FloatingButtonService;
import pl.galnovex.core.splitscreen.SplitScreenRepository;

public final class FloatingButtonBinding {
    public static void setBreakMode(FloatingButtonService instance, SplitScreenRepository mirror) {
        instance.splitScreenRepository = mirror;
    }
}
