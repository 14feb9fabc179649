package unnamed;

public final class NavigationProvider2 implements ObjectProvider<PreferenceComponent> {
  public static PreferenceComponent create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
    return Providers.wrap(ComponentFactory5.createPreferenceComponent(preferenceStore4, resourceAccessor));
  }
}
