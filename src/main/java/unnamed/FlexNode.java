/*
 * Plain mutable record of a node's position, line index, measured width, order, mode, grow and
 * shrink values, and its parent and child RenderParams, with only getters as logic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlexNode {

    public int left;
    public int top;

    public int lineIndex;

    public int measuredWidth;

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int order;

    public int mode;

    /**
     * index defaults to -1, grow and shrink to 0, and indices to null.
     */
    public int index = -1;

    public int grow = 0;
    public int shrink = 0;
    public int[] indices = null;

    public int getGrow() {
        return grow;
    }

    public int getShrink() {
        return shrink;
    }

    public RenderParams parent;

    public final List<RenderParams> children = new ArrayList<RenderParams>();

    public boolean dirty;
}
