package unnamed;

import androidx.lifecycle.fcp;

// A Factory that knows how to create instances for classes in `ViewModelRegistry`.

public final class ViewModelFactory20 implements fcp.jnn {

  public static final ViewModelFactory20 INSTANCE = new ViewModelFactory20();

  @Override
  public <T extends ClosableStore> T gGv(LambdaMarker<T> modelClass, CreationExtras extras) {
    Preconditions.checkNotNull(modelClass, "modelClass");
    Preconditions.checkNotNull(extras, "extras");
    // Both arguments must be non-null. Only modelClass affects which instance is created.
    T toReturn =
      ViewModelRegistry.INSTANCE.create(ModelClassMapper.toJavaClass(modelClass));
    return toReturn;
  }

}
