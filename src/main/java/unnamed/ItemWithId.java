package unnamed;

import java.util.List;

/**
 * A setting offered as a fixed list of items, one of which is selected.
 */
public interface ItemWithId {

    List<OptionItem> getItems();

    OptionItem getSelectedItem();

    void setSelectedItem(OptionItem item);
}
