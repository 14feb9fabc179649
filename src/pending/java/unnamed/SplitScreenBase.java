/*
 * Joins map event, lifecycle, screen state, screen event and entry point interfaces into one
 * abstract type without adding members.
 */
package unnamed;

import pl.galnovex.common.api.service.HiltWrapper_AutomapaApiCommonImpl_SplitScreenRepositoryEntryPoint;

public abstract class SplitScreenBase implements MapEvents.Listener, ScreenLifecycle, ScreenState,
        HiltWrapper_AutomapaApiCommonImpl_SplitScreenRepositoryEntryPoint, ScreenEvents {
}
