package pl.galnovex.cb.api.model;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * Users who came into and went out of a channel, as a location or range change reports them.
 */
public class UserChanges extends AbstractJsonMapping {
    private List<UserData> added = new ArrayList<>();
    private List<UserData> removed = new ArrayList<>();

    public List<UserData> getAdded() {
        return added;
    }

    public List<UserData> getRemoved() {
        return removed;
    }
}
