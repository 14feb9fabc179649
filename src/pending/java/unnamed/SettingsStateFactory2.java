/*
 * A static factory that gets a WebViewJavascriptBridge from ComponentFactory8 for the given
 * settings activity and factory. Dagger's checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsStateFactory2 implements ObjectProvider<WebViewJavascriptBridge> {
    public static WebViewJavascriptBridge create(SettingsActivity settingsActivity, BackupFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel04(settingsActivity, viewModelFactory));
    }
}
