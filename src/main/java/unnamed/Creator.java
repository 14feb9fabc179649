package unnamed;

import androidx.lifecycle.ViewModel;

public abstract interface Creator<T extends ViewModel>
{
  /**
   * Returns a new T, a ViewModel, created for the given owner.
   */
  public abstract T create(androidx.lifecycle.SavedStateHandle owner);
}
