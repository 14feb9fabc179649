/*
 * Singleton ViewModelProvider.Factory whose creation method rejects null arguments, converts the
 * model class with ModelClassMapper.toJavaClass and returns the instance that
 * ViewModelRegistry.INSTANCE.create builds for it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;

// A Factory that knows how to create instances for classes in `ViewModelRegistry`.

public final class ViewModelFactory20 implements ViewModelProvider.Factory {

  public static final ViewModelFactory20 INSTANCE = new ViewModelFactory20();

  @Override
  public <T extends ViewModel> T gGv(LambdaMarker<T> modelClass, CreationExtras extras) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    Intrinsics.checkNotNullParameter(extras, "extras");
    T toReturn =
      ViewModelRegistry.INSTANCE.create(ModelClassMapper.toJavaClass(modelClass));
    return toReturn;
  }

}
