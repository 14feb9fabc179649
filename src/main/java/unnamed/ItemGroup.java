/*
 * Entry that adds a list of items to the id, name and open flag passed to BaseEntry.
 */
package unnamed;

import java.util.List;

public class ItemGroup extends BaseEntry {

    public final List<NamedItem2> items;

    public ItemGroup(String id, String name, boolean open, List<NamedItem2> items) {
        super(id, name, open);
        this.items = items;
    }

    public List<NamedItem2> getItems() {
        return items;
    }

    /**
     * Equal only to an object of exactly the same class whose BaseEntry part is equal and whose
     * items list is equal. items is dereferenced here and in hashCode, so it must not be null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ItemGroup itemGroup = (ItemGroup) other;
        return items.equals(itemGroup.items);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + items.hashCode();
    }
}
