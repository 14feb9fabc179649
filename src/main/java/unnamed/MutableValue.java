/*
 * LiveData subclass that makes postValue and setValue public, so any holder can update the value;
 * one constructor sets an initial value and the other leaves it unset.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableValue<T> extends LiveData<T> {

  public MutableValue(T value) {
    super(value);
  }

  @Override
  public void postValue(T value) {
    super.postValue(value);
  }

  @Override
  public void setValue(T value) {
    super.setValue(value);
  }

  public MutableValue() {
  }

}
