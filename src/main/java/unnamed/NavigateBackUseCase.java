package unnamed;

import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.navigation.NavigateBackTask;

/**
 * Steps native navigation back (NavigateBackTask), from the route point summary.
 */
public final class NavigateBackUseCase {

    public void execute() {
        NativeTaskExecutor.getInstance().submit(new NavigateBackTask());
    }
}
