package unnamed;

public final class TruckLengthSettingFactory implements ObjectProvider<TruckLengthSetting> {

	/**
	 * Builds the setting from the preference, then returns it through Providers.provide.
	 */
	public static TruckLengthSetting createTruckLengthSetting(TruckLengthPreference preference) {
		return Providers.provide(ComponentFactory5.provideTruckLengthSetting(preference));
	}
}
