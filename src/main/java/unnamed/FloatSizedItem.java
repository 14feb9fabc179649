/*
 * Extends BaseEntry with a float width and height fixed at construction; only height has a getter.
 */
package unnamed;

public class FloatSizedItem extends BaseEntry {

    public final float width;
    public final float height;

    public FloatSizedItem(String id, String name, boolean isOpen, float width, float height) {
        super(id, name, isOpen);
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
