/*
 * A Swing action named by its action id; when performed, it has the owner resolve the event and
 * passes the fixed byte 1 and that result to the owner's dispatch.
 */
package app.graph.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OwnerAction extends AbstractAction {
    private final ActionOwner owner;

    OwnerAction(final ActionOwner owner, final String actionId) {
        super(actionId);
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent event) {
        owner.dispatch((byte) 1, owner.resolve(event));
    }
}
