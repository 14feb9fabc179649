/*
 * Adds nothing to its base class; the constructor passes the repository, the lifecycle owner and
 * the theme view model on to the base constructor in that order.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ContextualDrawer extends BaseThemedViewModel {

    public ContextualDrawer(LifecycleOwner context, AuxViewModel repository, ThemeViewModel themeViewModel) {
        super(repository, context, themeViewModel);
    }
}
