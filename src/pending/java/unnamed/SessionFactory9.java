/*
 * Static factory method that builds a MapController2 from a settings provider through
 * ComponentFactory5. Dagger's checkNotNullFromProvides throws a NullPointerException if the result
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionFactory9
   implements ObjectProvider<MapController2>
{
   public static MapController2 get(final Provider5<DriveScale3DSetting2> settingProvider) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideController(settingProvider));
   }
}
