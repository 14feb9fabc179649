package unnamed;

import androidx.lifecycle.zxl;

public final class ObservableViewModel extends LiveDataUpdater {
  public final zxl<MessageEntity> getUiState() {
    return uiState;
  }

  public MutableValue<MessageEntity> uiState;

  public final zxl<Integer> getCounter() {
    return counter;
  }

  public MutableValue<Integer> counter;

  /**
   * Passes null to LiveDataUpdater; uiState and counter are not assigned here.
   */
  protected ObservableViewModel() {
    super(null);
  }
}
