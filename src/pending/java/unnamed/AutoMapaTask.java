/*
 * Action task that waits 10000 ms before running and then, on the native thread, asks the
 * application's AutoMapa instance to execute its delayed task; _applyStrategy just forwards to
 * applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaTask extends ActionTask
{
    public AutoMapaTask()
    {
        super();

        this.setDelayBeforeExecutionInMillis(10000L);
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener request, DelayProvider listener) {
        applyStrategy(context, request, listener);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().executeDelayedTask();
    }
}
