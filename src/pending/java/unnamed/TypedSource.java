/*
 * Job exposing its current value, a stateFlow holder and a suspending collect.
 */
package unnamed;

public interface TypedSource<T> extends Job {
    ValueHolder7<T> stateFlow();

    T getValue();

    Object collect(Continuation<? super T> $completion);
}
