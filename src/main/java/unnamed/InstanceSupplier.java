package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} wrapping a value directly so that it does not need to be pooled/recycled.
 */
public class InstanceSupplier<T> implements Resource<T> {
  public final T instance;

  public InstanceSupplier(T instance) {
    this.instance = Preconditions.checkNotNull(instance);
  }

  @Override
  public Class<T> getResourceClass() {
    // The class comes from the held instance, so a subclass instance reports the subclass rather
    // than T.
    return (Class<T>) instance.getClass();
  }

  @Override
  public final T get() {
    return instance;
  }

  @Override
  public final int getSize() {
    // Size is fixed at 1, whatever the instance holds.
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
