package unnamed;

import java.util.List;

import pl.galnovex.cb.api.model.UserData;

/**
 * A request callback that is given the users of the reply before it runs.
 */
public abstract class UserListRunnable implements Runnable {
    private List<UserData> users;

    public void setUsers(List<UserData> users) {
        this.users = users;
    }

    public List<UserData> getUsers() {
        return users;
    }
}
