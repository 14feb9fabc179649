package unnamed;

import pl.galnovex.automapa.R;

/**
 * What went wrong in an SMS licence purchase; None while nothing did. The codes are stored in the
 * preferences, so they must not change.
 */
public enum PurchaseErrorType {
    Unknown(0, R.string.s_dlg_orange_err_unknown),
    None(1, 0),
    UnableToSendSms(2, R.string.s_dlg_orange_err_unable_to_send_sms),
    SmsWasNotSent(3, R.string.s_dlg_orange_err_sms_was_not_sent),
    SmsWasNotDelivered(4, R.string.s_dlg_orange_err_sms_was_not_delivered),
    OperatorError(5, R.string.s_dlg_orange_err_operator_aborted),
    Timeout(6, R.string.s_dlg_orange_err_timedout);

    private final byte code;
    private final int messageResId;

    PurchaseErrorType(int code, int messageResId) {
        this.code = (byte) code;
        this.messageResId = messageResId;
    }

    public byte getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public static PurchaseErrorType fromCode(int code) {
        for (PurchaseErrorType error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return Unknown;
    }
}
