package pl.galnovex.cb.api.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Request body naming the users to invite to or uninvite from a channel.
 */
public class Users {
    private final List<String> users;

    public Users(Collection<String> users) {
        this.users = users == null ? new ArrayList<String>() : new ArrayList<String>(users);
    }

    public List<String> getUsers() {
        return users;
    }
}
