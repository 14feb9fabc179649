/*
 * Its body is empty, so any effect of running it comes from what DirtyNativeTask does around
 * runInNativeThread.
 */
package pl.galnovex.common.map.task.settings;

import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class ReRenderMapTask extends DirtyNativeTask
{
    @Override
    public void runInNativeThread()
    {
        // do nothing
    }
}
