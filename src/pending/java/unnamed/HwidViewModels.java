package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;

public abstract class HwidViewModels {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * The provider is scoped to the activity, so repeat calls for the same activity return the
     * same FlagsViewModel; the factory is used only when none exists yet.
     */
    public final FlagsViewModel obtainViewModel(ViewModelProvider.Factory factory, HWIDRequestActivity hWIDRequestActivity) {
      Preconditions6.requireNonNull(factory, "factory");
      Preconditions6.requireNonNull(hWIDRequestActivity, "activity");
      return new ViewModelProvider(hWIDRequestActivity, factory).get(FlagsViewModel.class);
    }
  }

  /**
   * Static shortcut to the companion method with the same null checks.
   */
  public static final FlagsViewModel obtainViewModel(ViewModelProvider.Factory factory, HWIDRequestActivity activity) {
    return Companion.obtainViewModel(factory, activity);
  }
}
