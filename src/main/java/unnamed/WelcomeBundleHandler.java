/*
 * A BundleFilter that accepts a Bundle exactly when WelcomeActivity.shouldShowWelcome returns true
 * for that bundle and the stored DualStateFlags.
 */
package unnamed;

import android.os.Bundle;

import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeBundleHandler implements BundleFilter {
    public final DualStateFlags platformServices;

    public WelcomeBundleHandler(DualStateFlags platformServices) {
        Intrinsics.checkNotNull(platformServices, "platformServicesWrapper");
        this.platformServices = platformServices;
    }

    @Override
    public boolean accept(Bundle bundle) {
        return WelcomeActivity.shouldShowWelcome(bundle, this.platformServices);
    }
}
