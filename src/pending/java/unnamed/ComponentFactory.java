/*
 * Builds a UseCase with UseCaseModule.provideUseCase, and Dagger's checkNotNullFromProvides throws
 * if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory implements ObjectProvider<UseCase> {
	public static UseCase create(ScreenOwner owner, Repository repository,
				 ThemeViewModel nonMusicThemeViewModel) {
		return Preconditions.checkNotNullFromProvides(UseCaseModule.provideUseCase(owner, repository, nonMusicThemeViewModel));
	}

}
