/*
 * Obtains the PermissionViewModel scoped to a LicensePromotionActivity, creating it through the
 * supplied factory when the activity's store holds none yet. The static createViewModel forwards
 * to the Companion instance, which holds the logic.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LicensePromotionViewModelFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * This marker-taking constructor only builds the static Companion instance by running the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PermissionViewModel createViewModel(ViewModelProvider.Factory factory, LicensePromotionActivity licensePromotionActivity) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(licensePromotionActivity, "activity");
            // Null arguments are rejected above with an exception. ViewModelProvider hands back
            // the same instance on repeated calls for one activity.
            return new ViewModelProvider(licensePromotionActivity, factory).get(PermissionViewModel.class);
        }
    }

    public static final PermissionViewModel createViewModel(ViewModelProvider.Factory factory, LicensePromotionActivity licensePromotionActivity) {
        return Companion.createViewModel(factory, licensePromotionActivity);
    }
}
