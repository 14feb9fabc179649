package unnamed;

public final class ZoomFactory implements ObjectProvider<DriveScale3DSettingsSlider> {

   /**
    * Passes the new slider through Providers.checkProvided before returning it.
    */
   public static DriveScale3DSettingsSlider create(PreferenceStore4 store, ResourceAccessor accessor) {
      return Providers.checkProvided(
              ComponentFactory5.newZoomSlider(store, accessor));
   }
}
