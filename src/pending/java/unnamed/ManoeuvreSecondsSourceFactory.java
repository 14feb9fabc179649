/*
 * Static provider that builds a ManoeuvreSecondsSource from the seconds-before-manoeuvre
 * preference, and Dagger's Preconditions throws NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class    ManoeuvreSecondsSourceFactory implements ObjectProvider<ManoeuvreSecondsSource> {
  public static ManoeuvreSecondsSource provide(SecondsBeforeManoeuvrePreference instance) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOf(instance));
      }
}
