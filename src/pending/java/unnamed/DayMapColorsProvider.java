package unnamed;

public final class DayMapColorsProvider
  implements ObjectProvider<MapColorsProvider>
{

  /**
   * Builds the colors provider from the day setting and passes it through Providers.unwrap.
   */
  public static MapColorsProvider provideMapColorsProvider( DayMapColorsSetting setting )
  {
    return Providers.unwrap( ComponentFactory5.createMapColorsProvider( setting ) );
  }
}
