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
	public boolean moveNext() {
		boolean flag = HotSpotTarget.FLAG;
		while (cursor.hasNext()) {
			boolean noPending = owner.pendingEdges.isEmpty();
			if (flag) {
				return !noPending;
			}
			// Stops without advancing, so the current edge is looked at again on the next call.
			if (!noPending) {
				break;
			}
			Edge edge = cursor.current();
			GraphNode sourceNode = owner.graph.getNode(edge.getSourceKey());
			// Only edges from the root or a hidden node, or forced edges, are processed. Others
			// are skipped.
			if(sourceNode == NodeTask.getRootNode(owner) || owner.hiddenNodes.get(sourceNode.getIndex()) || edge.isForced()) {
				owner.process(edge);
			}
			cursor.advance();
		}
		
		return !cursor.hasNext();
	}
}
