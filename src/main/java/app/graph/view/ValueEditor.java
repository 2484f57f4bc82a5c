package app.graph.view;

import java.awt.Component;

/**
 * Edits a value meant for a view graph. While a value is pending, a change of the watched
 * property puts it into the graph that was replaced, and editing is cancelled.
 */
public class ValueEditor {
    private Object pendingValue;
    private boolean editing;

    /**
     * Watches the component's property whose old value is the view graph being edited.
     */
    public void watch(Component component, String property) {
        component.addPropertyChangeListener(property, new EditorValueListener(this));
    }

    public void setValue(Object value) {
        pendingValue = value;
        editing = true;
    }

    public boolean isEditing() {
        return editing;
    }

    public void cancelEditing() {
        editing = false;
    }

    static Object pendingValue(ValueEditor editor) {
        return editor.pendingValue;
    }

    static void setPendingValue(ValueEditor editor, Object value) {
        editor.pendingValue = value;
    }
}
