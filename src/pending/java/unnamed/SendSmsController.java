package unnamed;

/**
 * The send-SMS choice of the navigation under way, as the warning dialog shown at its start sees
 * it.
 */
public final class SendSmsController {
    private static final SendSmsController instance = new SendSmsController();

    private volatile boolean warningShown = true;

    public static SendSmsController getInstance() {
        return instance;
    }

    public boolean isWarningShown() {
        return warningShown;
    }

    public void onWarningDialogStopped() {
        warningShown = false;
    }

    /**
     * No message goes out until the user picks a sending mode again.
     */
    public void disableSending() {
        PreferenceStore2.putValue("amSendSmsSelection", SendSmsMode.DISABLED.name());
    }
}
