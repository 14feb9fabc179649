/*
 * Serves one fixed NamedItem2 labelled "Test" with true, as both the list and the current item,
 * and ignores added items.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class TestDataProvider implements ItemCollection {

    @Override
    public List<NamedItem2> getItems() {
        return Arrays.asList(new NamedItem2("Test", true));
    }

    @Override
    public void addItem(NamedItem2 item) {

    }

    @Override
    public NamedItem2 getCurrent() {
        return new NamedItem2("Test", true);
    }
}
