/*
 * Adds nothing to PickerViewModel; its constructor only forwards owner, config and context.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class UpdateLoader extends PickerViewModel {
    public UpdateLoader(LifecycleOwner owner, GpsSoundCommandSetting config, ThemeViewModel context) {
        super(owner, config, context);
    }
}
