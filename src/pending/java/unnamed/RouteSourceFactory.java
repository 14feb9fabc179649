package unnamed;

import dagger.internal.Preconditions;

public final class RouteSourceFactory implements ObjectProvider<SoundOptionProvider> {
  public static SoundOptionProvider create(SpeakerOptionSettings sectionSorter) {
    // Built by ComponentFactory5 and passed through Preconditions.checkNotNullFromProvides before returning.
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSpeakerOptions(sectionSorter));
  }
}
