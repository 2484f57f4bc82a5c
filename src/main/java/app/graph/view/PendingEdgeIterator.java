package app.graph.view;

import app.reflect.EdgeList;
import app.reflect.Edge;
import app.reflect.GraphNode;

final class PendingEdgeIterator implements EdgeCursor {
	private final EdgeList cursor;
	private final NodeTask owner;

	PendingEdgeIterator(NodeTask owner, GraphNode node) {
		this.owner = owner;
		this.cursor = node.getEdges();
	}
	
	/**
	 * Processes edges while nothing is pending; returns true once all edges have been visited.
	 */
	public boolean hasNextEdge() {
		boolean flag = HotSpotTarget.FLAG;
		while (cursor.hasMore()) {
			boolean noPending = owner.pendingEdges.isEmpty();
			if (flag) {
				return !noPending;
			}
			// Stops without advancing, so the current edge is looked at again on the next call.
			if (!noPending) {
				break;
			}
			Edge edge = cursor.current();
			GraphNode sourceNode = edge.getSource();
			// Only edges from the root or a hidden node, or selected edges, are processed. Others
			// are skipped.
			if(sourceNode == NodeTask.getRootNode(owner) || owner.hiddenNodes.get(sourceNode.getIndex()) || edge.isSelected()) {
				owner.process(edge);
			}
			cursor.next();
		}
		
		return !cursor.hasMore();
	}
}
