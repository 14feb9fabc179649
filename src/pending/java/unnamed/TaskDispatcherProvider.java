/*
 * A static factory for TaskDispatcher: create passes the owner, settings item and theme straight
 * through and keeps no state of its own.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class TaskDispatcherProvider implements ObjectProvider<TaskDispatcher> {
    /**
     * Builds through ViewModelFactories and returns what Preconditions.checkNotNullFromProvides yields.
     */
    public static TaskDispatcher create(LifecycleOwner owner, ChainageSettingsItem item, ThemeViewModel theme) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.createTaskDispatcher(owner, item, theme));
    }
}
