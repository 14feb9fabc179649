package pl.galnovex.cb.api.model;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * The channel list of a session: the channels, the users they name, and this session's user name.
 */
public class ChannelListData extends AbstractJsonMapping {
    private String user;
    private List<Channel> channels = new ArrayList<>();
    private List<UserData> users = new ArrayList<>();

    public String getUser() {
        return user;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public List<UserData> getUsers() {
        return users;
    }
}
