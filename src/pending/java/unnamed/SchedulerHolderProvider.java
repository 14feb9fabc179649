/*
 * Supplies a SchedulerHolder from ComponentFactory5.provideSchedulerHolder and throws through
 * Dagger's null check if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SchedulerHolderProvider implements ObjectProvider<SchedulerHolder> {
  public static SchedulerHolder create(SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSchedulerHolder(schedulersProvider));
  }
}
