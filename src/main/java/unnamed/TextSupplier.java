/*
 * Single-method interface for anything that supplies text on demand.
 */
package unnamed;

public interface TextSupplier {
    String getText();
}
