package unnamed;

/**
 * Adds nothing; passes all arguments straight to the superclass.
 */
public class ConfiguredBase extends TruckParametersSettingsView {


    public ConfiguredBase(jLg owner, ParametersModel model, ThemeViewModel themeViewModel) {
        super(owner, model, themeViewModel);
    }


}
