package unnamed;

import dagger.internal.Preconditions;

public final class TrackResultMapper implements ObjectProvider<RawResponse> {
   /**
    * Builds the response from preferences and resources, wrapped by Preconditions.checkNotNullFromProvides.
    */
   public static RawResponse map(PreferenceStore4 preferences, ResourceAccessor resources) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRawResponse(preferences, resources));
   }
}
