/*
 * Provides the Condition2 from FeatureFactory.createCondition2, and Dagger's null check rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class Condition2Factory implements ObjectProvider<Condition2> {
  public static Condition2 create() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createCondition2());
  }
}
