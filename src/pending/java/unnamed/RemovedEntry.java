/*
 * Immutable wrapper for one removed item, whose toString reads Removed[item].
 */
package unnamed;

public final class RemovedEntry {
    public final TypedValue2 item;

    public RemovedEntry(TypedValue2 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + "]";
    }
}
