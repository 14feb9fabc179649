package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dependencies are injected in onAttach, before super.onAttach runs.
 */
public abstract class BaseFragment extends FragmentBase implements LabeledText {

  public ControllerRef viewModelFactory;

  /**
   * With no injected factory this calls throwUninitialized; null is returned only if that call
   * returns normally.
   */
  public final ControllerRef getViewModelFactory() {
    ControllerRef factory = this.viewModelFactory;
    if (factory != null) {
      return factory;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      return null;
    }
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    DependencyInjector.inject(this);
    super.onAttach(context);
  }

  public final ClosableStore obtainViewModel(LambdaMarker<? extends ClosableStore> cls) {
    Intrinsics.checkNotNullParameter(cls, "cls");
    ViewModelProvider viewModelProvider = new ViewModelProvider(this, this.getViewModelFactory());
    return viewModelProvider.get(JvmClassMapping.getJavaClass(cls));
  }
}
