package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the route published under a PIN for the licence (TargeoRouteClient, as TargeoApiTask does)
 * and saves it as a route file. onLoaded gets the file's path, for the channel's "loadRoute", or the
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
            TargeoRouteClient client = new TargeoRouteClient();
            try {
                String route = client.fetchRoute(pin, licenseManagerWrapper.getLicenseNumber());
                if (TextUtils.isEmpty(route)) {
                    loaded = resourceAccessor.getString(R.string.am_pin_route_expired_or_invalid);
                } else {
                    File file = new File(AppSettings2.getRoutesDir(), PrefKeys.AtmFileNames.atmFileName(false));
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(route.getBytes(Charset.forName("UTF-8")));
                    } finally {
                        out.close();
                    }
                    loaded = file.getAbsolutePath();
                }
            } catch (Exception e) {
                loaded = resourceAccessor.getString(R.string.am_pin_route_expired_or_invalid);
            } finally {
                client.shutdown2();
            }
            String result = loaded;
            handler.post(() -> onLoaded.invoke(result));
        }).start();
    }
}
