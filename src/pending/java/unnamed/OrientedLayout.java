/*
 * A dependency node whose anchor axis comes from the type of its layout params. Horizontal params
 * give a horizontal dimension, and any other params a vertical one.
 */
package unnamed;

public class OrientedLayout
     extends DependencyNode
{

    public int orientation;

    public OrientedLayout(LayoutParams layoutParams) {
        super(layoutParams);

        if (layoutParams instanceof HorizontalLayoutParams) {
            anchorType = DependencyNode.AnchorType.HORIZONTAL_DIMENSION;
        }
        else {
            anchorType = DependencyNode.AnchorType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int resolvedValue) {
        // Only the first resolve takes effect. Later calls keep the stored value and notify no
        // dependents.
        if (!orientationSet) {
            orientationSet = true;
            this.resolvedValue = resolvedValue;

            for (OrientationListener listener : dependents) {
                listener.update(listener);
            }
        }
    }

}
