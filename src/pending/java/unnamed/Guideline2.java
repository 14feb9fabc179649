/*
 * A zero-thickness guideline widget for the constraint solver. It sits at a fixed offset from the
 * parent's start (guideBegin) or end (guideEnd), or at a fraction of the parent (guidePercent),
 * where -1 means unset and each setter clears the other two modes. Orientation picks one anchor,
 * top for 0 and left for 1, and every anchor slot points at it. applyConstraints turns the active
 * mode into solver rows against the parent's anchors, and resolveLayout then reads the solved
 * position back.
 */
package unnamed;

import java.util.HashMap;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.LinearSystem;

public class Guideline2 extends ConstraintWidget {
    /**
     * Set by setMargin and cleared once applyConstraints has used the margin branch; isDirty and
     * needsUpdate both report it.
     */
    public boolean dirty;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1.0f;
    /**
     * The only anchor the solver sees: topAnchor while orientation is 0, switched to leftAnchor by
     * setOrientation(1).
     */
    public ConstraintAnchor anchor = this.topAnchor;
    public boolean hasPosition = true;
    public int orientation = 0;
    public int pendingSize = 0;

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType type) {
        // Only the axis the guideline moves along answers; with orientation 1, LEFT and RIGHT both
        // return the left anchor and TOP returns null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }

    public void setGuidePercent(float percent) {
        // Values at or below -1 are ignored and leave the current mode in place;
        // setGuidePercent(0.5f) clears begin and end, so the percent branch runs.
        if (percent > -1.0f) {
            guidePercent = percent;
            guideBegin = -1;
            guideEnd = -1;
        }
    }

    public void setGuideBegin(int begin) {
        if (begin > -1) {
            guidePercent = -1.0f;
            guideBegin = begin;
            guideEnd = -1;
        }
    }

    public void setGuideEnd(int end) {
        if (end > -1) {
            guidePercent = -1.0f;
            guideBegin = -1;
            guideEnd = end;
        }
    }

    public float getGuidePercent() {
        return guidePercent;
    }

    public int getGuideBegin() {
        return guideBegin;
    }

    public int getGuideEnd() {
        return guideEnd;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    public void setMargin(int margin) {
        // The dirty flag sends the next applyConstraints down the margin branch instead of the
        // begin/end equalities.
        anchor.setMargin(margin);
        dirty = true;
    }

    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        // The list is rebuilt with just the new anchor, and every anchorArray slot is aliased to
        // it, so a lookup on any side reaches that one anchor.
        anchorList.clear();
        if (this.orientation == 1) {
            anchor = this.leftAnchor;
        } else {
            anchor = this.topAnchor;
        }
        this.anchorList.add(anchor);
        int size = anchorArray.length;
        for (int i = 0; i < size; i++) {
            anchorArray[i] = anchor;
        }
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        Guideline2 srcGuideline = (Guideline2) src;
        guidePercent = srcGuideline.guidePercent;
        guideBegin = srcGuideline.guideBegin;
        guideEnd = srcGuideline.guideEnd;
        hasPosition = srcGuideline.hasPosition;
        // Called last so the anchors are rebuilt for the source orientation; the cast throws
        // ClassCastException if src is not a Guideline2.
        setOrientation(srcGuideline.orientation);
    }

    public Guideline2() {
        this.orientation = 0;
        this.pendingSize = 0;
        // The field initialiser has already set anchor to topAnchor, so every slot starts out
        // pointing at the top anchor.
        this.anchorList.clear();
        this.anchorList.add(this.anchor);
        int numAnchors = anchorArray.length;
        for (int i = 0; i < numAnchors; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public boolean needsUpdate() {
        return dirty;
    }


    @Override
    public void resolveLayout(LinearSystem system, boolean widgetsFirst) {
        if (getParent() == null) {
            return;
        }
        // With orientation 1, a solved position of 120 in a 400-wide parent gives x 120, y 0,
        // width 400 and height 0.
        int position = system.getAnchorPosition(anchor);
        if (orientation == 1) {
            setX(position);
            setY(0);
            setWidth(getParent().getWidth());
            setHeight(0);
            return;
        }
        setX(0);
        setY(position);
        setHeight(getParent().getHeight());
        setWidth(0);
    }


    @Override
    public void applyConstraints(LinearSystem system, boolean widgetsFirst) {
        ConstraintWidget parent = (ConstraintLayoutHolder) getParent();
        if (parent == null) {
            return;
        }
        // Horizontal parent anchors are the default; orientation 0 swaps them for top and bottom
        // and checks dimensionBehaviours[1] instead of [0].
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        ConstraintWidget parent2 = this.parent;
        boolean z = false;
        boolean constrainedToContent = parent2 != null && parent2.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            ConstraintAnchor lleft = parent.getAnchor(ConstraintAnchor.AnchorType.TOP);
            ConstraintAnchor lright = parent.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
            right = lright;
            left = lleft;
            ConstraintWidget parent3 = this.parent;
            if (parent3 != null && parent3.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                z = true;
            }
            constrainedToContent = z;
        }
        // Runs only once per setMargin: when the parent wraps content it adds strength-5 bounds
        // that keep the guideline inside the parent's anchors, then clears dirty so later passes
        // use the mode branches.
        if (this.dirty && this.anchor.isMarginSet()) {
            SolverVariable var = system.createVariable(this.anchor);
            system.updateStrength(var, this.anchor.getMarginIfSet());
            if (this.guideBegin != -1) {
                if (constrainedToContent) {
                    system.addGreaterThan(system.createVariable(right), var, 0, 5);
                }
            } else if (this.guideEnd != -1 && constrainedToContent) {
                SolverVariable vright = system.createVariable(right);
                system.addGreaterThan(var, system.createVariable(left), 0, 5);
                system.addGreaterThan(vright, var, 0, 5);
            }
            this.dirty = false;
        } else if (this.guideBegin != -1) {
            SolverVariable var2 = system.createVariable(this.anchor);
            // Guideline equals the parent's start plus guideBegin at strength 8; guideBegin 24
            // places it 24 from the left or top.
            system.addEquality(var2, system.createVariable(left), this.guideBegin, 8);
            if (constrainedToContent) {
                system.addGreaterThan(system.createVariable(right), var2, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable var3 = system.createVariable(this.anchor);
            SolverVariable vright2 = system.createVariable(right);
            // Guideline equals the parent's end minus guideEnd; guideEnd 16 with the end at 400
            // gives 384.
            system.addEquality(var3, vright2, -this.guideEnd, 8);
            if (constrainedToContent) {
                system.addGreaterThan(var3, system.createVariable(left), 0, 5);
                system.addGreaterThan(vright2, var3, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            // Adds one ratio row from the anchor, the parent's end and guidePercent; if all three
            // modes are -1, no constraint is added.
            system.addConstraint(LinearSystem.createRowDimensionRatio(system, system.createVariable(this.anchor), system.createVariable(right), this.guidePercent));
        }
    }

    public ConstraintAnchor getPrimaryAnchor() {
        return this.anchor;
    }
}
