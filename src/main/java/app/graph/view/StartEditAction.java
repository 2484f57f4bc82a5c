package app.graph.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.AbstractAction;
import javax.swing.JTextField;

/**
 * Edits a label's text in a text field: each time the field's text is entered, it becomes the
 * field's "labelText" and then the label's text, recorded as one undoable change of the graph.
 */
public class StartEditAction extends AbstractAction {
    private final Graph graph;
    private final LabelData label;
    private final JTextField editor;

    public StartEditAction(Graph graph, LabelData label, JTextField editor) {
        super("Edit Label");
        this.graph = graph;
        this.label = label;
        this.editor = editor;
    }

    /**
     * Starts editing: the field shows the label's text, and the text entered reaches the label.
     */
    public void actionPerformed(ActionEvent e) {
        editor.setText(label.getText());
        editor.addPropertyChangeListener("labelText", new WeakPropertyListener(this, graph, label));
        editor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent entered) {
                editor.putClientProperty("labelText", editor.getText());
            }
        });
    }

    void setLabelText(final LabelData label, final String text) {
        final String old = label.getText();
        label.setText(text);
        graph.addChange(new AbstractEdit() {
            public void undo() {
                label.setText(old);
            }

            public void redo() {
                label.setText(text);
            }
        });
    }
}
