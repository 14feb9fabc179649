package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import pl.galnovex.automapa.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the route published under a PIN for the licence and saves it as a route file
 * (TargeoApiTask.fetchRouteFile). onLoaded gets the file's path, for the channel's "loadRoute", or the
 * error text when there is no network or the PIN gives no route.
 */
public final class PinRouteLoader implements LoadPinRouteUseCase {
    public final LicenseManagerWrapper licenseManagerWrapper;
    public final ResourceAccessor resourceAccessor;
    public final StateQuery networkState;

    public PinRouteLoader(LicenseManagerWrapper licenseManagerWrapper, ResourceAccessor resourceAccessor, StateQuery networkState) {
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.resourceAccessor = resourceAccessor;
        this.networkState = networkState;
    }

    @Override
    public void execute(String pin, Function1<String, Unit> onLoaded) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!networkState.isActive()) {
            onLoaded.invoke(resourceAccessor.getString(R.string.network_connection_error));
            return;
        }
        new Thread(() -> {
            String loaded;
            try {
                File file = TargeoApiTask.fetchRouteFile(pin, licenseManagerWrapper.getLicenseNumber());
                loaded = file != null ? file.getAbsolutePath()
                        : resourceAccessor.getString(R.string.am_pin_route_expired_or_invalid);
            } catch (Exception e) {
                loaded = resourceAccessor.getString(R.string.am_pin_route_expired_or_invalid);
            }
            String result = loaded;
            handler.post(() -> onLoaded.invoke(result));
        }).start();
    }
}
