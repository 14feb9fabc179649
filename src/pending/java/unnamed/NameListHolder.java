/*
 * Mutable holder for a list of names; the list stays null until setNames stores the given
 * ArrayList without copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NameListHolder implements Nameable {

    public List<String> names;

    public final List<String> getNames() {
        return names;
    }

    public final void setNames(ArrayList<String> names) {
        this.names = names;
    }
}
