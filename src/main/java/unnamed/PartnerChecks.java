package unnamed;

/**
 * The SIM card's operator, for the operators that sell subscriptions by SMS (by MCC+MNC).
 */
public final class PartnerChecks {

    private PartnerChecks() {
    }

    public static boolean isPlus() {
        return "26001".equals(DeviceInfo.getSimOperator());
    }

    public static boolean isTmobile() {
        return "26002".equals(DeviceInfo.getSimOperator());
    }

    public static boolean isOrange() {
        return "26003".equals(DeviceInfo.getSimOperator());
    }
}
