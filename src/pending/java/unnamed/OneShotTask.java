package unnamed;

import kotlin.Unit;

/**
 * Runs its block once per call.
 */
public final class OneShotTask extends Task2 {
  public final TaskBlock<Unit> block;

  public OneShotTask(String name, boolean daemon, TaskBlock<Unit> block) {
    super(name, daemon);
    this.block = block;
  }

  @Override
  public long nextTime() {
    this.block.invoke();
    return -1L;
  }
}
