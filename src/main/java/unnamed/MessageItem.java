package unnamed;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * One entry of a control packet's payload: the channel and the user it concerns.
 */
public class MessageItem extends AbstractJsonMapping {
    private String channel;
    private String name;
    private Integer sid;
    private String avatarId;

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public Integer getSid() {
        return sid;
    }

    public String getAvatarId() {
        return avatarId;
    }
}
