package unnamed;

public final class AutoNightlyUpdatePreferenceFactory implements ObjectProvider<AutoNightlyUpdatePreference> {

	/**
	 * Static entry point; all three dependencies go to ComponentFactory5, then through
	 * Providers.provide.
	 */
	public static AutoNightlyUpdatePreference createAutoNightlyUpdatePreference(NavigationSettingsUpdater settingsUpdater,
			PreferenceStore4 preferenceStore, ResourceAccessor resources) {
		return Providers.provide(ComponentFactory5.provideAutoNightlyUpdatePreference(settingsUpdater, preferenceStore, resources));
	}
}
