package unnamed;

public final class UnitsProviderFactory implements Apq<UnitsProvider> {
    /**
     * The provider built by ComponentFactory5 is passed through Qmu.instanceof__3 before it is
     * returned.
     */
    public static UnitsProvider createResult(UnitsPreferenceController controller) {
        return Qmu.instanceof__3(ComponentFactory5.createUnitsProvider(controller));
    }
}
