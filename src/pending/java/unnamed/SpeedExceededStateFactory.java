package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class SpeedExceededStateFactory implements ObjectProvider<SpeedExceededState> {
    /**
     * Obtains the SpeedExceededState for the fragment, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SpeedExceededState create(ViewModelProvider.Factory factory, LocalDataDialogFragment activity)
    {
        return Preconditions.checkNotNullFromProvides(ViewModelHelper2.obtainViewModel(factory, activity));
    }
}
