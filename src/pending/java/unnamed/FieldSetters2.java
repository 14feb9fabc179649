/*
 * Static setters that write the dialog fragment's two view-model fields directly, with no checks.
 */
package unnamed;

public final class FieldSetters2 {
    public static void setCallback(ChooseDeviceDialogFragment fragment, ChooseDeviceViewModel callback) {
        fragment.chooseDeviceViewModel = callback;
    }

    public static void setHandler(ChooseDeviceDialogFragment fragment, ThemeViewModel handler) {
        fragment.themeViewModel = handler;
    }
}
