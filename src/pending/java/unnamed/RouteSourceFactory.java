package unnamed;

public final class RouteSourceFactory implements ObjectProvider<SoundOptionProvider> {
  public static SoundOptionProvider create(SpeakerOptionSettings sectionSorter) {
    // Built by ComponentFactory5 and passed through Providers.checkProvided before returning.
    return Providers.checkProvided(ComponentFactory5.providerOfSpeakerOptions(sectionSorter));
  }
}
