/*
 * Static setters that write directly into the fields of a SettingsInputDialog. Each replaces the
 * previous value without any checks. The options map is stored as the same reference, not copied,
 * so later changes to it are visible to the dialog.
 */
package unnamed;

import java.util.Map;

public final class SettingsInputDialogSetters {
    public static void setViewModelFactory(SettingsInputDialog settingsInputDialog, ControllerRef viewModelFactory) {
        settingsInputDialog.viewModelFactory = viewModelFactory;
    }

    public static void setInputListener(SettingsInputDialog settingsInputDialog, ThemeViewModel inputListener) {
        settingsInputDialog.inputListener = inputListener;
    }

    public static void setUnit(SettingsInputDialog settingsInputDialog, StringCallback stringCallback) {
        settingsInputDialog.unit = stringCallback;
    }

    public static void setOptionValues(SettingsInputDialog settingsInputDialog, Map<OptionKey, OptionValue> map) {
        settingsInputDialog.optionValues = map;
    }
}
