package unnamed;

public class ExtendedStateHolder extends TruckParametersSettingsView {
    /**
     * Adds nothing to the parent; owner, setting and theme are passed straight through.
     */
    public ExtendedStateHolder(SettingsHost owner, TruckAxleLoadSetting setting, ThemeViewModel theme) {
        super(owner, setting, theme);
    }
}
