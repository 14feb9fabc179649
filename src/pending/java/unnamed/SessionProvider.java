package unnamed;

public final class SessionProvider
	implements ObjectProvider < RouteViewModelFactory5 >
{
	/**
	 * Builds the service from these six dependencies and wraps it with Providers.of.
	 */
	public static RouteViewModelFactory5 create(MaxSpeedVolumeSetting carAppSession, SoundControlPresenter strategyFactory,
		ResourceAccessor languageRepository, NavigationActions triggerSocket, ProviderRegistry uiChannel,
		RouteStepCounter countdownManager)
	{
		return Providers.of(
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
}
