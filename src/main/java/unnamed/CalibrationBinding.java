package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the compass calibration.
 */
public class CalibrationBinding extends BaseThemedViewModel {
    public CalibrationBinding(LifecycleOwner owner, CalibrationPresenter item, ThemeViewModel theme) {
        super(item, owner, theme);
    }
}
