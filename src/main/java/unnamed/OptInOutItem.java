/*
 * Settings list item for opting in or out, with title and subtitle from string resources; a click
 * goes back through the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class OptInOutItem extends TextLiveDataItem {
   public final NavigationActions action;
   public final int offset;

   public OptInOutItem(ResourceAccessor resources, ProviderRegistry registry, NavigationActions action, int offset) {
      super(resources.getString(R.string.opt_int_out_settings), resources.getString(R.string.opt_int_out_settings_subtitle), registry);
      this.action = action;
      this.offset = offset;
   }

   @Override
   public void onClick() {
      this.action.onGoBack();
   }

   @Override
   public int getPosition() {
      // The position is the OPTINOUT key's ordinal shifted by offset, so an offset of 2 places the
      // item two slots further along.
      return SettingKey.OPTINOUT.ordinal() + this.offset;
   }
}
