package unnamed;

/**
 * Supplies an ItemCollection on demand through its single get method.
 */
public interface ItemCollectionProvider {

    ItemCollection get();
}
