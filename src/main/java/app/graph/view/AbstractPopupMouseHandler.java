/*
 * On a right-button press or a platform popup-trigger press, this handler works out what lies
 * under the pointer, asks a per-target factory for a popup menu, can select the hit item, commits
 * the graph and shows the menu. hitTargetType picks a target code, and applyHitTarget and getPopup
 * both switch on that code. The getXxxPopup factories return empty menus unless a subclass
 * overrides them, so by default showContextMenu reactivates the parent and shows nothing. The
 * pressed flag and deferredReactivation are shared with package code through static accessors, and
 * mouseReleased calls reactivateParent whenever a deferred reactivation has been stored.
 */
package app.graph.view;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;

/**
 * <code>InputHandler</code> that shows a popup when the user requests
 * the popup via the correct mouse click (normally the right
 * mouse button).
 */
public abstract class AbstractPopupMouseHandler extends InputHandler 
{
	/**
	 * When false, showContextMenu shows the menu without changing the selection.
	 */
	private boolean popupEnabled = true;
	/**
	 * True from mousePressed until mouseReleased; package code reads it through isPressed.
	 */
	private boolean pressed;
	/**
	 * Stored only through setDeferredReactivation; while it is non-null, every release calls
	 * reactivateParent.
	 */
	private Runnable deferredReactivation;
	/**
	 * Read only by isNodeTarget, where it decides how many selected nodes still let a node hit
	 * count.
	 */
	private boolean popupAllowed = true;
	
	public AbstractPopupMouseHandler()
	{
	}
	
	public AbstractPopupMouseHandler(ModeOwner p)
	{
		super(p);
	}
	
	
	/**
	 * Shows the popup if the conditions are met.
	 */
	public void mousePressed(MouseEvent e) 
	{
		pressed = true;
		// Either check is enough, so the menu opens on platforms that report the trigger on press
		// and also on any right-button press.
		if(e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) 
		{
			event = e;
			// The pixel position is converted to world coordinates because hit testing and popup
			// placement below work in world coordinates.
			showContextMenu(toWorldX(e.getX()), toWorldY(e.getY()));
		}
	}
	
	public void reactivateParent() {
		super.reactivateParent();
	}
	
	public void mouseReleased(final MouseEvent e) 
	{
		pressed = false;
		// The reactivation is not cleared here, so every later release also calls reactivateParent
		// until package code resets the field.
		if(deferredReactivation != null) {
			reactivateParent();
		}
	}
	
	/**
	 * These target codes are produced by hitTargetType and consumed by applyHitTarget and
	 * getPopup; NO_TARGET matches no case in either switch, so it leaves the selection alone and
	 * yields a null menu.
	 */
	public static final int NODE_TARGET = 0;
	
	public static final int BEND_TARGET = 1;
	
	public static final int EDGE_LABEL_TARGET = 2;
	
	public static final int EDGE_TARGET = 3;
	
	public static final int NODE_LABEL_TARGET = 4;
	
	public static final int PAPER_TARGET = 5;
	
	public static final int SELECTION_TARGET = 6;
	
	public static final int NO_TARGET = 7;
	
	public static final int NODE_PORT_TARGET = 8;
	
	/**
	 * Checks run in priority order and the first match wins. Because the last two checks are
	 * complementary, a click that hits nothing gives SELECTION_TARGET when something is selected and
	 * PAPER_TARGET when nothing is.
	 */
	protected int hitTargetType( HitInfo hitInfo, double x, double y ) {
		// The node check comes first, so a hit that also reports a label or port counts as a node,
		// unless the selection size rules in isNodeTarget reject it; for example, with two nodes
		// selected, a bare node hit falls through to SELECTION_TARGET.
		if( isNodeTarget( hitInfo, x, y ) ) {
			return NODE_TARGET;
		} else if( isBendTarget( hitInfo, x, y ) ) {
			return BEND_TARGET;
		} else if( isEdgeLabelTarget( hitInfo, x, y ) ) {
			return EDGE_LABEL_TARGET;
		} else if( isEdgeTarget( hitInfo, x, y ) ) {
			return EDGE_TARGET;
		} else if (isNodePortTarget(hitInfo, x, y)) {
			return NODE_PORT_TARGET;
		} else if( isNodeLabelTarget( hitInfo, x, y ) ) {
			return NODE_LABEL_TARGET;
		} else if( isPaperTarget( hitInfo, x, y ) ) {
			return PAPER_TARGET;
		} else if( isSelectionTarget( hitInfo, x, y ) ) {
			return SELECTION_TARGET;
		} else {
			return NO_TARGET;
		}
	}
	
