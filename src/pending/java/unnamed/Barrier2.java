/*
 * Places a barrier line at the outermost edge of a group of constraint-layout widgets, on the side
 * set by barrierType: 0 left, 1 right, 2 top, 3 bottom, following the anchors order set in
 * applyConstraints. solveBarrier computes the position directly once every included widget is
 * resolved. applyConstraints then pins the barrier there in the LinearSystem, or otherwise adds
 * rows tying the barrier anchor to each widget's matching anchor. The resolved flag links the two
 * methods: solveBarrier sets it and applyConstraints clears it after use, so each pass solves
 * again.
 */
package unnamed;

import java.util.HashMap;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.core.LinearSystem;

public class Barrier2 extends ConstraintHelper {
    /**
     * Takes a value from 0 to 3; any other value makes applyConstraints add only anchor variables
     * and makes getOrientation return -1.
     */
    public int barrierType = 0;
    /**
     * When true every widget in the group is included; when false only widgets whose
     * isBarrierWidget returns true are, and markWidgets, solveBarrier and applyConstraints all
     * apply this same filter.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * Added to the computed position in solveBarrier and to each per-widget row in
     * applyConstraints.
     */
    public int margin = 0;
    public boolean resolved = false;

    @Override
    public boolean isBarrierWidget() {
        return true;
    }


    public boolean getAllowsGoneWidgets() {
        return this.allowsGoneWidgets;
    }

    public void setAllowsGoneWidgets(boolean allowsGoneWidgets) {
        this.allowsGoneWidgets = allowsGoneWidgets;
    }

    public int getBarrierType() {
        return this.barrierType;
    }

    public int getMargin() {
        return this.margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setBarrierType(int barrierType) {
        this.barrierType = barrierType;
    }

    // Flags every widget taking part in this barrier with the barrier's orientation.
    public void markWidgets() {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (this.allowsGoneWidgets || widget.isBarrierWidget()) {
                // Types 0 and 1 mark axis index 0 and types 2 and 3 mark index 1; any other type
                // marks nothing.
                if (this.barrierType == 0 || this.barrierType == 1) {
                    widget.setInBarrier(0, true);
                } else if (this.barrierType == 2 || this.barrierType == 3) {
                    widget.setInBarrier(1, true);
                }
            }
        }
    }

    @Override
    public void copyFrom(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copyFrom(src, map);
        // The cast throws ClassCastException if src is not a Barrier2; resolved is not copied, so
        // the copy keeps its own value.
        Barrier2 srcBarrier = (Barrier2) src;
        this.barrierType = srcBarrier.barrierType;
        this.allowsGoneWidgets = srcBarrier.allowsGoneWidgets;
        this.margin = srcBarrier.margin;
    }

    @Override
    public boolean isBarrierResolved() {
        return this.resolved;
    }

