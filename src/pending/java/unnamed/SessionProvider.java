/*
 * Static factories that build a RouteViewModelFactory5 through ComponentFactory8 and a Session
 * through Builder, each passing the result through Preconditions.checkNotNullFromProvides, which
 * throws instead of returning null.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class SessionProvider
	implements ObjectProvider < RouteViewModelFactory5 >, Provider2 < Session >
{
	/**
	 * Builds the service from these six dependencies and wraps it with Preconditions.checkNotNullFromProvides.
	 */
	public static RouteViewModelFactory5 create(MaxSpeedVolumeSetting carAppSession, SoundControlPresenter strategyFactory,
		ResourceAccessor languageRepository, NavigationActions triggerSocket, ProviderRegistry uiChannel,
		RouteStepCounter countdownManager)
	{
		return Preconditions.checkNotNullFromProvides(
			ComponentFactory8.createService03(
				carAppSession,
				strategyFactory,
				languageRepository,
				triggerSocket,
				uiChannel,
				countdownManager
			)
		);
	}

	/**
	 * Builds the Session from the lifecycle owner, settings and theme view model; a null from
	 * Builder.createSession becomes an exception here.
	 */
	public static Session create(LifecycleOwner context, Settings2 settings2, ThemeViewModel themeViewModel){
			return Preconditions.checkNotNullFromProvides(Builder.createSession(context, settings2, themeViewModel));
	}
}
