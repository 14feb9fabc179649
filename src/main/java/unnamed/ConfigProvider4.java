/*
 * Supplies the NavigationInfoFlow that MapChannelFactory's companion builds from a via-point
 * tracker and dispatcher; Dagger's provides check rejects a null result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class ConfigProvider4 implements ObjectProvider<NavigationInfoFlow> {
    public static NavigationInfoFlow provide(ViaPointStateTracker tracker, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(
                MapChannelFactory.Companion.createRemoveViaDialogController(tracker, dispatcher));
    }
}
