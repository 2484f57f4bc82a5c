package app.reflect;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

/**
 * Records a node label's icon model as it was before a change.
 */
public class IconModelChange {
    private final byte model;

    public IconModelChange(byte model) {
        this.model = model;
    }

    public UndoableEdit createEdit() {
        return new AbstractUndoableEdit() {
            public String getPresentationName() {
                return "IconModelChange " + model;
            }
        };
    }
}
