/*
 * Keeps a MessageEntity state and an Integer counter in public MutableValue fields and hands them
 * out through getters typed as read-only LiveData. Neither field is assigned here, so each getter
 * returns null until its field is set.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class ObservableViewModel extends LiveDataUpdater {
  public final LiveData<MessageEntity> getUiState() {
    return uiState;
  }

  public MutableValue<MessageEntity> uiState;

  public final LiveData<Integer> getCounter() {
    return counter;
  }

  public MutableValue<Integer> counter;

  protected ObservableViewModel() {
    super(null);
  }
}
