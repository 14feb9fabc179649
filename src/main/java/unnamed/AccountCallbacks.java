package unnamed;

import pl.galnovex.core.analytics.model.MapCloudLoginType;

/**
 * Callbacks for account state; the default select methods only forward a fixed MapCloudLoginType value.
 */
public interface AccountCallbacks {

    void setAccountName(String s);

    void clearAccount();

    void setAccountId(String s);

    void onSignOut();

    void requestAccountInfo();

    void onSignInSuccess();

    void onSignInError();

    void setAccountType(MapCloudLoginType mapCloudLoginType);

    void onRetry();

    /**
     * Separate from setAccountType; selectMapCloudPending uses this, while selectMapCloud sets the
     * type directly.
     */
    void setPendingAccountType(MapCloudLoginType mapCloudLoginType);

    void reset();

    void setNps(String nps);

    void onLocationGranted();

    void onLocationMissing();

    void onRecordAudioGranted();

    void onRecordAudioMissing();

    void onDialogShown();

    /** The Map Cloud licence origin (LicenseSyncTask), as AnalyticsWrapper.mapCloudLicenseOriginUpdated takes it. */
    void onLicense(String origin);

    /**
     * Sets account type to be none
     */
    default void selectNone() {
        setAccountType(MapCloudLoginType.None);
    }

    /**
     * Sets account type to be HuaweiId
     */
    default void selectHuaweiId() {
        setAccountType(MapCloudLoginType.HuaweiID);
    }

    /**
     * Sets account type to be Google
     */
    default void selectGoogle() {
        setAccountType(MapCloudLoginType.Google);
    }

    /**
     * Sets pending account type to be MapCloud
     */
    default void selectMapCloudPending() {
        setPendingAccountType(MapCloudLoginType.MapCloud);
    }

    /**
     * Sets account type for MapCloud
     */
    default void selectMapCloud() {
        setAccountType(MapCloudLoginType.MapCloud);
    }

    /**
     * Sets account type to be Facebook
     */
    default void selectFacebook() {
        setAccountType(MapCloudLoginType.Facebook);
    }
}
