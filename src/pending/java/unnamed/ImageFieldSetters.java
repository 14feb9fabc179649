/*
 * Assigns the permission dialog and theme view models into the matching public fields of a
 * ViewModelTarget, one setter per field.
 */
package unnamed;

public final class ImageFieldSetters {
    public static void setFirstField(ViewModelTarget viewModelTarget, PermissionDialogViewModel privacyViewModel) {
        viewModelTarget.permissionDialog = privacyViewModel;
    }

    public static void setSecondField(ViewModelTarget viewModelTarget, ThemeViewModel themeViewModel) {
        viewModelTarget.theme = themeViewModel;
    }
}
