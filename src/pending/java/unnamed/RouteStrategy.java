/*
 * Declares one strategy call that takes serializer, input and error callback.
 */
package unnamed;

public interface RouteStrategy {
    void apply(SerializerBase context, StrategyInput options, ErrorCallback params);
}
