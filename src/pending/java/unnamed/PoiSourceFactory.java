package unnamed;

public final class PoiSourceFactory implements ObjectProvider<SoundOptionProvider> {
  public static SoundOptionProvider create(SoundsWhileCallingOption sectionSorter) {
    // Built by ComponentFactory5 and passed through Providers.checkProvided before returning.
    return Providers.checkProvided(ComponentFactory5.providerOfSoundsWhileCalling(sectionSorter));
  }
}
