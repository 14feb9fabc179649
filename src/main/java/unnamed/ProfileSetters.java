/*
 * Writes the given view models straight into fields of a LocalDataDialogFragment, one field per
 * setter, without null checks.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

public final class ProfileSetters {

    public static void setTarget(LocalDataDialogFragment target, LocalDataUserAskViewModel value) {
        target.localDataUserAskViewModel = value;
    }

    public static void setOwner(LocalDataDialogFragment owner, ThemeViewModel themeViewModel) {
        owner.themeViewModel = themeViewModel;
    }
}
