/*
 * Passes the lifecycle owner, settings and theme view model straight to BaseCommand.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class CustomDsl extends BaseCommand {
    public CustomDsl(LifecycleOwner context, Settings3 settings3, ThemeViewModel themeViewModel) {
        super(context, settings3, themeViewModel);
    }
}
