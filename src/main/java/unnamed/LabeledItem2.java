/*
 * Extends ItemCollection with one accessor that returns a label string.
 */
package unnamed;

public interface LabeledItem2 extends ItemCollection {
    String getLabel();
}
