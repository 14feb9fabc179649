/*
 * Static provider that gets a NavigationViewModel from NavigationViewModelHolder.factory for the
 * three given dependencies and passes it through ProvisionChecks.checkProvided.
 */
package unnamed;

public final class NavigationViewModelFactory implements ObjectProvider<NavigationViewModel> {
    public static NavigationViewModel get(AsyncApplier emptyDisposable, NavigationRepository navigationRepository, RequestListenerMulticaster eventBus) {
        return ProvisionChecks.checkProvided(NavigationViewModelHolder.factory.create(emptyDisposable, navigationRepository, eventBus));
    }
}
