package unnamed;

import dagger.internal.Preconditions;

public final class ValueFactory2 implements ObjectProvider<GreenResDrawables> {
  public static GreenResDrawables provideGreenResDrawables(PreferenceStore4 preferenceStore,
      ResourceAccessor res) {
    // The created drawables are passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createGreenResDrawables(preferenceStore, res));
  }
}
