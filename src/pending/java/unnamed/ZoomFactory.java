package unnamed;

import dagger.internal.Preconditions;

public final class ZoomFactory implements ObjectProvider<DriveScale3DSettingsSlider> {

   /**
    * Passes the new slider through Preconditions.checkNotNullFromProvides before returning it.
    */
   public static DriveScale3DSettingsSlider create(PreferenceStore4 store, ResourceAccessor accessor) {
      return Preconditions.checkNotNullFromProvides(
              ComponentFactory5.newZoomSlider(store, accessor));
   }
}
