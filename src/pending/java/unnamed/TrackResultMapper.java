package unnamed;

public final class TrackResultMapper implements ObjectProvider<RawResponse> {
   /**
    * Builds the response from preferences and resources, wrapped by Providers.wrap.
    */
   public static RawResponse map(PreferenceStore4 preferences, ResourceAccessor resources) {
      return Providers.wrap(ComponentFactory5.createRawResponse(preferences, resources));
   }
}
