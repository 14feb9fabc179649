/*
 * Declares a generic interface that adds no members beyond FunctionRegistry.
 */
package unnamed;

public interface ValueHolder7<Q> extends FunctionRegistry {}
