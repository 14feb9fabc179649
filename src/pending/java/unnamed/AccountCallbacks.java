package unnamed;

/**
 * Callbacks for account state; the default select methods only forward a fixed QCd value.
 */
public interface AccountCallbacks {

    void setAccountName(String s);

    void clearAccount();

    void setAccountId(String s);

    void onSignOut();

    void requestAccountInfo();

    void onSignInSuccess();

    void onSignInError();

    void setAccountType(QCd mapCloudLoginType);

    void onRetry();

    /**
     * Separate from setAccountType; selectMapCloudPending uses this, while selectMapCloud sets the
     * type directly.
     */
    void setPendingAccountType(QCd mapCloudLoginType);

    void reset();

    /**
     * Sets account type to be none
     */
    default void selectNone() {
        setAccountType(QCd.None);
    }

    /**
     * Sets account type to be HuaweiId
     */
    default void selectHuaweiId() {
        setAccountType(QCd.HuaweiID);
    }

    /**
     * Sets account type to be Google
     */
    default void selectGoogle() {
        setAccountType(QCd.Google);
    }

    /**
     * Sets pending account type to be MapCloud
     */
    default void selectMapCloudPending() {
        setPendingAccountType(QCd.MapCloud);
    }

    /**
     * Sets account type for MapCloud
     */
    default void selectMapCloud() {
        setAccountType(QCd.MapCloud);
    }

    /**
     * Sets account type to be Facebook
     */
    default void selectFacebook() {
        setAccountType(QCd.Facebook);
    }
}
