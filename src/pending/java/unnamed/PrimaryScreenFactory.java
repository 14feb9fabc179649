package unnamed;

public final class PrimaryScreenFactory implements ObjectProvider<LicenseState2> {
    /**
     * Creation is delegated to CoreModule, and the result goes through Providers.of.
     */
    public static LicenseState2 get(DualStateFlags module) {
        LicenseState2 created = CoreModule.createLicenseState2(module);
        return Providers.of(created);
    }
}
