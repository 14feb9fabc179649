/*
 * Supplies a ThemeApplier for the address list selection screen by passing the activity and
 * ThemeManager to ThemeFactory.createTheme; checkNotNullFromProvides throws rather than hand back
 * a null result.
 */
package unnamed;

import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import dagger.internal.Preconditions;

public final class AddressListSelectionProvider implements ObjectProvider<pl.galnovex.core.theme.ThemeApplier> {
  public static pl.galnovex.core.theme.ThemeApplier create(AddressListSelectionActivity addressListSelectionActivity, pl.galnovex.core.theme.ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(ThemeFactory.createTheme(addressListSelectionActivity, themeManager));
  }
}