    @Override
    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Returns false, leaving resolved untouched, when the group is empty or any included widget is
     * unresolved; horizontal types check isBarrierResolved and vertical ones check isResolved.
     */
    public boolean solveBarrier() {
        boolean allArgumentsResolved = true;
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget2 = this.widgets[i];
            if (this.allowsGoneWidgets || widget2.isBarrierWidget()) {
                int i2 = this.barrierType;
                if (((i2 == 0 || i2 == 1) && !widget2.isBarrierResolved()) || ((this.barrierType == 2 || this.barrierType == 3) && !widget2.isResolved())) {
                    allArgumentsResolved = false;
                }
            }
        }
        if (!allArgumentsResolved || this.widgetCount <= 0) {
            return false;
        }
        // firstJ seeds target from the first included widget, so min and max start from a real
        // value rather than 0.
        boolean firstJ = false;
        int target = 0;
        for (int i3 = 0; i3 < this.widgetCount; i3++) {
            ConstraintWidget widget3 = this.widgets[i3];
            if (this.allowsGoneWidgets || widget3.isBarrierWidget()) {
                if (!firstJ) {
                    if (this.barrierType == 0) {
                        target = widget3.getAnchor(ConstraintAnchor.AnchorType.LEFT).getMarginIfSet();
                    } else if (this.barrierType == 1) {
                        target = widget3.getAnchor(ConstraintAnchor.AnchorType.RIGHT).getMarginIfSet();
                    } else if (this.barrierType == 2) {
                        target = widget3.getAnchor(ConstraintAnchor.AnchorType.TOP).getMarginIfSet();
                    } else if (this.barrierType == 3) {
                        target = widget3.getAnchor(ConstraintAnchor.AnchorType.BOTTOM).getMarginIfSet();
                    }
                    firstJ = true;
                }

                // Left and top barriers keep the smallest value and right and bottom barriers the
                // largest. For example, a left barrier over values 8, 3 and 5 from getMarginIfSet
                // gets target 3, and with margin 4 it sits at 7.
                if (this.barrierType == 0) {
                    target = Math.min(target, widget3.getAnchor(ConstraintAnchor.AnchorType.LEFT).getMarginIfSet());
                } else if (this.barrierType == 1) {
                    target = Math.max(target, widget3.getAnchor(ConstraintAnchor.AnchorType.RIGHT).getMarginIfSet());
                } else if (this.barrierType == 2) {
                    target = Math.min(target, widget3.getAnchor(ConstraintAnchor.AnchorType.TOP).getMarginIfSet());
                } else if (this.barrierType == 3) {
                    target = Math.max(target, widget3.getAnchor(ConstraintAnchor.AnchorType.BOTTOM).getMarginIfSet());
                }
            }
        }
        int barrierValue = target + this.margin;
        // Horizontal types pass the position to setX and the others to setHorizontalPosition, with
        // the same value for both arguments.
        if (this.barrierType == 0 || this.barrierType == 1) {
            setX(barrierValue, barrierValue);
        } else {
            setHorizontalPosition(barrierValue, barrierValue);
        }
        this.resolved = true;
        return true;
    }


    @Override
    public void applyConstraints(LinearSystem system, boolean optimize) {
        int orientation;
        // The fixed left, right, top, bottom order lets barrierType index anchors directly, and
        // every anchor gets a solver variable before any row uses it.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        for (int i = 0; i < this.anchors.length; i++) {
            this.anchors[i].solverVariable = system.createObjectVariable(this.anchors[i]);
        }
        if (this.barrierType >= 0 && this.barrierType < 4) {
            ConstraintAnchor barrierAnchor = this.anchors[this.barrierType];
            if (!this.resolved) {
                solveBarrier();
            }
            if (this.resolved) {
                // Clearing the flag makes the next pass solve again instead of reusing this
                // position; both edges are then pinned to x or y, giving the barrier zero
                // thickness.
                this.resolved = false;
                if (this.barrierType == 0 || this.barrierType == 1) {
                    system.addEquality(this.left.solverVariable, this.x);
                    system.addEquality(this.right.solverVariable, this.x);
                    return;
                } else if (this.barrierType == 2 || this.barrierType == 3) {
                    system.addEquality(this.top.solverVariable, this.y);
                    system.addEquality(this.bottom.solverVariable, this.y);
                    return;
                } else {
                    return;
                }
            } else {
                // Looks for an included widget that stretches along the barrier's axis
                // (MATCH_CONSTRAINT) with both of its edges on that axis connected. Finding one
                // makes the inequalities below get true as their last argument and sets
                // orientation to 4.
                boolean hasMatchConstraintWidgets = false;
                int j = 0;
                while (true) {
                    if (j >= this.widgetCount) {
                        break;
                    }
                    ConstraintWidget widget = this.widgets[j];
                    if (this.allowsGoneWidgets || widget.isBarrierWidget()) {
                        if ((this.barrierType == 0 || this.barrierType == 1) && widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.left.target != null && widget.right.target != null) {
                            hasMatchConstraintWidgets = true;
                            break;
                        } else if ((this.barrierType == 2 || this.barrierType == 3) && widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.top.target != null && widget.bottom.target != null) {
                            hasMatchConstraintWidgets = true;
                            break;
                        }
                    }
                    j++;
                }
                // orientation becomes 5 only when no such widget exists and the barrier has
                // connected dependents on its own axis, and 4 otherwise. For example, a left
                // barrier with something attached to it and no stretching widget gets 5.
                boolean hasHorizontalDependents = this.left.hasConnectedDependent() || this.right.hasConnectedDependent();
                boolean hasVerticalDependents = this.top.hasConnectedDependent() || this.bottom.hasConnectedDependent();
                if (!hasMatchConstraintWidgets && ((this.barrierType == 0 && hasHorizontalDependents) || ((this.barrierType == 2 && hasVerticalDependents) || ((this.barrierType == 1 && hasHorizontalDependents) || (this.barrierType == 3 && hasVerticalDependents))))) {
                    orientation = 5;
                } else {
                    orientation = 4;
                }
                for (int i2 = 0; i2 < this.widgetCount; i2++) {
                    ConstraintWidget widget2 = this.widgets[i2];
                    if (this.allowsGoneWidgets || widget2.isBarrierWidget()) {
                        SolverVariable variable = system.createObjectVariable(widget2.anchors[this.barrierType]);
                        widget2.anchors[this.barrierType].solverVariable = variable;
                        int margin = 0;
                        // A widget's fallbackMargin counts only when its anchor on the barrier
                        // side is attached to this barrier.
                        if (widget2.anchors[this.barrierType].target != null && widget2.anchors[this.barrierType].target.ownerWidget == this) {
                            margin = widget2.anchors[this.barrierType].fallbackMargin;
                        }
                        // Right and bottom barriers must stay at or beyond each widget's anchor
                        // plus both margins; left and top barriers must stay at or before it, with
                        // the widget margin subtracted instead.
                        if (this.barrierType != 0 && this.barrierType != 2) {
                            system.addGreaterThan(barrierAnchor.solverVariable, variable, this.margin + margin, hasMatchConstraintWidgets);
                        } else {
                            system.addLowerThan(barrierAnchor.solverVariable, variable, this.margin - margin, hasMatchConstraintWidgets);
                        }
                        // Next to each inequality, an equality passing orientation as its last
                        // argument pulls the barrier toward that same offset from the widget's
                        // anchor.
                        system.addEquality(barrierAnchor.solverVariable, variable, this.margin + margin, orientation);
                    }
                }
                // The barrier's two edges on its axis are tied at zero gap. Its left or top edge
                // is then related to the parent edge opposite the barrier side with last argument
                // 4, and to the parent edge on the barrier side with last argument 0.
                if (this.barrierType == 0) {
                    system.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
                    system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 4);
                    system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 0);
                } else if (this.barrierType == 1) {
                    system.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
                    system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 4);
                    system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 0);
                } else if (this.barrierType == 2) {
                    system.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
                    system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
                    system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 0);
                } else {
                    if (this.barrierType == 3) {
                        system.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
                        system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 4);
                        system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns 0 for left and right barriers and 1 for top and bottom ones, the same axis index
     * that markWidgets uses.
     */
    public int getOrientation() {
        if (this.barrierType == 0 || this.barrierType == 1) {
            return 0;
        }
        if (this.barrierType == 2 || this.barrierType == 3) {
            return 1;
        }
        return -1;
    }

    /**
     * Lists the debug names of all widgets in the group, ignoring allowsGoneWidgets; for example
     * "[Barrier] b {w1, w2}".
     */
    @Override
    public String toString() {
        String result = "[Barrier] " + getDebugName() + " {";
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (i > 0) {
                result = result + ", ";
            }
            result = result + widget.getDebugName();
        }
        return result + "}";
    }
}
