/*
 * Widget that holds an ordered list of child widgets. accept passes the visitor to this widget and
 * then to each direct child, and a child that is itself a container recurses the same way.
 * addChild reparents a widget, and clear empties the list before clearing this widget's own state.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ContainerNode extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void accept(BufferPools visitor) {
        super.accept(visitor);
        // The size is read once, so children added during the visit are not visited.
        int childrenSize = this.children.size();
        for (int i = 0; i < childrenSize; i++) {
            ConstraintWidget child = this.children.get(i);
            child.accept(visitor);
        }
    }

    @Override
    public void clear() {
        this.children.clear();
        super.clear();
    }

    /**
     * The widget is appended before it leaves its old parent, which is cast to ContainerNode, so
     * any other parent type throws. removeChild clears the moved widget before setParent links it
     * here.
     */
    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        if (widget.getParent() != null) {
            ((ContainerNode) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.clear();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    /**
     * This empties only the list; unlike removeChild, it does not call clear on the widgets.
     */
    public void clearChildren() {
        this.children.clear();
    }

    public void refreshChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                ConstraintWidget constraintWidget = this.children.get(i);
                if (constraintWidget instanceof ContainerNode) {
                    ((ContainerNode) constraintWidget).refreshChildren();
                }
                i++;
            }
        }
    }
}
