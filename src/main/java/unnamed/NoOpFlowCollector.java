/*
 * Shared emitter that ignores every value and returns Unit at once, so emitting never suspends.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpFlowCollector implements Emitter<Object> {
  public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

  @Override
  public Object emit(Object value, Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }
}
