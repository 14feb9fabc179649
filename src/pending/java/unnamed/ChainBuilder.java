/*
 * Walks a chain of constraint widgets along one orientation and records summary data about it.
 * Starting from the given widget, buildChain follows each widget's end-side anchor to the next
 * widget, but only while that widget's start-side anchor points back. It links the walked widgets
 * through nextChainWidgets and the match-constraint ones through nextMatchConstraintWidgets. Along
 * the way it counts widgets, sums lengths and margins and sets flags about the match-constraint
 * widgets. build runs the walk at most once, because the counters only accumulate and are never
 * reset.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ChainBuilder {

    public ConstraintWidget endWidget;
    public ConstraintWidget firstMatchConstraintWidget;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget headWidget;
    public boolean hasDimensionRatio;
    public boolean hasFixedWidgets;
    public boolean hasWeakWidgets;
    public boolean hasZeroMargins;
    public ConstraintWidget lastMatchConstraintWidget;
    public ConstraintWidget lastVisibleWidget;
    public int visibleWidgetCount;
    public boolean isFullyResolved;
    /**
     * Space used by the visible widgets: their fixed lengths plus margins, without the outer
     * margins of the first and last visible widget.
     */
    public int chainSpace;
    public int orientation;
    public boolean isBuilt;
    public float totalWeight = 0;
    /**
     * Sum of both margins of every visible widget, with the outer margins included.
     */
    public int chainSize;
    public int matchConstraintCount;
    public ArrayList<ConstraintWidget> matchConstraintWidgets;
    public int widgetCount;
    public boolean isRtl;
    public ConstraintWidget widget;
    public ChainBuilder(ConstraintWidget widget, int orientation, boolean rtl) {
        this.widget = widget;
        this.orientation = orientation;
        this.isRtl = rtl;
    }

    /**
     * True only for a widget that is not gone (visibility 8), sizes as MATCH_CONSTRAINT in this
     * orientation and has match-constraint default 0 or 3.
     */
    public static boolean isMatchConstraintUnresolved(
            ConstraintWidget widget, int orientation) {
        return widget.getVisibility() != 8
                && widget.dimensionBehaviours[orientation]
                == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.matchConstraintDefaults[orientation] == 0
                || widget.matchConstraintDefaults[orientation] == 3);
    }

    public void build() {
        if (!isBuilt) {
            buildChain();
        }
        isBuilt = true;
    }

    public final void buildChain() {
        // Selects the anchor pair: orientation 0 uses anchors 0 and 1, and orientation 1 uses
        // anchors 2 and 3.
        int offset = orientation * 2;
        ConstraintWidget current = widget;
        boolean done = false;
        ConstraintWidget previous = widget;
        hasZeroMargins = true;
        while (!done) {
            widgetCount += 1;
            // reset the chain links of this widget
            current.nextChainWidgets[orientation] = null;
            current.nextMatchConstraintWidgets[orientation] = null;
            // Gone widgets still count in widgetCount and are linked, but they add no space,
            // margin or flags.
            if (current.getVisibility() != 8) {
                visibleWidgetCount++;
                if (current.getDimensionBehaviour(orientation)
                        != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    chainSpace += current.getWidgetLength(orientation);
                }
                // Example: visible A of length 100 with margins 8 and 8, then visible B of length
                // 50 with margins 4 and 4, give chainSpace 174 here and 162 after the outer 8 and
                // 4 are subtracted below; chainSize ends at 24.
                chainSpace += current.mListAnchors[offset].getResolvedMargin();
                chainSpace += current.mListAnchors[offset + 1].getResolvedMargin();
                chainSize += current.mListAnchors[offset].getResolvedMargin();
                chainSize += current.mListAnchors[offset + 1].getResolvedMargin();
                if (firstVisibleWidget == null) {
                    firstVisibleWidget = current;
                }
                lastVisibleWidget = current;
                if (current.dimensionBehaviours[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Defaults 0, 3 and 2 take part in counting, weights and the match-constraint
                    // links, but only 0 and 3 can enter matchConstraintWidgets.
                    if (current.matchConstraintDefaults[orientation] == 0
                            || current.matchConstraintDefaults[orientation] == 3
                            || current.matchConstraintDefaults[orientation] == 2) {
                        matchConstraintCount++;
                        float weight = current.mWeight[orientation];
                        // Only positive weights add to totalWeight; a weight of exactly 0 still
                        // counts as fixed below.
                        if (weight > 0) {
                            totalWeight += current.mWeight[orientation];
                        }
                        if (isMatchConstraintUnresolved(current, orientation)) {
                            if (weight < 0) {
                                hasWeakWidgets = true;
                            } else {
                                hasFixedWidgets = true;
                            }
                            if (matchConstraintWidgets == null) {
                                matchConstraintWidgets = new ArrayList<>();
                            }
                            matchConstraintWidgets.add(current);
                        }
                        if (firstMatchConstraintWidget == null) {
                            firstMatchConstraintWidget = current;
                        }
                        if (lastMatchConstraintWidget != null) {
                            lastMatchConstraintWidget.nextMatchConstraintWidgets[orientation] = current;
                        }
                        lastMatchConstraintWidget = current;
                    }
                    // A nonzero default, minimum or maximum size in this orientation, or any
                    // dimension ratio, clears hasZeroMargins. This holds for every visible
                    // MATCH_CONSTRAINT widget, whatever its default.
                    if (orientation == 0) {
                        if (current.matchConstraintDefaultWidth != 0) {
                            hasZeroMargins = false;
                        } else if (current.matchConstraintMinWidth != 0
                                || current.matchConstraintMaxWidth != 0) {
                            hasZeroMargins = false;
                        }
                    } else if (current.matchConstraintDefaultHeight != 0) {
                        hasZeroMargins = false;
                    } else if (current.matchConstraintMinHeight != 0
                            || current.matchConstraintMaxHeight != 0) {
                        hasZeroMargins = false;
                    }
                    if (current.mDimensionRatio != 0f) {
                        hasZeroMargins = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            // On the first pass previous and current are both the start widget, so no widget is
            // linked to itself.
            if (previous != current) {
                previous.nextChainWidgets[orientation] = current;
            }
            ConstraintWidget next = null;
            // The chain continues only through a two-way link: current's end anchor must target a
            // widget whose start anchor targets current back.
            ConstraintAnchor target = current.mListAnchors[offset + 1].mTarget;
            if (target != null) {
                ConstraintWidget targetWidget = target.mOwner;
                // check the opposite side
                ConstraintAnchor opposite = targetWidget.mListAnchors[offset].mTarget;
                if (opposite != null && opposite.mOwner == current) {
                    next = targetWidget;
                }
            }
            // With no next widget, current is kept, so after the loop it holds the last widget
            // walked.
            if (next == null) {
                next = current;
                done = true;
            }
            previous = current;
            current = next;
        }
        if (firstVisibleWidget != null) {
            chainSpace -= firstVisibleWidget.mListAnchors[offset].getResolvedMargin();
        }
        if (lastVisibleWidget != null) {
            chainSpace -= lastVisibleWidget.mListAnchors[offset + 1].getResolvedMargin();
        }
        endWidget = current;
        // In a horizontal RTL chain the last widget walked becomes the head; in every other case
        // the start widget is the head.
        if (orientation == 0 && isRtl) {
            headWidget = current;
        } else {
            headWidget = widget;
        }
        // True only when the unresolved match-constraint widgets include both a negative weight
        // and a non-negative one.
        isFullyResolved = hasFixedWidgets && hasWeakWidgets;
    }


}
