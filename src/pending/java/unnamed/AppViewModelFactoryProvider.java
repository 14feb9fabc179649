/*
 * Dagger provider that builds the AppViewModelFactory from its four dependencies and throws if the
 * factory method returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppViewModelFactoryProvider implements ObjectProvider<AppViewModelFactory> {
	public static AppViewModelFactory provideAppViewModelFactory(ResourceAccessor resourceAccessor, NavigationActions navigationController, PrimaryInstanceUseCase primaryInstanceUseCase, ProviderRegistry dataAdditionModule) {
		return Preconditions.checkNotNullFromProvides(
				Builder.createService53(resourceAccessor, navigationController, primaryInstanceUseCase, dataAdditionModule)
		);
	}
}
