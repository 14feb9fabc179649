package unnamed;

import dagger.internal.Preconditions;

public final class TrackFactory implements ObjectProvider<PipVisibilityChecker> {

   /**
    * Returns the checker FeatureFactory builds from config, passed through Preconditions.checkNotNullFromProvides.
    */
   public static PipVisibilityChecker create(PipVisibilityChecker.Config config) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipVisibilityChecker(config));
   }
}
