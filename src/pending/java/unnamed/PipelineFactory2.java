/*
 * Builds the default pipeline from one config: an event source behind an offline queue, a
 * connectivity helper for the network type, a batch request factory and a retrier.
 */
package unnamed;

public class PipelineFactory2 implements PipelineConverter {
    @Override
    public Pipeline convert(PipelineConfig config) {
        EventSource eventSource = new EventSource(config);
        OfflineEventQueue eventQueue = new OfflineEventQueue(eventSource);
        return new DefaultPipeline(
                eventQueue,
                new ConnectivityHelper(config.getConnectivitySettings().getNetworkType()),
                new BatchRequestFactory(config.getBatchSettings()),
                new Retrier()
        );
    }
}
