package unnamed;

import pl.galnovex.automapa.R;

/**
 * The steps of an SMS licence purchase, in order: the order (or cancellation) SMS is sent, its
 * delivery is awaited, then the operator's reply with the licence code, which is then registered.
 * The codes are stored in the preferences, so they must not change. Each waiting step has the time
 * after which PurchaseProcess.onTimeout escalates it.
 */
public enum PurchaseStepState {
    Unknown(0, 0, 0),
    SendPurchaseSms(1, R.string.s_dlg_orange_state_send_sms, 2),
    WaitingForSmsDeliveryConfirm(2, R.string.s_dlg_orange_state_send_delivery_wait, 5),
    ExtendedWaitingForSmsDeliveryConfirm(3, R.string.s_dlg_orange_state_send_delivery_wait, 60),
    WaitingForSmsResponse(4, R.string.s_dlg_orange_state_send_response, 10),
    ExtendedWaitingForSmsResponse(5, R.string.s_dlg_orange_state_waiting_too_long, 24 * 60),
    SmsWithLicenseReceived(6, R.string.s_dlg_orange_state_send_received, 5),
    LicenseRegistrationCompleted(7, 0, 0),
    CancellationSuccessfull(8, R.string.s_dlg_orange_state_cancelled, 0);

    private final byte code;
    private final int messageResId;
    private final int timeoutMinutes;

    PurchaseStepState(int code, int messageResId, int timeoutMinutes) {
        this.code = (byte) code;
        this.messageResId = messageResId;
        this.timeoutMinutes = timeoutMinutes;
    }

    public byte getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /** Milliseconds this step may last, 0 for steps that do not wait. */
    public long getTimeoutMillis() {
        return timeoutMinutes * 60 * 1000L;
    }

    /** The step stored under the given code; Unknown for a code no step has. */
    public PurchaseStepState fromCode(byte code) {
        for (PurchaseStepState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return Unknown;
    }
}
