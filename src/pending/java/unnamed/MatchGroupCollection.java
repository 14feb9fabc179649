package unnamed;

import java.util.Collection;

public interface MatchGroupCollection extends Collection<MatchGroup>, IteratorMarker  {
    /**
     * Returns the group at the given index.
     */
    public MatchGroup get(int index);
}
