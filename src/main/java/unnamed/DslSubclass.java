/*
 * A command that adds nothing to BaseCommand. It only forwards the lifecycle host, sound-message
 * preference and theme view model.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DslSubclass extends BaseCommand {
    public DslSubclass(LifecycleOwner lifecycleHost, SoundMessageSequencePreference soundMessagesPresenter, ThemeViewModel themeViewModel) {
        super(lifecycleHost, soundMessagesPresenter, themeViewModel);
    }
}
