/*
 * Groups a chain of layout runs beginning at one run, and computes a length for axis 0 or another
 * axis from that first run's anchors. forwardTime and backwardTime walk anchor dependencies
 * recursively, keeping the largest offset reached forward or the smallest reached backward.
 * getSlack combines these results according to whether the container's start and end anchors
 * appear in the first run's anchor results.
 */
package unnamed;

import java.util.ArrayList;

public class SlackCalculator {
    public static int count;
    public boolean marked;
    public int visited;
    /**
     * Field initializers run before the constructor body increments count, so the first group gets
     * index 0 and leaves count at 1.
     */
    public int index = count;
    public LayoutRun startNode = null;
    public LayoutRun endNode = null;
    public ArrayList<LayoutRun> outgoing = new ArrayList<>();
    public int weight = 0;

    /**
     * endNode starts as startNode, and the start run is not added to outgoing.
     */
    public SlackCalculator(LayoutRun startNode, int chainRule) {
        this.visited = 0;
        this.marked = false;
        count++;
        this.startNode = startNode;
        this.endNode = startNode;
        this.weight = chainRule;
    }

    public void setEnd(LayoutRun widget) {
        this.outgoing.add(widget);
        this.endNode = widget;
    }

    public long getSlack(ConstraintLayoutHolder containerStorage, int dimension) {
        long startFrontOffset;
        long endBackOffset;
        AnchorNode startNode;
        AnchorNode endNode;
        long uSize;
        long uSize2 = 0;
        // A barrier run counts only on its own orientation; any other run must be horizontal for
        // axis 0 and vertical for any other axis, or the length is 0.
        if (this.startNode instanceof BarrierLayoutParams) {
            if (((BarrierLayoutParams) this.startNode).orientation != dimension) {
                return 0L;
            }
        } else if (dimension == 0) {
            if (!(this.startNode instanceof HorizontalLayoutParams)) {
                return 0L;
            }
        } else if (!(this.startNode instanceof VerticalLayoutParams)) {
            return 0L;
        }
        if (dimension == 0) {
            startNode = containerStorage.left.startAnchor;
        } else {
            startNode = containerStorage.right.startAnchor;
        }
        if (dimension == 0) {
            endNode = containerStorage.left.endAnchor;
        } else {
            endNode = containerStorage.right.endAnchor;
        }
        // A container anchor found in the run's anchor results marks that end as attached to the
        // container.
        boolean startedAtParent = this.startNode.startAnchor.results.contains(startNode);
        boolean endedAtParent = this.startNode.endAnchor.results.contains(endNode);
        long width = this.startNode.getLength();
        if (startedAtParent && endedAtParent) {
            long startFrontOffset2 = forwardTime(this.startNode.startAnchor, 0L);
            long endBackOffset2 = backwardTime(this.startNode.endAnchor, 0L);
            long left = startFrontOffset2 - width;
            long left2 = left >= (-this.startNode.endAnchor.frontOffset) ? left + this.startNode.endAnchor.frontOffset : left;
            long right = (-endBackOffset2) - width;
            long right2 = right - this.startNode.startAnchor.frontOffset;
            if (right2 >= this.startNode.startAnchor.frontOffset) {
                right2 -= this.startNode.startAnchor.frontOffset;
            }
            float leftBias = this.startNode.bias.getBias(dimension);
            // A zero or negative bias skips the division and leaves the split total at 0.
            if (leftBias > 0.0f) {
                startFrontOffset = (long) ((right2 / leftBias) + (left2 / (1.0f - leftBias)));
            } else {
                startFrontOffset = uSize2;
            }
            // Example: bias 0.5, right2 10 and left2 20 give 10/0.5 + 20/0.5 = 60, so uSize2 and
            // uSize are both 30 and the result is 30 plus start margin, width and 30, minus end
            // margin.
            uSize2 = (long) ((startFrontOffset * leftBias) + 0.5f);
            uSize = (long) ((startFrontOffset * (1.0f - leftBias)) + 0.5f);
            endBackOffset = this.startNode.startAnchor.frontOffset + width + uSize - this.startNode.endAnchor.frontOffset;
        } else if (startedAtParent) {
            // Start attached only: the larger of the farthest forward reach from the start margin
            // and that margin plus the width.
            return Math.max(forwardTime(this.startNode.startAnchor, this.startNode.startAnchor.frontOffset), this.startNode.startAnchor.frontOffset + width);
        } else {
            if (endedAtParent) {
                // End attached only: the mirror case, negating the smallest backward reach.
                return Math.max(-backwardTime(this.startNode.endAnchor, this.startNode.endAnchor.frontOffset), (-this.startNode.endAnchor.frontOffset) + width);
            }
            // Neither end attached: start margin plus length minus end margin, with uSize2 still
            // 0.
            endBackOffset = this.startNode.startAnchor.frontOffset + this.startNode.getLength() - this.startNode.endAnchor.frontOffset;
        }
        return uSize2 + endBackOffset;
    }

    public final long forwardTime(AnchorNode inputDependencyNode, long forwardOffset) {
        AnchorNode outputDependencyNode;
        LayoutRun inputWidget = inputDependencyNode.layoutFunction;
        // A Mockup run ends the walk and returns the offset unchanged.
        if (inputWidget instanceof Mockup) {
            return forwardOffset;
        }
        long maxOffset = forwardOffset;
        int nodesCount = inputDependencyNode.dependencies.size();
        for (int j = 0; j < nodesCount; j++) {
            NodeDependency outputNode = inputDependencyNode.dependencies.get(j);
            // Dependents on the same run are skipped; each other one is visited at its own
            // frontOffset added to the current offset.
            if ((outputNode instanceof AnchorNode) && (outputDependencyNode = (AnchorNode) outputNode).layoutFunction != inputWidget) {
                maxOffset = Math.max(maxOffset, forwardTime(outputDependencyNode, outputDependencyNode.frontOffset + forwardOffset));
            }
        }
        // The walk crosses the run itself to its end anchor, at offset plus length, only when it
        // started from the run's start anchor.
        if (inputDependencyNode != inputWidget.startAnchor) {
            return maxOffset;
        }
        long width = inputWidget.getLength();
        long front = forwardOffset + width;
        return Math.max(Math.max(maxOffset, forwardTime(inputWidget.endAnchor, front)), front - inputWidget.endAnchor.frontOffset);
    }

    public final long backwardTime(AnchorNode inputDependencyNode, long backwardOffset) {
        AnchorNode outputDependencyNode;
        LayoutRun inputWidget = inputDependencyNode.layoutFunction;
        if (inputWidget instanceof Mockup) {
            return backwardOffset;
        }
        long maxOffset = backwardOffset;
        int nodesCount = inputDependencyNode.dependencies.size();
        for (int j = 0; j < nodesCount; j++) {
            NodeDependency outputNode = inputDependencyNode.dependencies.get(j);
            if ((outputNode instanceof AnchorNode) && (outputDependencyNode = (AnchorNode) outputNode).layoutFunction != inputWidget) {
                // Mirror of forwardTime that keeps the smallest offset.
                maxOffset = Math.min(maxOffset, backwardTime(outputDependencyNode, outputDependencyNode.frontOffset + backwardOffset));
            }
        }
        if (inputDependencyNode != inputWidget.endAnchor) {
            return maxOffset;
        }
        long width = inputWidget.getLength();
        // Crossing the run backward subtracts its length, and the start anchor's frontOffset is
        // taken off the final candidate.
        long back = backwardOffset - width;
        return Math.min(Math.min(maxOffset, backwardTime(inputWidget.startAnchor, back)), back - inputWidget.startAnchor.frontOffset);
    }
}
