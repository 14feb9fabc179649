/*
 * A stateless task whose native-thread step only calls AmNavigation.startObservingEvents and
 * returns no result.
 */
package pl.galnovex.common.info.async;

import pl.galnovex.common.jni.AmNavigation;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public final class StartObservingNavigationEventsTask extends DirtyNativeTask
{
    @Override
    public void runInNativeThread()
    {
        AmNavigation.startObservingEvents();
    }
}