	/**
	 * Every single-item target clears the selection first, so only the hit item ends up selected.
	 */
	protected void applyHitTarget( HitInfo hitInfo, double x, double y, int type ) {
		Graph graph = getGraph();
		switch( type ) {
		case NODE_TARGET:
			clearSelection( graph );
			setNodeSelected( graph, hitInfo.getNode(), true );
			break;
		case BEND_TARGET:
			clearSelection( graph );
			setBendSelected( graph, hitInfo.getBend(), true );
			break;
		case EDGE_LABEL_TARGET:
			clearSelection( graph );
			setLabelSelected( graph, hitInfo.getEdgeLabel(), true );
			break;
		case EDGE_TARGET:
			clearSelection( graph );
			setEdgeSelected( graph, hitInfo.getEdge(), true );
			break;
		case NODE_PORT_TARGET:
			clearSelection( graph );
			setPortSelected( graph, hitInfo.getNodePort(), true );
			break;
		case NODE_LABEL_TARGET:
			clearSelection( graph );
			setLabelSelected( graph, hitInfo.getNodeLabel(), true );
			break;
		// Keeps the existing selection so the selection menu acts on all of it.
		case SELECTION_TARGET:
			break;
		case PAPER_TARGET:
			clearSelection( graph );
			break;
		}
	}
	
	protected boolean hasSelection( Graph graph ) {
		return graph.hasSelectedItems();
	}
	
	protected void clearSelection( Graph graph ) {
		graph.unselectAll();
	}
	
	/**
	 * Ports and bends carry their own selected flag, so this hook and setBendSelected ignore the
	 * graph argument.
	 */
	protected void setPortSelected( Graph graph, NodePort item, boolean value ) {
		item.setSelected( value );
	}
	
	protected void setNodeSelected( Graph graph, GraphNode item, boolean value ) {
		graph.setSelected( item, value );
	}
	
	protected void setLabelSelected( Graph graph, LabelData item, boolean value ) {
		graph.selectLabel( item, value );
	}
	
	protected void setEdgeSelected( Graph graph, Edge item, boolean value ) {
		graph.setSelected( item, value );
	}
	
	protected void setBendSelected( Graph graph, Bend item, boolean value ) {
		item.setSelected( value );
	}
	
	
	protected void showContextMenu(double x, double y)
	{
		Graph graph = getGraph();
		// Created before the menu is known, but registered only once a non-empty menu is certain.
		final PopupReactivator r = new PopupReactivator( this );
		final HitInfo hitInfo = hitTest( x, y );
		final int target = hitTargetType( hitInfo, x, y );
		final JPopupMenu pop = getPopup( hitInfo, x, y, target );
		// This branch also covers the default factories, which return menus with no items, and
		// NO_TARGET, which returns null.
		if(pop == null || pop.getComponentCount() == 0) {
			reactivateParent();
			return; 
		}
		pop.addPopupMenuListener( r );
		// select the item under the mouse
		if( popupEnabled ) {
			// The selection changes only after a usable menu exists, so a click that yields no
			// menu leaves the selection untouched.
			applyHitTarget( hitInfo, x, y, target );
		}
		// Commits the selection change before the menu appears.
		graph.commit();
		showPopup( pop, x, y );
	}
	
