package unnamed;

import dagger.internal.Preconditions;

public final class AutoNightlyUpdatePreferenceFactory implements ObjectProvider<AutoNightlyUpdatePreference> {

	/**
	 * Static entry point; all three dependencies go to ComponentFactory5, then through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static AutoNightlyUpdatePreference createAutoNightlyUpdatePreference(NavigationSettingsUpdater settingsUpdater,
			PreferenceStore4 preferenceStore, ResourceAccessor resources) {
		return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideAutoNightlyUpdatePreference(settingsUpdater, preferenceStore, resources));
	}
}
