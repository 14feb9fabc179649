/*
 * Builds an AlternateDsl from ComponentFactory8.createUseCase41 using the lifecycle owner, screen
 * context and theme, then passes it through ProvisionChecks.wrap.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class AlternateDslMapper implements ObjectProvider<AlternateDsl> {
    public static AlternateDsl map(LifecycleOwner lifecycleOwner, ScreenContext screenContext, ThemeViewModel themeViewModel) {
        return ProvisionChecks.wrap(ComponentFactory8.createUseCase41(lifecycleOwner, screenContext, themeViewModel));
    }
}
