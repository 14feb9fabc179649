/*
 * Static helpers that reach the running car app service through the Reference held by
 * AutoMapaCarAppService.Companion and hand the service, or its current session, to a consumer.
 * Each helper does nothing when the reference is unset or its referent has been cleared;
 * withSession also does nothing when the service has no session. notifyNavigationStart uses
 * withService to send the broadcast that CarAppSessionBroadcastReceiver turns into
 * onNavigationStart.
 */
package pl.galnovex.common.androidauto.services;

import android.content.Intent;

import java.lang.ref.Reference;

import pl.galnovex.common.util.lambda.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CarAppServiceAccessKt {
    public static final void notifyNavigationStart() {
        withService(CarAppServiceAccessKt::sendNavigationStartBroadcast);
    }

    public static final void sendNavigationStartBroadcast(AutoMapaCarAppService autoMapaCarAppService) {
        Intrinsics.checkNotNullParameter(autoMapaCarAppService, "autoMapaCarAppService");
        // The Intent carries only the action and no extras, so any registered receiver whose
        // filter lists ACTION_NAVIGATION_START gets it.
        autoMapaCarAppService.sendBroadcast(new Intent(CarAppSessionBroadcastReceiver.getActionNavigationStart()));
    }

    public static final void withService(Consumer<AutoMapaCarAppService> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        if (serviceBridge.getServiceReference() != null) {
            // The reference is fetched again and checked again, and get() returns null once the
            // referent is cleared, so both checks come before accept.
            Reference reference = serviceBridge.getServiceReference();
            if (reference != null) {
                AutoMapaCarAppService autoMapaCarAppService = (AutoMapaCarAppService) reference.get();
                if (autoMapaCarAppService != null) {
                    consumer.accept(autoMapaCarAppService);
                }
            }
        }
    }

    public static final void withSession(Consumer<AutoMapaCarAppSession> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        AutoMapaCarAppSession autoMapaCarAppSession = null;
        if (serviceBridge.getServiceReference() != null) {
            Reference reference = serviceBridge.getServiceReference();
            if (reference == null) {
                return;
            }
            AutoMapaCarAppService autoMapaCarAppService = (AutoMapaCarAppService) reference.get();
            if (autoMapaCarAppService != null) {
                // A live service with no session leaves autoMapaCarAppSession null, and the
                // consumer is skipped.
                autoMapaCarAppSession = autoMapaCarAppService.getSession();
            }
            if (autoMapaCarAppSession != null) {
                consumer.accept(autoMapaCarAppSession);
            }
        }
    }
}
