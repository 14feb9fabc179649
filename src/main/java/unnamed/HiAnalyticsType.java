/*
 * Three analytics categories, each holding a fixed int code that getType returns; the codes are 0,
 * 1 and 3.
 */
package unnamed;

public enum HiAnalyticsType {
    HIANALYTICS_OPERATION(0),
    HIANALYTICS_MAINTENANCE(1),
    HIANALYTICS_DIFF(3);

    private final int type;

    HiAnalyticsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
