/*
 * A settings row for avoiding border crossings. Its title and subtitle come from string resources,
 * and the setting and registry go to the SelectableItemsViewModel parent. Its position is shifted
 * by a fixed offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AvoidCrossingBordersItem extends SelectableItemsViewModel {
   public final NavigationActions listener;
   public final int positionOffset;
   
   public AvoidCrossingBordersItem(ResourceAccessor resources, CrossBordersOverburdenSetting setting, ProviderRegistry registry, NavigationActions listener, int positionOffset) {
      super(resources.getString(R.string.settings_avoid_crossing_borders_title), resources.getString(R.string.settings_avoid_crossing_borders_subtitle), setting, registry);
      this.listener = listener;
      this.positionOffset = positionOffset;
   }

   /**
    * Position is the enum ordinal plus the offset; for example, ordinal 3 with offset 2 gives
    * position 5.
    */
   @Override
   public int getPosition() {
      return SettingKey.AVOID_CROSSING_BORDERS.ordinal() + this.positionOffset;
   }

   /**
    * A click is only forwarded to the listener's onZoomLevelChanged callback; this class keeps no
    * state of its own.
    */
   @Override
   public void onClick() {
      this.listener.onZoomLevelChanged();
   }
}
