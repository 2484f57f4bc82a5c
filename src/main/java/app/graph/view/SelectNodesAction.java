/*
 * Gathers every node that shouldSelect accepts and, when the graph has a GraphInfo that is not
 * already active, applies it to those nodes inside one undo bracket. Afterwards it reselects the
 * nodes that were selected beforehand, if isRestoreSelection allows, and actionPerformed then
 * commits the graph.
 */
package app.graph.view;

import java.awt.event.ActionEvent;

import app.view.grouping.GraphInfo;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.UndoUnit;

/**
 * Action that applies the graph's <code>GraphInfo</code> to all selectable nodes.
 */
public class SelectNodesAction extends GraphAction {
	
	public SelectNodesAction() {
		this(null);
	}
	public SelectNodesAction(EditorContext context) {
		super(ActionOwner.SELECT_NODES.toString(), context);
	}
	public void actionPerformed(ActionEvent e) {
		EditorContext context = contextOf( e );
		if( context != null ) {
			selectNodes( context );
			context.getGraph().commit();
		}
	}
	public void selectNodes( EditorContext context ) {
		Graph graph = context.getGraph();
		GraphInfo gi = infoFor(graph);
		
		// Returns before the restore loop runs, so with no GraphInfo nothing changes.
		if(gi == null) {return;}
		
		NodeList nl = new NodeList();
		for(NodeCursor nc = graph.allNodes(); nc.hasMore(); nc.next()) {
			GraphNode n = nc.current();
			if(shouldSelect(graph, n)) {
				nl.add(n);
			}
		}
		// remember the current selection
		NodeList preSel = new NodeList(graph.selectedNodes());
		// An empty list or an already active GraphInfo skips the apply step, but the previous
		// selection is still restored below.
		if( !nl.isEmpty() ) {
			if( !gi.isActive( graph ) ) {
				// allow single undo action
				graph.beginUndo();
				// endUndo in the finally block keeps beginUndo and endUndo paired even if apply
				// throws.
				try {
					UndoUnit undoUnit = createUndoUnit( nl, graph );   
					gi.apply(graph, nl);
					
					finishUndoUnit( undoUnit, graph );
				} finally {
					graph.endUndo();
				}
			}
		}
		// reselect the previously selected nodes
		for(NodeCursor nc = preSel.cursor(); nc.hasMore(); nc.next()) {
			GraphNode n = nc.current();
			// Checked once per node; when it returns false, the loop selects nothing.
			if(isRestoreSelection()) {graph.setSelected(n, true);}
		}
	}
	/**
	 * Decides whether a <code>GraphNode</code> is collected for the
	 * <code>GraphInfo</code>. Subclasses may override this.
	 */
	protected boolean shouldSelect( Graph graph, GraphNode node ) {
		return graph.isSelectable( node );
	}
	protected UndoUnit createUndoUnit( NodeList nl, Graph graph ) {
		return new UndoUnit();
	}
	protected void finishUndoUnit( UndoUnit undoUnit, Graph graph ) {
		
	}
}
