/*
 * Factory that supplies the LocalDataUserAskViewModel for a LocalDataDialogFragment, built through
 * a ViewModelProvider factory.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class SpeedExceededStateFactory implements ObjectProvider<LocalDataUserAskViewModel> {
    /**
     * Obtains the LocalDataUserAskViewModel for the fragment, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static LocalDataUserAskViewModel create(ViewModelProvider.Factory factory, LocalDataDialogFragment activity)
    {
        // If the helper returns null, Preconditions.checkNotNullFromProvides throws instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(ViewModelHelper2.obtainViewModel(factory, activity));
    }
}
