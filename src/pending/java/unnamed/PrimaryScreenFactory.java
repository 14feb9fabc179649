package unnamed;

import dagger.internal.Preconditions;

public final class PrimaryScreenFactory implements ObjectProvider<LicenseState2> {
    /**
     * Creation is delegated to CoreModule, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static LicenseState2 get(DualStateFlags module) {
        LicenseState2 created = CoreModule.createLicenseState2(module);
        return Preconditions.checkNotNullFromProvides(created);
    }
}
