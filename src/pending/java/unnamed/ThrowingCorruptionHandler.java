/*
 * Rethrows every data store CorruptionException unchanged, so corruption surfaces as a failure
 * rather than being recovered.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {

  @Override
  public Object handleCorruption(CorruptionException ex, Continuation<? super T> continuation) throws CorruptionException {
    throw ex;
  }
}
