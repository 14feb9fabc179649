package unnamed;

import dagger.internal.Preconditions;

public final class TruckLengthSettingFactory implements ObjectProvider<TruckLengthSetting> {

	/**
	 * Builds the setting from the preference, then returns it through Preconditions.checkNotNullFromProvides.
	 */
	public static TruckLengthSetting createTruckLengthSetting(TruckLengthPreference preference) {
		return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideTruckLengthSetting(preference));
	}
}
