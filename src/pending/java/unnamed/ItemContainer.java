package unnamed;

import java.util.List;

/**
 * Container of graph nodes, links and stops.
 */
public interface ItemContainer {

    List<GraphNode> getNodes();

    List<Link> getLinks();

    List<Stop> getStops();

    /**
     * Finds graph node by id.
     *
     * @param  nodeId id of the node
     * @return node, null if one doesn't exist
     */
    default GraphNode findById(int nodeId) {
        for (GraphNode node : getNodes()) {
            if (NodeId.isEqual(node.getId(), nodeId)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Finds link by id.
     *
     * @param linkId id of the link
     * @return link, null if one doesn't exist
     */
    default Link findLinkById(int linkId) {
        for (Link link : getLinks()) {
            if (OutputId.isEqual(link.getId(), linkId)) {
                return link;
            }
        }

        return null;
    }

    /**
     * Finds the node that matches the given key.
     */
    GraphNode getNodeOf(GraphNode.Key node);
}
