/*
 * Stateless static helpers that each send one fixed event name through Analytics.send. No method
 * depends on another, so they may be called in any order.
 */
package unnamed;

/**
 * Analytics events of the send-SMS screens.
 */
public final class SendSmsStats {

    /**
     * confirmClicked and disableClicked report the two answers to the warning dialog. The track
     * methods report the mode choices and their setting dialogs.
     */
    public static void confirmClicked() {
        Analytics.send("send_sms_warning_confirm");
    }

    public static void disableClicked() {
        Analytics.send("send_sms_warning_disable");
    }

    public static void trackSendSmsAfterStart() {
        Analytics.send("send_sms_after_start");
    }

    public static void trackSendSmsAfterTime() {
        Analytics.send("send_sms_after_time");
    }

    public static void trackSendSmsBeforeDestination() {
        Analytics.send("send_sms_before_destination");
    }

    public static void trackSendSmsDisabled() {
        Analytics.send("send_sms_disabled");
    }

    /**
     * This event is separate from confirmClicked: its name has no warning prefix, so analytics
     * counts the two separately.
     */
    public static void trackSendSmsConfirm() {
        Analytics.send("send_sms_confirm");
    }

    public static void trackSendSmsPickContact() {
        Analytics.send("send_sms_pick_contact");
    }

    public static void trackSendSmsMovingDialog() {
        Analytics.send("send_sms_moving_dialog");
    }

    public static void trackSendSmsBeforeDestinationDialog() {
        Analytics.send("send_sms_before_destination_dialog");
    }

    public static void trackSendSmsAfterTimeDialog() {
        Analytics.send("send_sms_after_time_dialog");
    }
}
