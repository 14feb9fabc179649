package unnamed;

public final class ExposureStateFactory implements ObjectProvider<ExposureState> {
    /**
     * Passes the new ExposureState through Providers.checkProvided before returning it.
     */
    public static ExposureState create(LifecycleHost owner, MinimalVolumeSetting settings, ThemeViewModel theme) {
        return Providers.checkProvided(
                ComponentFactory8.newExposureState(owner, settings, theme));
    }
}
