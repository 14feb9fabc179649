package unnamed;

import dagger.internal.Preconditions;

public final class UnitsProviderFactory implements Apq<UnitsProvider> {
    /**
     * The provider built by ComponentFactory5 is passed through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static UnitsProvider createResult(UnitsPreferenceController controller) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createUnitsProvider(controller));
    }
}
