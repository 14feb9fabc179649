package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides a {@link unnamed.SpeedSettingModel} built from a {@link unnamed.CrossCountrySpeedSetting}.
 */
public final class SpeedSettingModelConverter implements ObjectProvider<SpeedSettingModel> {

	/**
	 * Static and stateless; each call builds a model from the given setting.
	 */
	public static SpeedSettingModel convert(
		final CrossCountrySpeedSetting crossCountrySpeedSetting
	) {
		return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideSpeedSettingModel(crossCountrySpeedSetting));
	}
}
