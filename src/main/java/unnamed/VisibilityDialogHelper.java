package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the horizontal road labels.
 */
public class VisibilityDialogHelper extends PickerViewModel {
    public VisibilityDialogHelper(LifecycleOwner owner, HorizontalLabelsSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
