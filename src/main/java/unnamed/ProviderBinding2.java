/*
 * Dagger contract that injects members into a VoicePlaceSearchFragment, built through its nested
 * Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

/**
 * Android injector for {@link VoicePlaceSearchFragment}.
 */
public interface ProviderBinding2 extends AndroidInjector<VoicePlaceSearchFragment> {
  abstract class Builder extends AndroidInjector.Builder<VoicePlaceSearchFragment> {}
}
