package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;

/**
 * The app's licence, as the screens read it: the account and settings state of AppSettings3
 * (getConfig gives the licence info) plus the licence queries below.
 */
public interface LicenseManagerWrapper extends AppSettings3 {

    boolean isLicenseLoaded();

    boolean isLicenseValid();

    boolean isLicensed();

    boolean isEuropeEnabled();

    LicenseInfo getLicense();

    LicenseInfo getLicense(Context context);

    String getLicenseNumber();

    String getLicenseEmail();

    String getNumber();

    String getLicenseKey();

    String getExpiryDate();

    String getEdition();

    String getMapName();

    String getMapVersionForDisplay();
}
