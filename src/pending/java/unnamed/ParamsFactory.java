package unnamed;

public final class ParamsFactory implements ObjectProvider<NightlyAutoUpdateController> {

    /**
     * Builds a new controller on each call and passes it through Providers.wrap.
     */
    public static NightlyAutoUpdateController provide(DownloadAlarm downloadAlarm, AutoNightlyUpdatePreference preference) {
        return Providers.wrap(FeatureFactory.createNightlyAutoUpdateController(downloadAlarm, preference));
    }
}
