package app.graph.view;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Owns actions: it resolves the target an event is about and carries out the action's code on
 * it. Its actions are named by labels such as SELECT_NODES.
 */
public abstract class ActionOwner {
    public static final Object SELECT_NODES = new ActionLabel("SelectNodes");

    public abstract Object resolve(ActionEvent event);

    public abstract void dispatch(byte code, Object target);

    /**
     * An action for a toolbar, which carries out code 0.
     */
    public Action createToolbarAction(Object label) {
        return new ToolbarAction(this, label.toString());
    }

    /**
     * An action that carries out code 1.
     */
    public Action createAction(Object label) {
        return new OwnerAction(this, label.toString());
    }
}
