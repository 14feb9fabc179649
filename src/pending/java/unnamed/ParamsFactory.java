package unnamed;

import dagger.internal.Preconditions;

public final class ParamsFactory implements ObjectProvider<NightlyAutoUpdateController> {

    /**
     * Builds a new controller on each call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static NightlyAutoUpdateController provide(DownloadAlarm downloadAlarm, AutoNightlyUpdatePreference preference) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNightlyAutoUpdateController(downloadAlarm, preference));
    }
}
