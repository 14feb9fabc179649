/*
 * Themed view model whose constructor only forwards its arguments, in a different order, to the
 * base class.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DrawerItem extends BaseThemedViewModel {

    public DrawerItem(LifecycleOwner owner, PoiSettingsItem resumeRegistry, ThemeViewModel theme) {
        super(resumeRegistry, owner, theme);
    }

}
