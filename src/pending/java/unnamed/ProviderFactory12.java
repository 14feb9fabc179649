/*
 * Supplies a PlaySubscriptionRepository from FeatureFactory.createEventStreams, and Dagger's
 * provides check fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory12 implements ObjectProvider<PlaySubscriptionRepository> {
  public static PlaySubscriptionRepository create(){
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEventStreams());
  }
}
