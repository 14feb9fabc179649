package unnamed;

import androidx.lifecycle.fcp;

public final class SpeedExceededStateFactory implements ObjectProvider<SpeedExceededState> {
    /**
     * Obtains the SpeedExceededState for the fragment, then passes it through Providers.wrap.
     */
    public static SpeedExceededState create(fcp.jnn factory, LocalDataDialogFragment activity)
    {
        return Providers.wrap(ViewModelHelper2.obtainViewModel(factory, activity));
    }
}
