/*
 * Holds a list of NamedItem2 entries, lets callers add one, and reports the current item.
 */
package unnamed;

import java.util.List;

public interface ItemCollection {
    List<NamedItem2> getItems();
    void addItem(NamedItem2 item);
    NamedItem2 getCurrent();
}
