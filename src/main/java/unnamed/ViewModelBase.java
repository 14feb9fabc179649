/*
 * TaskRepository that does nothing. Both getters call release() and then return null, and
 * countPending always reports zero. hashTag comes from this instance via PrefKeys.objectTag.
 */
package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class ViewModelBase extends BaseTrackedObject implements TaskRepository {
  public final String hashTag = PrefKeys.objectTag(this);

  @Override
  public MapData getMapData() {
    release();
    return null;
  }

  @Override
  public AbstractNativeTask nextTask() {
    release();
    return null;
  }

  @Override
  public int countPending(EventBus2.ExecutorType executorType) {
    return 0;
  }
}
