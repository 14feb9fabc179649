/*
 * Exposes four float edges: left, top, right and bottom.
 */
package unnamed;

public interface FourFloats {
    float getLeft();
    float getTop();
    float getRight();
    float getBottom();
}
