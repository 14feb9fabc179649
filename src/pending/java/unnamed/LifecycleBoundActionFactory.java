/*
 * Static factory that supplies a LifecycleBoundAction for injection. The class keeps no state, and
 * create combines a lifecycle owner, a road speed item and a theme view model.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class LifecycleBoundActionFactory implements Provider2<LifecycleBoundAction> {

  /**
   * Builds the action through ViewModelFactories2 and passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static LifecycleBoundAction create(LifecycleOwner application,
      DirtyRoadSpeedItem ballBean, ThemeViewModel eronTranslationViewModel) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createLifecycleBoundAction(application, ballBean, eronTranslationViewModel));
  }
}
