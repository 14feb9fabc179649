/*
 * Directed graph that maps each node to the list of nodes it points to, or to null while it has no
 * outgoing edges. Edge lists come from a RecyclerPool created with size 10 and go back to it in
 * clearGraph. topologicalSort runs a depth-first visit from every key and returns the shared
 * sortedNodes list, where each node follows all nodes it points to. A cycle throws a
 * RuntimeException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TopologicalGraph<T> {
    public final ValueHolder5<ArrayList<T>> listPool;
    public final MapSource<T, ArrayList<T>> adjacency;
    public final ArrayList<T> sortedNodes;
    public final HashSet<T> visitedNodes;

    public final void recycleList(ArrayList<T> value) {
        value.clear();
        // The list is cleared before it goes back to listPool, so a list taken from the pool
        // starts empty.
        this.listPool.matches(value);
    }

    // Takes a list from the pool, or creates one when the pool is empty.
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = this.listPool.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public boolean hasNode(T node) {
        return this.adjacency.containsKey(node);
    }

    public void addEdge(T from, T to) {
        // Both endpoints must already have been added with addNode. Adding the same edge twice
        // appends the target a second time.
        if (this.adjacency.containsKey(from) && this.adjacency.containsKey(to)) {
            ArrayList<T> list = this.adjacency.get(from);
            // A node added by addNode maps to null, so its first edge takes a list from
            // obtainList.
            if (list == null) {
                list = this.obtainList();
                this.adjacency.put(from, list);
            }

            list.add(to);
        } else {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
    }

    public void addNode(T node) {
        if (!this.adjacency.containsKey(node)) {
            // Null marks a node with no edges. Adding an existing node changes nothing and keeps
            // its edges.
            this.adjacency.put(node, null);
        }

    }

    public boolean hasDependent(T node) {
        int size = this.adjacency.size();

        // Scans every edge list, so the cost grows with the total number of edges.
        for (int i = 0; i < size; ++i) {
            ArrayList<T> list = this.adjacency.valueAt(i);
            if (list != null) {
                if (list.contains(node)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Depth-first visit; temp holds the nodes on the current path to detect cycles.
    public final void visit(T node, ArrayList<T> visited, HashSet<T> temp) {
        // Finished nodes are skipped. Meeting a node that is still in temp means a path led back
        // to it. Because a node enters visited after its targets, edges A→B and B→C give the order
        // C, B, A.
        if (!visited.contains(node)) {
            if (temp.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                temp.add(node);
                ArrayList<T> list = this.adjacency.get(node);
                if (list != null) {
                    int size = list.size();

                    for (int i = 0; i < size; ++i) {
                        this.visit(list.get(i), visited, temp);
                    }
                }

                temp.remove(node);
                visited.add(node);
            }
        }
    }

    public void clearGraph() {
        int size = this.adjacency.size();

        for (int i = 0; i < size; ++i) {
            ArrayList<T> list = this.adjacency.valueAt(i);
            if (list != null) {
                this.recycleList(list);
            }
        }

        // Recycles each list before clearing, because after the clear the lists can no longer be
        // reached through the map.
        this.adjacency.clear();
    }

    public List getEdges(T node) {
        // Returns null for a node that has no edges or is not in the graph.
        return this.adjacency.get(node);
    }

    public List<T> getParents(T node) {
        int size = this.adjacency.size();
        ArrayList<T> parents = null;

        for (int i = 0; i < size; ++i) {
            ArrayList<T> list = this.adjacency.valueAt(i);
            if (list != null && list.contains(node)) {
                if (parents == null) {
                    parents = new ArrayList<>();
                }

                parents.add(this.adjacency.keyAt(i));
            }
        }

        // Stays null, rather than empty, when no node points to the given node.
        return parents;
    }

    public ArrayList<T> topologicalSort() {
        // Both collections are reused, so the list returned by a previous call is emptied here.
        this.sortedNodes.clear();
        this.visitedNodes.clear();
        int size = this.adjacency.size();

        for (int i = 0; i < size; ++i) {
            this.visit(this.adjacency.keyAt(i), this.sortedNodes, this.visitedNodes);
        }

        return this.sortedNodes;
    }

    public TopologicalGraph() {
        this.listPool = new RecyclerPool<>(10);
        this.adjacency = new MapSource<>();
        this.sortedNodes = new ArrayList<>();
        this.visitedNodes = new HashSet<>();
    }
}
