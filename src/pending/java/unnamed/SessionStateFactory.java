/*
 * Supplies the SessionState that FeatureFactory builds from the given builder, throwing if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionStateFactory implements ObjectProvider<SessionState> {
  public static SessionState createSessionState(SessionState.Builder builder) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createSessionState(builder));
  }
}
