/*
 * Implements the context toggle by null-checking the context and passing it, with the boolean flag
 * unchanged, to the general billing preference launcher.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class BillingPreferenceAction implements ContextToggle {
    @Override
    public void applyFlag(Context context, boolean isGoogle) {
        Intrinsics.checkNotNullParameter(context, "context");
        GeneralBillingPreferenceLauncher.launch(context, isGoogle);
    }
}
