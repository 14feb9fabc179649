/*
 * Runs its block each time nextTime is called and returns -1, where RepeatingTask returns a value
 * its block computes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OneShotTask extends Task2 {
  public final Function0<Unit> block;

  public OneShotTask(String name, boolean daemon, Function0<Unit> block) {
    super(name, daemon);
    this.block = block;
  }

  @Override
  public long nextTime() {
    this.block.invoke();
    return -1L;
  }
}
