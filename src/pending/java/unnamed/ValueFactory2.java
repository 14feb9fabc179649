package unnamed;

public final class ValueFactory2 implements ObjectProvider<GreenResDrawables> {
  public static GreenResDrawables provideGreenResDrawables(PreferenceStore4 preferenceStore,
      ResourceAccessor res) {
    // The created drawables are passed through Providers.wrap before being returned.
    return Providers.wrap(ComponentFactory5.createGreenResDrawables(preferenceStore, res));
  }
}
