package unnamed;

/**
 * An order the operator sent: the channel it came by, its text (the subscription it names, e.g.
 * "PL30"), the days it stays open, when it came and who sent it. Its id is its text.
 */
public class OrderRequest {

    private final OrangeChannel.Kind kind;
    private final String text;
    private final int validDays;
    private final long time;
    private final String sender;

    public OrderRequest(OrangeChannel.Kind kind, String text, int validDays, long time, String sender) {
        this.kind = kind;
        this.text = text;
        this.validDays = validDays;
        this.time = time;
        this.sender = sender;
    }

    public String getId() {
        return text;
    }

    public OrangeChannel.Kind getKind() {
        return kind;
    }

    public String getSender() {
        return sender;
    }

    /** True once the order's days have passed since it came. */
    public boolean isExpired() {
        return time > 0 && System.currentTimeMillis() - time > validDays * 24L * 60 * 60 * 1000;
    }
}
