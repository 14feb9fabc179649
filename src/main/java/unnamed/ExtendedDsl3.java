/*
 * Subclass of BaseCommand that adds no behaviour; its constructor hands the lifecycle owner, sound
 * setting and theme view model straight to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedDsl3 extends BaseCommand {
    public ExtendedDsl3(LifecycleOwner context,
                        RouteDistanceSoundSetting settingsManager,
                        ThemeViewModel themeViewModel) {
        super(context, settingsManager, themeViewModel);
    }

}
