/*
 * Command that, when executed, passes its stored flag to AmSettings to switch extended street
 * search results on or off.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ExtendedSearchSetting extends Command {

    public boolean enabled;

    public ExtendedSearchSetting(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void execute() {
        AmSettings.enableExtendedStreetSearchResults(this.enabled);
    }

}
