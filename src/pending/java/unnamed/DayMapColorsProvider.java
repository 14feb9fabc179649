package unnamed;

import dagger.internal.Preconditions;

public final class DayMapColorsProvider
  implements ObjectProvider<MapColorsProvider>
{

  /**
   * Builds the colors provider from the day setting and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static MapColorsProvider provideMapColorsProvider( DayMapColorsSetting setting )
  {
    return Preconditions.checkNotNullFromProvides( ComponentFactory5.createMapColorsProvider( setting ) );
  }
}
