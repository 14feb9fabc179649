/*
 * One anchor or dimension value in a graph of layout dependencies. A node gets its value either
 * directly through resolve, or in update once all its dependencies are resolved. In update, if
 * exactly one dependency is not an OrientedLayout, the node takes that dependency's value plus a
 * margin. Resolving calls update on every dependent, so values spread through the graph, and
 * addDependent notifies at once when the node is already resolved. reset drops the links and
 * resolution state so the graph can be rebuilt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DependencyNode implements OrientationListener {
    public enum AnchorType {UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP, BOTTOM, BASELINE;

        private AnchorType() {
        }
    }
    public int margin;
    public LayoutParams owner;
    /**
     * When set, its resolved value times multiplier replaces margin before the node resolves.
     */
    public OrientedLayout orientedLayout = null;
    public int multiplier = 1;
    public AnchorType type;
    public boolean updated;
    /**
     * When true, update hands the node to its owner instead of working out a value itself.
     */
    public boolean direct;
    public boolean resolved;
    public int resolvedValue;
    public OrientationListener listener;
    public List<OrientationListener> dependents = new ArrayList();
    public List<DependencyNode> dependencies = new ArrayList();

    public DependencyNode(LayoutParams owner) {
        this.listener = null;
        this.direct = false;
        this.updated = false;
        this.type = DependencyNode.AnchorType.UNKNOWN;
        this.resolved = false;
        this.owner = owner;
    }

    /**
     * Later calls are ignored, so the first value stays until reset.
     */
    public void resolve(int value) {
        OrientationListener dep;
        if (!this.resolved) {
            this.resolved = true;
            this.resolvedValue = value;
            Iterator iterator = this.dependents.iterator();

            while(iterator.hasNext()) {
                dep = (OrientationListener)iterator.next();
                // Each dependent receives itself as the source argument.
                dep.update(dep);
            }

        }
    }

    @Override
    public void update(OrientationListener source) {
        Iterator dep = this.dependencies.iterator();

        while(dep.hasNext()) {
            DependencyNode count = (DependencyNode)dep.next();
            // Any unresolved dependency ends the update early; the node is only updated again if
            // something notifies it later.
            if (!count.resolved) {
                return;
            }
        }

        this.updated = true;
        // On the non-direct path the listener is called here and again after the margin step, so
        // it can see the same node twice.
        if (this.listener != null) {
            this.listener.update(this);
        }

        if (this.direct) {
            this.owner.update(this);
        } else {
            DependencyNode candidate = null;
            int count1 = 0;

            // Only dependencies that are not oriented layouts are counted
            for(Iterator iterator = this.dependencies.iterator(); iterator.hasNext(); ) {
                DependencyNode node = (DependencyNode)iterator.next();
                if (!(node instanceof OrientedLayout)) {
                    ++count1;
                    candidate = node;
                }
            }

            // For example, a single non-OrientedLayout dependency resolved to 40 with margin 8
            // resolves this node to 48.
            if (candidate != null && count1 == 1 && candidate.resolved) {
                if (this.orientedLayout != null) {
                    if (!this.orientedLayout.resolved) {
                        // Waits for the oriented layout to resolve, and in this case the listener
                        // is not called a second time.
                        return;
                    }

                    // For example, multiplier -1 with a layout value of 12 gives margin -12.
                    this.margin = this.multiplier * this.orientedLayout.resolvedValue;
                }

                this.resolve(candidate.resolvedValue + this.margin);
            }

            if (this.listener != null) {
                this.listener.update(this);
            }

        }
    }

    public void addDependent(OrientationListener dependent) {
        this.dependents.add(dependent);
        // A dependent added after resolution is notified at once, so it does not miss the value.
        if (this.resolved) {
            dependent.update(dependent);
        }

    }

    /**
     * margin, multiplier, type, owner, listener and orientedLayout survive a reset.
     */
    public void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.resolvedValue = 0;
        this.updated = false;
        this.direct = false;
    }

    public String toString() {
        // Produces text such as "name:LEFT(48) <t=1:d=2>", where t counts dependencies and d
        // counts dependents.
        return this.owner.widget.getDebugName() + ":" + this.type + "(" + (this.resolved ? this.resolvedValue : "unresolved") + ") <t=" + this.dependencies.size() + ":d=" + this.dependents.size() + ">";
    }
}
