package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Activates the Play operator licence on the licence server for PlayOauthActivity: with a licence
 * number (the operator's Play licence) the number is registered for the map type, and the screen is
 * closed when the server accepts it, else asked to offer a retry. An authorisation code alone cannot be
 * turned into a licence here: the tree holds no server request for it, so that activation fails.
 */
public final class LicenseActivation implements LicenseManager.StatusListener {
    public final String authorizationCode;
    public final String mapType;
    public final PlayOauthEventListener listener;
    public String licenseNumber;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LicenseActivation(String authorizationCode, String mapType, PlayOauthEventListener listener) {
        this.authorizationCode = authorizationCode;
        this.mapType = mapType;
        this.listener = listener;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void execute() {
        if (TextUtils.isEmpty(licenseNumber)) {
            report(false);
            return;
        }
        LicenseManager.getOrCreateInstance().registerLicenseWithCallback(licenseNumber, this, null, mapType, false, false);
    }

    @Override
    public void onIOException(Exception e) {
        report(false);
    }

    @Override
    public void status(Bundle status) {
        report(status != null && status.getBoolean(STATUS_RESULT_KEY, false));
    }

    private void report(boolean activated) {
        mainHandler.post(() -> {
            if (activated) {
                listener.closeScreen();
            } else {
                listener.refreshScreen();
            }
        });
    }
}
