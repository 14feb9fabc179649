package unnamed;

/**
 * A received SMS: sender, text, the time it was sent and its index on the SIM (-1 when it is not
 * stored there).
 */
public class SmsMessageInfo {

    private final String address;
    private final String body;
    private final long timestampMillis;
    private final int indexOnIcc;

    public SmsMessageInfo(String address, String body, long timestampMillis, int indexOnIcc) {
        this.address = address;
        this.body = body;
        this.timestampMillis = timestampMillis;
        this.indexOnIcc = indexOnIcc;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public int getIndexOnIcc() {
        return indexOnIcc;
    }
}
