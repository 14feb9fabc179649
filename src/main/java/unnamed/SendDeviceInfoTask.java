/*
 * Native task, run on the EXCLUSIVE executor, that reports the device manufacturer, product and
 * model plus whether the car app service is active, then reloads the configuration for that same
 * state.
 */
package unnamed;

import android.os.Build;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public final class SendDeviceInfoTask extends AbstractNativeTask {
    @Override // unnamed.AbstractNativeTask
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override // unnamed.AbstractNativeTask
    public void runInNativeThread() {
        // Read once, so both calls below receive the same value.
        boolean isEnabled = AutoMapaCarAppService.Companion.isCarAppActive();
        GpsStateAwareApplication.getAutoMapa().updateDeviceConfiguration(Build.MANUFACTURER, Build.PRODUCT, Build.MODEL, isEnabled);
        GpsStateAwareApplication.getAutoMapa().reloadConfigurationAfterAndroidAutoOnOff(isEnabled);
    }
}
