/*
 * Static entry point for nudging the car app service. Each Notifier method reaches the service
 * through its companion's weak reference and acts only when the service is reported available and
 * the instance is still alive. pauseService calls updateConfigurationTag and resumeService calls
 * showConfigurationDialogDelayed. In every other case both methods do nothing.
 */
package unnamed;

import java.lang.ref.Reference;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public final class ServiceNotifier {

    public static final Notifier instance = new Notifier();

    public static final class Notifier {

        public final void pauseService() {
            AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
            if (serviceBridge.isServiceAvailable()) {
                Reference<AutoMapaCarAppService> weakReference = serviceBridge.getServiceReference();
                if (weakReference != null) {
                    // The weak reference may already be cleared, in which case get returns null
                    // and the call is skipped.
                    AutoMapaCarAppService carAppService = weakReference.get();
                    if (carAppService != null) {
                        carAppService.updateConfigurationTag();
                    }
                }
            }

        }

        public final void resumeService() {
            AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
            if (serviceBridge.isServiceAvailable()) {
                Reference<AutoMapaCarAppService> weakReference = serviceBridge.getServiceReference();
                if (weakReference != null) {
                    AutoMapaCarAppService carAppService = weakReference.get();
                    if (carAppService != null) {
                        carAppService.showConfigurationDialogDelayed();
                    }
                }
            }
        }
    }
}
