package unnamed;

/**
 * Runs its block once per call.
 */
public final class OneShotTask extends Task2 {
  public final TaskBlock<UnitValue> block;

  public OneShotTask(String name, boolean daemon, TaskBlock<UnitValue> block) {
    super(name, daemon);
    this.block = block;
  }

  @Override
  public long nextTime() {
    this.block.invoke();
    return -1L;
  }
}
