/*
 * Callback that receives a rectangle's new edges as four floats: left, top, right, bottom.
 */
package unnamed;

public interface RectChangeListener {
    void onRectChanged(
            final float left,
            final float top,
            final float right,
            final float bottom);
}
