package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class ViewModelBase extends BaseTrackedObject implements TaskRepository {
  public final String hashTag = PrefKeys.objectTag(this);

  @Override
  public MapData getSecondItem() {
    release();
    return null;
  }

  @Override
  public AbstractNativeTask getFirstItem() {
    release();
    return null;
  }

  @Override
  public int resolveState(EventBus2.ExecutorType executorType) {
    return 0;
  }
}
