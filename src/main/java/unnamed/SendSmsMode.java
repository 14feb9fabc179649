package unnamed;

/**
 * When the ETA text message goes out during navigation, or that none does. Stored by name under
 * "amSendSmsSelection".
 */
public enum SendSmsMode {
    AFTER_START, AFTER_TIME, BEFORE_DESTINATION, DISABLED
}
