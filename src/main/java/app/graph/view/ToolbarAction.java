/*
 * Swing action whose activation resolves the event through the owner and dispatches it with code
 * zero.
 */
package app.graph.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
	private final ActionOwner owner;
	
	ToolbarAction(ActionOwner owner, String title) {
		super(title);
		this.owner = owner;
	}
	
	public void actionPerformed(ActionEvent ev) {
		owner.dispatch((byte) 0, owner.resolve(ev));
	}
}
