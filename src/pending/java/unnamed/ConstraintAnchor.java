/*
 * Represents one side or center point of a ConstraintWidget that can be linked to another widget's
 * anchor. Connecting stores the target and adds this anchor to the target's dependents set; reset
 * removes it again and clears all margins. Margins come in three forms: an explicit margin from
 * setMargin, a fallback margin given on connect, and a gone margin used only while the target's
 * widget has visibility value 8. isValidConnection decides which anchor types may be linked, and
 * addDependents feeds the dependents to the solver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ConstraintAnchor {
    /**
     * Anchors targeting this one; created lazily on the first connect and set back to null when
     * the last one leaves through reset, so callers must allow null.
     */
    public HashSet<ConstraintAnchor> dependents;
    public final AnchorType mType;
    public final ConstraintWidget mOwner;
    public SolverVariable mSolverVariable;
    public ConstraintAnchor mTarget;
    public int fallbackMargin = 0;
    public int mMargin = 0;
    /**
     * Integer.MIN_VALUE marks the gone margin as unset, which is also what connect passes.
     */
    public int mGoneMargin = Integer.MIN_VALUE;
    public boolean mHasMargin = false;

    public enum AnchorType {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    public ConstraintAnchor(ConstraintWidget constraintWidget, AnchorType anchorType) {
        this.dependents = null;
        this.mOwner = constraintWidget;
        this.mType = anchorType;
    }

    public void reset() {
        ConstraintAnchor constraintAnchor = this.mTarget;
        // Unregisters from the target first, dropping its set when empty so hasDependents and
        // getDependents see null rather than an empty set.
        if (constraintAnchor != null && constraintAnchor.dependents != null) {
            this.mTarget.dependents.remove(this);
            if (this.mTarget.dependents.size() == 0) {
                this.mTarget.dependents = null;
            }
        }
        // Only this anchor's own reference to its dependents is dropped; the dependent anchors
        // keep their mTarget pointing here.
        this.dependents = null;
        this.mTarget = null;
        this.fallbackMargin = 0;
        this.mGoneMargin = Integer.MIN_VALUE;
        this.mHasMargin = false;
        this.mMargin = 0;
    }

    public void setMargin(int i) {
        this.mMargin = i;
        this.mHasMargin = true;
    }

    public void setGoneMargin(int i) {
        // Ignored while unconnected, since connectInternal would overwrite it anyway.
        if (isConnected()) {
            this.mGoneMargin = i;
        }
    }

    public AnchorType getType() {
        return this.mType;
    }

    public int getGoneMargin() {
        // Own widget at visibility value 8 contributes no margin at all.
        if (this.mOwner.getVisibility() == 8) {
            return 0;
        }
        // Example: connectInternal(t, 16, 4, false) returns 4 while t's widget has visibility 8
        // and 16 otherwise; after plain connect the gone margin stays unset, so 16 is always
        // returned.
        if (this.mGoneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor target = this.mTarget;
            if (target != null && target.getOwner().getVisibility() == 8) {
                return this.mGoneMargin;
            }
        }
        return this.fallbackMargin;
    }

    public void ensureSolverVariable(BufferPools bufferPools) {
        // The variable is created once and reset on later calls, so the same object is reused
        // across solver passes.
        if (this.mSolverVariable == null) {
            this.mSolverVariable = new SolverVariable(SolverVariable.Type2.UNRESTRICTED, (String) null);
        } else {
            this.mSolverVariable.reset();
        }
    }

    public boolean isMarginSet() {
        return this.mHasMargin;
    }

    public boolean isConnected() {
        return this.mTarget != null;
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return this.dependents;
    }

    public void clearMargin() {
        this.mHasMargin = false;
        this.mMargin = 0;
    }

    public boolean connect(ConstraintAnchor constraintAnchor, int i) {
        return connectInternal(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    public boolean connectInternal(ConstraintAnchor constraintAnchor, int i, int i2, boolean z) {
        // A null target acts as disconnect: everything is reset and the call still reports
        // success.
        if (constraintAnchor == null) {
            reset();
            return true;
        } else if (!z && !isValidConnection(constraintAnchor)) {
            return false;
        } else {
            this.mTarget = constraintAnchor;
            if (constraintAnchor.dependents == null) {
                constraintAnchor.dependents = new HashSet<>();
            }
            HashSet<ConstraintAnchor> hashSet = this.mTarget.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            // The second and third arguments become the fallback and gone margins.
            this.fallbackMargin = i;
            this.mGoneMargin = i2;
            return true;
        }
    }

    public ConstraintAnchor getTarget() {
        return this.mTarget;
    }

    public int getMargin() {
        // Zero unless setMargin was called and not undone by clearMargin or reset.
        if (this.mHasMargin) {
            return this.mMargin;
        }
        return 0;
    }

    public void addDependents(int i, ArrayList<ConstraintAnchorGroup> arrayList, ConstraintAnchorGroup constraintAnchorGroup) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            // Each dependent's owning widget is resolved with the same index, list and group
            // passed in.
            for (ConstraintAnchor constraintAnchor : hashSet) {
                ConstraintSolver.resolveAnchor(constraintAnchor.mOwner, i, arrayList, constraintAnchorGroup);
            }
        }
    }

    // Anchor on the opposite side of the same widget, or null where there is none.
    public final ConstraintAnchor getSiblingAnchor() {
        switch (this.mType) {
            case LEFT:
                return this.mOwner.mRight;
            case TOP:
                return this.mOwner.mBottom;
            case RIGHT:
                return this.mOwner.mLeft;
            case BOTTOM:
                return this.mOwner.mTop;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            default:
                // Reached only if AnchorType gains a constant not listed above.
                throw new AssertionError(this.mType.name());
        }
    }

    public boolean hasDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null && hashSet.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return this.mOwner.getDebugName() + ":" + this.mType.toString();
    }

    public ConstraintWidget getOwner() {
        return this.mOwner;
    }

    public boolean hasCenteredDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor constraintAnchor : hashSet) {
            // True when some dependent's opposite anchor is connected too, meaning that widget is
            // constrained on both sides.
            if (constraintAnchor.getSiblingAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public SolverVariable getSolverVariable() {
        return this.mSolverVariable;
    }

    public boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        // Same types always match, except that two baselines also need a baseline on both widgets.
        if (constraintAnchor.getType() == this.mType) {
            return this.mType != AnchorType.BASELINE
                    || constraintAnchor.getOwner().hasBaseline() && getOwner().hasBaseline();
        }
        boolean z = false;
        boolean z2 = false;
        switch (this.mType) {
            case LEFT:
            case RIGHT:
                // Horizontal sides accept horizontal sides, plus CENTER_X when the target's widget
                // is a Guideline; LEFT to TOP, for example, is rejected.
                if (constraintAnchor.getType() == AnchorType.LEFT || constraintAnchor.getType() == AnchorType.RIGHT) {
                    z2 = true;
                }
                if (!(constraintAnchor.getOwner() instanceof Guideline)) {
                    return z2;
                }
                return z2 || constraintAnchor.getType() == AnchorType.CENTER_X;
            case TOP:
            case BOTTOM:
                // Vertical sides mirror the horizontal rule, with CENTER_Y allowed on a Guideline.
                if (constraintAnchor.getType() == AnchorType.TOP || constraintAnchor.getType() == AnchorType.BOTTOM) {
                    z = true;
                }
                if (!(constraintAnchor.getOwner() instanceof Guideline)) {
                    return z;
                }
                return z || constraintAnchor.getType() == AnchorType.CENTER_Y;
            case BASELINE:
                // Baseline accepts any other type except the horizontal sides.
                if (constraintAnchor.getType() == AnchorType.LEFT || constraintAnchor.getType() == AnchorType.RIGHT) {
                    return false;
                }
                return true;
            case CENTER:
                // CENTER accepts any type other than baseline and the two axis centers.
                if (constraintAnchor.getType() == AnchorType.BASELINE || constraintAnchor.getType() == AnchorType.CENTER_X || constraintAnchor.getType() == AnchorType.CENTER_Y) {
                    return false;
                }
                return true;
            case CENTER_X:
            case CENTER_Y:
            // Axis centers and NONE accept only a target of their own type, handled above.
            case NONE:
                return false;
            default:
                throw new AssertionError(this.mType.name());
        }
    }
}
