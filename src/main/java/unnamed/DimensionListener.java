/*
 * Callback interface that reports a new width and height, or a new x and y position.
 */
package unnamed;

public interface DimensionListener {
   void onSizeChanged(final int width, final int height);

   void onPositionChanged(final int x, final int y);
}
