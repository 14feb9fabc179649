package unnamed;

import java.io.Serializable;

/**
 * A text message being sent: the recipient's number, the contact name shown for it (may be null)
 * and the text.
 */
public class OutgoingSms implements Serializable {
    private final String address;
    private final String displayName;
    private final String body;

    public OutgoingSms(String address, String displayName, String body) {
        this.address = address;
        this.displayName = displayName;
        this.body = body;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBody() {
        return body;
    }
}
