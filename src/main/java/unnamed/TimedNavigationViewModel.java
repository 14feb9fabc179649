/*
 * Adds nothing to NavigationViewModel; the constructor forwards all three arguments unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class TimedNavigationViewModel extends NavigationViewModel {

    public TimedNavigationViewModel(Query query, LifecycleOwner owner, ThemeViewModel themeViewModel) {
        super(query, owner, themeViewModel);
    }
}
