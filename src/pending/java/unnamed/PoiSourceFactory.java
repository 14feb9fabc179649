package unnamed;

import dagger.internal.Preconditions;

public final class PoiSourceFactory implements ObjectProvider<SoundOptionProvider> {
  public static SoundOptionProvider create(SoundsWhileCallingOption sectionSorter) {
    // Built by ComponentFactory5 and passed through Preconditions.checkNotNullFromProvides before returning.
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSoundsWhileCalling(sectionSorter));
  }
}
