/*
 * Provides a PreferenceComponent built by ComponentFactory5 from a preference store and resource
 * accessor, throwing through checkNotNullFromProvides if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationProvider2 implements ObjectProvider<PreferenceComponent> {
  public static PreferenceComponent create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createPreferenceComponent(preferenceStore4, resourceAccessor));
  }
}
