/*
 * Handles the guideline part of a constraint layout dependency graph. apply links this run's start
 * node to a start or end node of the widget's guidelineRuns and makes the widget's own horizontal
 * or vertical run depend on it. update turns a resolved dependency into a position from the guide
 * percent, and applyResolvedValue writes that position as x or y. The graph must be built by apply
 * before update or applyResolvedValue can use a resolved start.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ConnectionHandler extends LayoutParams {

    /**
     * The cast throws ClassCastException for a widget that is not a GuidelineWidget; both of the
     * widget's runs are cleared before this run is wired up.
     */
    public ConnectionHandler(ConstraintWidget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((GuidelineWidget) widget).getOrientation();
    }

    /**
     * Links both ways, so resolving this start can reach the node and the node lists this start
     * among its dependencies.
     */
    public final void addEdge(DependencyNode node) {
        this.start.dependents.add(node);
        node.dependencies.add(this.start);
    }

    @Override
    public void clear() {
        this.start.reset();
    }

    @Override
    public void apply() {
        GuidelineWidget guide = (GuidelineWidget) this.widget;
        int begin = guide.getGuideBegin();
        int end = guide.getGuideEnd();
        guide.getGuidePercent();
        if (guide.getOrientation() == 1) {
            // -1 means unset, and begin wins over end: begin 20 gives margin 20 from the start
            // node, while end 30 alone gives margin -30 from the end node.
            if (begin != -1) {
                this.start.dependencies.add(this.widget.guidelineRuns.horizontalRun.start);
                this.widget.guidelineRuns.horizontalRun.start.dependents.add(this.start);
                this.start.margin = begin;
            } else if (end != -1) {
                this.start.dependencies.add(this.widget.guidelineRuns.horizontalRun.end);
                this.widget.guidelineRuns.horizontalRun.end.dependents.add(this.start);
                this.start.margin = -end;
            } else {
                this.start.isFixed = true;
                this.start.dependencies.add(this.widget.guidelineRuns.horizontalRun.end);
                this.widget.guidelineRuns.horizontalRun.end.dependents.add(this.start);
            }
            addEdge(this.widget.horizontalRun.start);
            addEdge(this.widget.horizontalRun.end);
        } else {
            if (begin != -1) {
                this.start.dependencies.add(this.widget.guidelineRuns.verticalRun.start);
                this.widget.guidelineRuns.verticalRun.start.dependents.add(this.start);
                this.start.margin = begin;
            } else if (end != -1) {
                this.start.dependencies.add(this.widget.guidelineRuns.verticalRun.end);
                this.widget.guidelineRuns.verticalRun.end.dependents.add(this.start);
                this.start.margin = -end;
            } else {
                this.start.isFixed = true;
                this.start.dependencies.add(this.widget.guidelineRuns.verticalRun.end);
                this.widget.guidelineRuns.verticalRun.end.dependents.add(this.start);
            }
            addEdge(this.widget.verticalRun.start);
            addEdge(this.widget.verticalRun.end);
        }
    }

    @Override
    public void update(OrientationListener dependency) {
        if (this.start.resolved) {
            if (this.start.readyToSolve) {
                return;
            }
            DependencyNode node = this.start.dependencies.get(0);
            GuidelineWidget guide = (GuidelineWidget) this.widget;
            // Adding 0.5 before the int cast rounds to the nearest pixel: a resolved value of 301
            // at percent 0.5 gives 150.5 + 0.5 = 151.
            int position = (int) (0.5f + (node.resolvedValue * guide.getGuidePercent()));
            this.start.resolve(position);
        }
    }

    @Override
    public void applyResolvedValue() {
        GuidelineWidget guide = (GuidelineWidget) this.widget;
        // Orientation 1 moves the widget along x; any other value moves it along y.
        if (guide.getOrientation() == 1) {
            this.widget.setX(this.start.resolvedValue);
        } else {
            this.widget.setY(this.start.resolvedValue);
        }
    }

    @Override
    public boolean canWrapContent() {
        // A guideline has no content size, so it never reports wrap content.
        return false;
    }
}
