package unnamed;

public final class TrackFactory implements ObjectProvider<PipVisibilityChecker> {

   /**
    * Returns the checker FeatureFactory builds from config, passed through Providers.of.
    */
   public static PipVisibilityChecker create(PipVisibilityChecker.Config config) {
      return Providers.of(FeatureFactory.createPipVisibilityChecker(config));
   }
}
