/*
 * Revokes the app's Huawei ID authorization, but only when HMS is available and a stored hwid
 * exists. The static Companion holds the logic. clearAuthorization first blanks the hwid kept in
 * LibCore. It then asks the HuaweiIdAuthManager service to cancel the authorization and attaches
 * onCancelComplete and onCancelFailure as listeners to the returned task.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HuaweiAuthCanceller {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void clearAuthorization() {
            if (ServiceAvailability.checker.isHmsAvailableDefault() && !TextUtils.isEmpty(LibCore.getInstance().getHwid())) {
                // The hwid is blanked before the service call, so it stays cleared even when no
                // service or task comes back or the cancellation fails.
                LibCore.getInstance().setHwid("");
                ProductTask cancelAuthorization;
                // The auth params request id, uid and email, with the app context taken from
                // LibCore.
                AuthService service = HuaweiIdAuthManager.getService(LibCore.getAppContext(), new HuaweiIdAuthParamsHelper().setId().setUid().setEmail().createParams());
                if (service != null) {
                    cancelAuthorization = service.cancelAuthorization();
                } else {
                    cancelAuthorization = null;
                }
                if (cancelAuthorization != null) {
                    cancelAuthorization.addOnCompleteListener(productTask -> onCancelComplete(productTask));
                }
                if (cancelAuthorization != null) {
                    cancelAuthorization.addOnFailureListener(exception -> onCancelFailure(exception));
                }
            }
        }

        public static final void onCancelComplete(ProductTask productTask) {
            Companion companion = HuaweiAuthCanceller.Companion;
        }

        public static final void onCancelFailure(Exception exception) {
            Companion companion = HuaweiAuthCanceller.Companion;
        }
    }
}
