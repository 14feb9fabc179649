/*
 * Sends events asynchronously. On the executor it finds the transport for the event's backend name
 * and converts the input with it. The scheduler then stores the event and records one stat. The
 * outcome is reported through schedulerCallback.onError, with null on success or the error.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportDispatcher implements RouteStrategy {

  public TransportDispatcher(Executor executor,
      NamedLookup backendRegistry,
      StatsRecorder statsRecorder,
      SpecDao eventStorer,
      ValueResolver eventStorerScheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.statsRecorder = statsRecorder;
    this.eventSink = eventStorer;
    this.scheduler = eventStorerScheduler;
  }

  @Override
  public void send(final SerializerBase event,
      final StrategyInput eventInput,
      final ErrorCallback schedulerCallback) {
    // All work runs on the executor, so send returns before the lookup or storage happens.
    this.executor.execute(() -> {
      try {
        Converter3 transport = backendRegistry.get(event.getBackendName());
        // An unregistered backend is logged and reported as IllegalArgumentException, and nothing
        // is stored.
        if (transport == null) {
          String msg = String.format("Transport backend '%s' is not registered", event.getBackendName());
          LOGGER.warning(msg);
          schedulerCallback.onError(new IllegalArgumentException(msg));
          return;
        }
        final StrategyInput updatedEventInput = transport.convert(eventInput);
        // Storage and the stat count both run inside scheduler.resolve; the lambda returns null
        // because the callback must return a value.
        scheduler.resolve(() -> {
          eventSink.insert(event, updatedEventInput);
          statsRecorder.record(event, 1);
          return null;
        });
        // null passed to onError signals success.
        schedulerCallback.onError(null);
      } catch (Exception e) {
        LOGGER.warning("Error scheduling event " + e.getMessage());
        schedulerCallback.onError(e);
      }
    });
  }

  public static final Logger LOGGER = Logger.getLogger(RequestDispatcher.class.getName());

  public final Executor executor;
  public final NamedLookup backendRegistry;
  public final StatsRecorder statsRecorder;
  public final SpecDao eventSink;
  public final ValueResolver scheduler;
}
