/*
 * Supplies the FlagsViewModel scoped to an HWIDRequestActivity, built through a factory the caller
 * gives. The static method only forwards to the Companion, which rejects null arguments.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HwidViewModels {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final FlagsViewModel obtainViewModel(ViewModelProvider.Factory factory, HWIDRequestActivity hWIDRequestActivity) {
      Intrinsics.checkNotNullParameter(factory, "factory");
      Intrinsics.checkNotNullParameter(hWIDRequestActivity, "activity");
      // ViewModelProvider asks the factory only when the activity's store has no FlagsViewModel
      // yet; otherwise the stored instance comes back.
      return new ViewModelProvider(hWIDRequestActivity, factory).get(FlagsViewModel.class);
    }
  }

  public static final FlagsViewModel obtainViewModel(ViewModelProvider.Factory factory, HWIDRequestActivity activity) {
    return Companion.obtainViewModel(factory, activity);
  }
}
