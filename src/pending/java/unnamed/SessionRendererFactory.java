/*
 * Supplies a PlanViewModelFactory2 by forwarding two dispatchers, the route tracker, plan request,
 * server time provider and time machine to ViewModelFactories.webAuthIRequestProvider, then
 * checking the result with ProvisionChecks.checkProvided.
 */
package unnamed;

/**
 * Factory that produces {@link PlanViewModelFactory2}s.
 */
public final class SessionRendererFactory implements ObjectProvider<PlanViewModelFactory2> {

  public static PlanViewModelFactory2 proxy(Dispatcher4 dispatcher,
      BackgroundDispatcher backgroundDispatcher, RouteTracker routeTracker,
      PlanRequest planRequest, ServerTimeProvider serverTimeProvider,
      TimeMachineWithEvents timeMachineWithEvents) {
    return ProvisionChecks.checkProvided(ViewModelFactories.webAuthIRequestProvider(dispatcher,
        backgroundDispatcher, routeTracker, planRequest, serverTimeProvider,
        timeMachineWithEvents));
  }
}
