/*
 * The two sort directions; asArray returns a new array of both on each call.
 */
package unnamed;

public enum SortOrder {
    ASC,
    DESC;

    public static final SortOrder[] asArray() {
        return new SortOrder[]{ASC, DESC};
    }
}
