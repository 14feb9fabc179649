/*
 * Abstract BarcodeRenderer whose default margin is fixed at 9.
 */
package unnamed;

public abstract class FixedValueBase extends BarcodeRenderer {
    @Override
    public int getDefaultMargin() {
        return 9;
    }
}
