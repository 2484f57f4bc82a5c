package app.reflect;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

/**
 * Records an edge label's label model as it was before a change.
 */
public class LabelModelChange {
    private final Object model;

    public LabelModelChange(Object model) {
        this.model = model;
    }

    public UndoableEdit createEdit() {
        return new AbstractUndoableEdit() {
            public String getPresentationName() {
                return "LabelModelChange " + model;
            }
        };
    }
}
