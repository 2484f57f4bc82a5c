package app.graph.view;

import app.view.grouping.GraphInfo;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 * An action on the graph of an editor context: the one it was made with, or else the source
 * of the event when that is one.
 */
public abstract class GraphAction extends AbstractAction {
    private final EditorContext context;

    protected GraphAction(String name, EditorContext context) {
        super(name);
        this.context = context;
    }

    protected EditorContext contextOf(ActionEvent e) {
        if (context != null) {
            return context;
        }
        return e != null && e.getSource() instanceof EditorContext ? (EditorContext) e.getSource() : null;
    }

    protected GraphInfo infoFor(Graph graph) {
        return GraphInfo.of(graph);
    }

    /**
     * Whether the action selects again what was selected before it ran.
     */
    public boolean isRestoreSelection() {
        return true;
    }
}