	protected JPopupMenu getPopup( HitInfo hitInfo, double x, double y, int type ) {
		switch( type ) {
		case NODE_TARGET:
			return getNodePopup( hitInfo.getNode() );
		case BEND_TARGET:
			return getBendPopup( hitInfo.getBend() );
		case EDGE_LABEL_TARGET:
			return getEdgeLabelPopup( hitInfo.getEdgeLabel() );
		case EDGE_TARGET:
			return getEdgePopup( hitInfo.getEdge() );
		case NODE_PORT_TARGET:
			return getNodePortPopup( hitInfo.getNodePort() );
		case NODE_LABEL_TARGET:
			return getNodeLabelPopup( hitInfo.getNodeLabel() );
		case SELECTION_TARGET:
			return getSelectionPopup( x, y );
		case PAPER_TARGET:
			return getPaperPopup( x, y );
		default:
			return null;
		}
	}
	
	protected void showPopup( JPopupMenu pop, double x, double y ) {
		view.showPopupAt( pop, x, y );
	}
	
	
	/**
	 * Every default factory returns a new, empty menu, which showContextMenu treats as "no menu";
	 * subclasses override these to add items.
	 */
	public JPopupMenu getNodePopup(GraphNode node)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getBendPopup(Bend bend)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getEdgePopup(Edge edge)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getPaperPopup(double x, double y)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getSelectionPopup(double x, double y)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getEdgeLabelPopup(EdgeLabel label)
	{
		return new JPopupMenu();
	}
	
	public JPopupMenu getNodePortPopup(NodePort nodePort) 
	{
	  return new JPopupMenu();
	}
	
	public JPopupMenu getNodeLabelPopup(IconLabelInfo label)
	{
		return new JPopupMenu();
	}
	
	/**
	 * Specify whether or not the item under the mouse is selected
	 * before the popup is shown.
	 */
	public void setPopupEnabled(boolean pe)
	{
		this.popupEnabled = pe;
	}
	
	public boolean isPopupEnabled()
	{
		return this.popupEnabled;
	}
	
	/**
	 * With popupAllowed set, a node hit counts while at most one node is selected; otherwise it
	 * counts only while no node is selected, so one already selected node sends the click on to
	 * the later checks.
	 */
	private boolean isNodeTarget( HitInfo hitInfo, double x, double y ) {
		NodeCursor nc = getGraph().selectedNodes();
		GraphNode v = hitInfo.getNode();
		if( isPopupAllowed() ) {
			return v != null && nc.size() <= 1;
		} else {
			return v != null && nc.size() == 0;
		}
	}
	
	/**
	 * Unlike the node check, this check ignores popupAllowed: an edge hit counts while at most one
	 * edge is selected.
	 */
	private boolean isEdgeTarget( HitInfo hitInfo, double x, double y ) {
		EdgeList ec = getGraph().selectedEdges();
		Edge e = hitInfo.getEdge();
		return e != null && ec.size() <= 1;
	}
	
	/**
	 * Bends, ports and labels count on any hit, whatever the current selection.
	 */
	private boolean isBendTarget( HitInfo hitInfo, double x, double y ) {
		return hitInfo.getBend() != null;
	}
	
	private boolean isNodePortTarget(HitInfo hitInfo, double x, double y )
	{
	  return hitInfo.getNodePort() != null;
	}
	
	private boolean isNodeLabelTarget( HitInfo hitInfo, double x, double y ) {
		return hitInfo.getNodeLabel() != null;
	}
	
	private boolean isEdgeLabelTarget( HitInfo hitInfo, double x, double y ) {
		return hitInfo.getEdgeLabel() != null;
	}
	
	private boolean isPaperTarget( HitInfo hitInfo, double x, double y ) {
		return !hasSelection( getGraph() );
	}
	
	private boolean isSelectionTarget( HitInfo hitInfo, double x, double y ) {
		return hasSelection( getGraph() );
	}
	
	public void setPopupAllowed( boolean allow ) {
		popupAllowed = allow;
	}
	
	public boolean isPopupAllowed() {
		return popupAllowed;
	}
	
	/**
	 * Returns its argument so a caller can store and use the runnable in one expression.
	 */
	static Runnable setDeferredReactivation( AbstractPopupMouseHandler handler, Runnable runnable ) {
		handler.deferredReactivation = runnable;
		return runnable;
	}
	
	static Runnable getDeferredReactivation( AbstractPopupMouseHandler handler ) {
		return handler.deferredReactivation;
	}
	
	static boolean isPressed( AbstractPopupMouseHandler handler ) {
		return handler.pressed;
	}
}
