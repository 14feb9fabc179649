/*
 * A sharing policy that ignores the subscription count and always returns a flow of the single
 * START command.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class EagerSharingStrategy implements SharingStarted {
    @Override
    public Flow<SharingCommand> createFlow(StateFlow<Integer> subscriptionCount) {
        return FlowExtensionsKt.flowOfValue(SharingCommand.START);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
