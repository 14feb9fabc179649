package unnamed;

/**
 * A single query for whether the item is currently expanded.
 */
public interface Expandable {

    /**
     * Returns state of the category
     *
     * @return True if expanded
     */
    boolean isExpanded();
}
