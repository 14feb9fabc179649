package unnamed;

import java.util.Date;

/**
 * The answers of a PurchaseTask, the check of the device's clock that comes before an SMS purchase.
 */
public interface PurchaseCallback {

    /** The server's time, before the verdict. */
    void onTimeReceived(Date time);

    /** The server's time could not be had. */
    void onError();

    /** The device's clock is too far from the server's; nothing may be bought. */
    void onWrongTime();

    /** The device's clock is right. */
    void onAcceptedTime();

    /** The check was stopped. */
    void onAborted();
}
