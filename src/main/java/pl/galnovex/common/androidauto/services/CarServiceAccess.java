package pl.galnovex.common.androidauto.services;

import androidx.core.util.Consumer;

import java.lang.ref.WeakReference;

/**
 * Runs an action on the Android Auto car app service when it is running; does nothing otherwise.
 */
public final class CarServiceAccess {

    public static void withService(Consumer<AutoMapaCarAppService> action) {
        WeakReference<AutoMapaCarAppService> ref = AutoMapaCarAppService.Companion.getServiceReference();
        AutoMapaCarAppService service = ref != null ? ref.get() : null;
        if (service != null) {
            action.accept(service);
        }
    }
}
