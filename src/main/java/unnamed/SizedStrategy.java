package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

/** 
 *   Abstract class that is the base implementation for sized strategies. 
 */
public abstract class SizedStrategy extends ActionTask {

  /** The horizontal size. */
  public float horizontal;

  /** The vertical size. */
  public float vertical;

  /**
   *   Constructs a sized strategy with the given horizontal 
   *   and vertical size.
   */
  public SizedStrategy(float horizontal, float vertical) {
    this.horizontal = horizontal;
    this.vertical   = vertical;
  }

  /** @see ActionTask#_applyStrategy */
  @Override
  public void _applyStrategy(
    final MapRenderingStrategy    ic
  , final RenderingListener rl
  , final DelayProvider     dp
  ) {
    // Forwards the three arguments unchanged to applyStrategy.
    applyStrategy(ic, rl, dp);
  }

  /** Retrieves the horizontal size. */
  public float getHorizontal() {
    return horizontal;
  }

  /** Retrieves the vertical size. */
  public float getVertical() {
    return vertical;
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    String name = getClass().getSimpleName();
    // For example, a subclass named Foo with sizes 2 and 3 prints Foo[2.0,3.0]. Floats always show
    // a decimal part.
    return name + "[" + horizontal + "," + vertical + "]";
  }

} // End of class SizedStrategy
