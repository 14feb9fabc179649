package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * Payload of a control packet that names a channel and the users it concerns.
 */
public class MessageData extends AbstractJsonMapping {
    private String channel;
    private List<MessageItem> items = new ArrayList<>();

    public String getChannel() {
        return channel;
    }

    public List<MessageItem> getItems() {
        return items;
    }
}
