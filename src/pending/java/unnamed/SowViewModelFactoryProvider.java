package unnamed;

import dagger.internal.Preconditions;

public final class SowViewModelFactoryProvider implements ObjectProvider<SowViewModelFactory>{

	/**
	 * Arguments are forwarded in the same order, and the built factory is returned through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static SowViewModelFactory create(ResourceAccessor signal, NavigationActions navigationActions, 
			SpeedLimitSettings speedLimitSettings, SoundSpeedLimitWarningSetting warningSetting, ProviderRegistry providerRegistry)
	{
		SowViewModelFactory sem = SpeedExceededModelFactory.createSowViewModelFactory(
				signal, 
				navigationActions, 
				speedLimitSettings, 
				warningSetting, 
				providerRegistry);
		return Preconditions.checkNotNullFromProvides(sem);
	}

}
