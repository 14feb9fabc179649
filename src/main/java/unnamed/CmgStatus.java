package unnamed;

/**
 * The CMG module's state (its FCM token) and the stages and codes its status reports use.
 */
public final class CmgStatus {
    private static final CmgStatus INSTANCE = new CmgStatus();

    private volatile String token;

    public enum Stage {
        REGISTER,
        MESSAGE_ARRIVED,
        NOTIFICATION
    }

    public enum Code {
        INFO_STARTED,
        INFO_GOT_FCM_TOKEN,
        INFO_NOP_DETECTED,
        INFO_NOTIFICATION_BUILT_SUCCESSFULLY,
        INFO_DIALOG_BUILT_SUCCESSFULLY,
        INFO_ACTION_CLICKED,
        INFO_DISPLAYED,
        INFO_CLICKED,
        INFO_REMOVED,
        ERROR_PERMISSION_NOT_GRANTED,
        ERROR_WEBVIEW,
        ERROR_INVALID_ACTION_INTENT
    }

    public static CmgStatus getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
