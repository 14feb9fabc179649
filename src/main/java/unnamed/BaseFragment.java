/*
 * Gives fragments field injection on attach and view models built from the injected factory.
 * onAttach runs DependencyInjector.inject on the fragment before the superclass attach, and
 * obtainViewModel reads the factory through getViewModelFactory, which throws while
 * viewModelFactory is still null, so view models can only be obtained once something has set that
 * field.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class BaseFragment extends Fragment implements LabeledText {

  public ViewModelProvider.Factory viewModelFactory;

  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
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

  public final ViewModel obtainViewModel(KClass<? extends ViewModel> cls) {
    Intrinsics.checkNotNullParameter(cls, "cls");
    // The provider is scoped to this fragment, so repeated calls for the same class return the
    // view model kept in this fragment's store.
    ViewModelProvider viewModelProvider = new ViewModelProvider(this, this.getViewModelFactory());
    return viewModelProvider.get(JvmClassMappingKt.getJavaClass(cls));
  }
}
