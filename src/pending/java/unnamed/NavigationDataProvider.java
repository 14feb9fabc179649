/*
 * Supplies a DistinctPointSubject from NavigationDataModule, passed through ProviderChecks.wrap.
 */
package unnamed;

public final class NavigationDataProvider implements ObjectProvider<DistinctPointSubject> {

	public static DistinctPointSubject provide() {
		return ProviderChecks.wrap(NavigationDataModule.createSubject());
	}

}
