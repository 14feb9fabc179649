package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.splitscreen.SplitScreenRepository;

/** The application-level component of the split-screen services (HiltInjectedApplication builds it). */
public abstract class SplitScreenComponent {
    public abstract void inject(GpsStateAwareApplication application);

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    public abstract SplitScreenRepository splitScreenRepository();
}
