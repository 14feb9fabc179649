/*
 * Routes a purchase request by product id: ids containing "huawei" go to the Huawei billing object
 * and all others to the Google Play controller. On the Huawei path an activity-result handler is
 * installed on the activity first, so the result of the purchase flow is passed back to
 * huaweiApiBilling when its request code matches.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BillingRouter implements ActivityActionListener {

    public final GooglePlayPurchaseController purchaseGooglePlay;
    public final AppComponent2 huaweiApiBilling;

    public BillingRouter(GooglePlayPurchaseController purchaseGooglePlay, AppComponent2 huaweiApiBilling) {
        Intrinsics.checkNotNullParameter(purchaseGooglePlay, "purchaseGooglePlay");
        Intrinsics.checkNotNullParameter(huaweiApiBilling, "huaweiApiBilling");
        this.purchaseGooglePlay = purchaseGooglePlay;
        this.huaweiApiBilling = huaweiApiBilling;
    }

    @Override
    public void onActivityAction(Activity activity, String productId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Lower-casing with Locale.ROOT makes the match case-insensitive whatever the device
        // language; for example "Pro_HUAWEI_Year" becomes "pro_huawei_year" and takes the Huawei
        // path.
        String lowerCase = productId.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (StringsKt.contains(lowerCase, "huawei", false)) {
            // Installed before the purchase starts, so a result coming back from the launched flow
            // already has a handler.
            registerActivityResultListener(activity);
            huaweiApiBilling.purchaseProduct(activity, productId);
            return;
        }
        purchaseGooglePlay.purchaseProduct(productId, activity);
    }

    public final void registerActivityResultListener(Activity activity) {
        // Other activity types get no handler, so Huawei results are not forwarded for them.
        if (activity instanceof AMFlutterFragmentActivity) {
            ((AMFlutterFragmentActivity) activity).setActivityResultHandler(new ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (BillingRouter.this.huaweiApiBilling.getRequestCode() == requestCode) {
                        BillingRouter.this.huaweiApiBilling.handleActivityResult(requestCode, data);
                    }
                }
            });
        }
    }
}
