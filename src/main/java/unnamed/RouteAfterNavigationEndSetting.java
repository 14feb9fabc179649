/*
 * List setting whose key, default value and entry arrays come from route-after-navigation-end
 * resources. isSummaryShown compares the stored choice with the resource string for the
 * show-summary option. When nothing is stored, the default value is compared instead.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class RouteAfterNavigationEndSetting extends ItemListBase {

  public RouteAfterNavigationEndSetting(
      final PreferenceStore4 sharedPreferences,
      final ResourceAccessor resourceProvider) {
    super(sharedPreferences, resourceProvider);
  }

  public final String getSummaryValue() {
    String string = resources.getString(R.string.settings_route_after_navigation_end_show_summary);
    return string;
  }

  @Override
  public int getId() {
    return R.array.settings_route_after_navigation_end_entry_values;
  }

  @Override
  public String getKey2() {
    String string = resources.getString(R.string.settings_route_after_navigation_end_key);
    return string;
  }

  @Override
  public String getFallbackKey() {
    String string = resources.getString(R.string.settings_route_after_navigation_end_default_value);
    return string;
  }

  @Override
  public int getDefaultId() {
    // Returns the entries array id, whereas MinSpeedSoundSetting returns 0 here.
    return R.array.settings_route_after_navigation_end_entries;
  }

  public final boolean isSummaryShown() {
    // Intrinsics.areEqual is a null-safe equals, so a null stored string yields false rather than
    // an exception.
    return Intrinsics.areEqual(
        prefs.getPreferences().getString(getKey2(), getFallbackKey()),
        getSummaryValue());
  }
}
