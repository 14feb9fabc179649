package unnamed;

import android.content.Intent;
import android.provider.Settings;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Channel of the billing pages: a purchase check fails while the device clock is wrong, and the
 * "billingWrongTime" page asks ("openDateSettings") for the date settings, which the navigator
 * opens.
 */
public final class BillingChannel {
    public final SearchNavigator applicationNavigator;

    public BillingChannel(SearchNavigator applicationNavigator) {
        Intrinsics.checkNotNullParameter(applicationNavigator, "applicationNavigator");
        this.applicationNavigator = applicationNavigator;
    }

    public final void attachChannel(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/billing").setMethodCallHandler((call, result) -> {
            if ("openDateSettings".equals(call.method)) {
                applicationNavigator.startFlutterActivityFromIntent(new Intent(Settings.ACTION_DATE_SETTINGS));
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
