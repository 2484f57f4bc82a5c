package app.graph.view;

import app.graph.core.EditorMapFactory;
import app.reflect.GraphNode;
import app.reflect.NodeEditorMap;
import app.reflect.UserObjectMap;
import java.applet.Applet;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;

/**
 * Controller for in-place cell editing of {@link app.reflect.GraphNode}s.
 *
 * <p>A {@code TreeNodeEditor} manages the lifecycle of a cell-editing session.
 * It hit-tests incoming mouse events to determine whether an editing gesture has
 * occurred (double-click by default), looks up the {@link NodeCellEditor} for the
 * target node, and installs that editor's component as an overlay over the canvas.
 * It also tracks the keyboard focus owner and mouse presses, so that the session
 * is stopped (or cancelled, if it cannot be stopped) once the user moves away
 * from the edited node.</p>
 *
 * <p>The {@link CellEditorListener} registered on the active editor leads back to
 * {@link #cellEditingCanceled()} and {@link #cellEditingStopped()}.</p>
 *
 * @see NodeCellEditor
 * @see EditorBase
 */
public class TreeNodeEditor extends EditorBase {

    /**
     * May be null; getNodeCellEditor then finds no editor, so no node is editable.
     */
    private final NodeEditorMap editorMap;
    private final UserObjectMap userObjects;
    /**
     * A session is active exactly when currentEditor is non-null; editingCell, editorComponent,
     * overlay and editorWrapper describe that session.
     */
    private NodeCellEditor currentEditor;
    private Frame editingCell;
    private JComponent editorComponent;
    /**
     * One listener instance is added in startCellEditing and removed on teardown, so removal
     * always matches the object that was added.
     */
    private final CellEditorListener editorListener = new CellEditorForwarder(this);
    private ViewPort overlay;
    private EditorWrapper editorWrapper;
    private PropertyChangeListener focusListener;

    /**
     * Creates a {@code TreeNodeEditor} that uses the given editor.
     *
     * <p>Internally wraps {@code editor} in a {@link app.reflect.NodeEditorMap}
     * via {@link EditorMapFactory#create}.</p>
     *
     * @param editor      the cell editor used for in-place editing
     * @param userObjects supplier of user-object data for a node
     */
    public TreeNodeEditor(final NodeCellEditor editor, final UserObjectMap userObjects) {
        // Delegates to the map-based constructor, with the map built from the single editor.
        this(EditorMapFactory.create(editor), userObjects);
    }

    /**
     * Creates a {@code TreeNodeEditor} backed by an explicit editor map.
     *
     * @param editorMap   map that selects the {@link NodeCellEditor} for a given node
     * @param userObjects supplier of user-object data for a node
     */
    public TreeNodeEditor(final NodeEditorMap editorMap, final UserObjectMap userObjects) {
        this.editorMap = editorMap;
        this.userObjects = userObjects;
    }

    /**
     * Attempts to start an editing session for the given node.
     *
     * <p>The following conditions must all hold for editing to start:</p>
     * <ol>
     *   <li>The node must be editable ({@link #isNodeEditable} returns {@code true}).</li>
     *   <li>No editing session is currently in progress (or the current session
     *       can be stopped via {@link #stopCellEditing()}).  If an existing
     *       session cannot be cleanly stopped, the method returns {@code false}.</li>
     *   <li>A {@link NodeCellEditor} exists for the node and, when {@code event}
     *       is non-{@code null}, that editor accepts the event
     *       via {@link NodeCellEditor#isCellEditable}.</li>
     * </ol>
     *
     * @param node  the node to edit
     * @param event the event that triggered editing, or {@code null}
     * @return {@code true} if editing was successfully started, {@code false}
     * if the node is not editable or the prior session could not be stopped
     */
    public boolean editNode(final GraphNode node, final EventObject event) {
        // Starting a new session first commits the running one; if that editor refuses to stop,
        // the old session keeps running and nothing new starts.
        if (!isNodeEditable(node) || (isCellEditing() && !stopCellEditing())) {
            return false;
        }

        final Frame cell = getGraph().getRealizer(node);
        final NodeCellEditor editor = getNodeCellEditor(node);

        // A null event skips the editor's gesture check, so editing can be started without any
        // input event.
        if (editor == null || (event != null && !editor.isCellEditable(event))) {
            return false;
        }

        startCellEditing(cell, editor);

        // hand the click that started editing on to the newly installed editor overlay
        if (event instanceof MouseEvent
                && ((MouseEvent) event).getID() == MouseEvent.MOUSE_CLICKED
                && overlay != null
                && isCellEditing()) {
            overlay.mouseClicked((MouseEvent) event);
        }

        return true;
    }

    /**
     * Returns {@code true} if the given node should be editable in this view.
     *
     * <p>Delegates to {@link #getNodeCellEditor(app.reflect.GraphNode)}: if an editor is available
     * for the node, the node is considered editable.</p>
     *
     * @param node the node to test
     * @return {@code true} if the node is editable
     */
    public boolean isNodeEditable(final GraphNode node) {
        // Editability depends only on an editor being registered; whether a given event is
        // accepted is checked later in editNode.
        return getNodeCellEditor(node) != null;
    }

    /**
     * Handles a mouse event while no overlay is installed.
     *
     * <p>Without an active session, editing is started on the node under the cursor
     * if the event is an editing gesture. Otherwise the session is checked against
     * the current focus owner, and a press on another node (or on no node) stops
     * the session, or cancels it if it cannot be stopped.</p>
     *
     * @param event the mouse event
     */
    private void handleMouseEvent(final MouseEvent event) {
        if (!isCellEditing()) {
            if (!shouldStartCellEditing(event)) {
                return;
            }
            final HitInfo hit = hitTest(event);
            if (hit.getNode() == null) {
                return;
            }
            editNode(hit.getNode(), event);
            if (!Frame.ENABLED) {
                return;
            }
        }
        // Focus is checked on every event that reaches here, so a session can end after focus
        // moves elsewhere in the view's root, even without a press on the canvas.
        cancelIfOutside(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        // Only presses end a session by location; clicks, drags and releases over other nodes
        // leave it running.
        if (isCellEditing() && event.getID() == MouseEvent.MOUSE_PRESSED) {
            final GraphNode node = hitTest(event).getNode();
            // Stopping commits the edited value; cancelling discards it and is used only when the
            // editor refuses to stop.
            if ((node == null || node != editingCell.getNode()) && !stopCellEditing()) {
                cancelCellEditing();
            }
        }
    }

    /**
     * Determines whether a mouse event should start an editing gesture.
     *
     * <p>The default implementation returns {@code true} for
     * {@link MouseEvent#MOUSE_CLICKED} events with a click count of 2
     * (double-click).</p>
     *
     * <p>Subclasses can override this to use a single click or any other gesture.</p>
     *
     * @param event the mouse event to inspect
     * @return {@code true} if the gesture initiates edit mode
     */
    protected boolean shouldStartCellEditing(final MouseEvent event) {
        // Requires a click count of exactly 2, so a triple click (count 3) does not start editing.
        return event.getID() == MouseEvent.MOUSE_CLICKED
                && event.getClickCount() == 2;
    }

    /**
     * Returns the {@link NodeCellEditor} registered for the given node.
     *
     * @param node the node whose editor to retrieve
     * @return the editor, or {@code null} if none is registered
     */
    public NodeCellEditor getNodeCellEditor(final GraphNode node) {
        // A map entry that is not a NodeCellEditor counts as no editor.
        final Object editor = editorMap != null ? editorMap.get(node) : null;
        return editor instanceof NodeCellEditor ? (NodeCellEditor) editor : null;
    }

    /**
     * Returns {@code true} if an editing session is currently active.
     *
     * @return {@code true} if {@link #currentEditor} is non-null
     */
    public boolean isCellEditing() {
        return currentEditor != null;
    }

    /**
     * Starts editing the cell of the given node.
     *
     * <p>If another session is already in progress it is first stopped
     * (via {@link #stopCellEditing()}), falling back to {@link #cancelCellEditing()}
     * if stopping is not possible. If after this cleanup no session is active,
     * the node's data is read (via {@link #getUserObject}), the editor component is obtained
     * via {@link NodeCellEditor#getNodeCellEditorComponent}, and the component
     * is installed as an overlay via {@link #installEditor(JComponent, Frame)}.</p>
     *
     * @param cell   the cell frame whose position defines the editor bounds
     * @param editor the editor to use for this session
     */
    public void startCellEditing(final Frame cell, final NodeCellEditor editor) {
        // A session replaced here is stopped so its value is committed; an editor that refuses is
        // cancelled instead, discarding its value.
        if (isCellEditing() && !stopCellEditing()) {
            cancelCellEditing();
        }

        // Checked again because cancelCellEditing only asks the editor to cancel; the session
        // fields are cleared only when the editor reports back through editorListener. If it does
        // not, the new session is not started.
        if (!isCellEditing()) {
            // The session fields are set before the component is requested, so the session already
            // counts as active while the editor builds its component.
            currentEditor = editor;
            editingCell = cell;
            editor.addCellEditorListener(editorListener);

            // The node's user object is read once here, and the edited value is written back in
            // cellEditingStopped.
            installEditor(
                editor.getNodeCellEditorComponent(
                    view, cell, getUserObject(cell.getNode()), cell.isSelected()),
                cell);
        }
    }

    /**
     * Returns the {@link NodeCellEditor} used in the current editing session.
     *
     * @return the current editor, or {@code null} if no session is active
     */
    public NodeCellEditor getEditor() {
        return currentEditor;
    }

    /**
     * Returns the {@link GraphNode} that is currently being edited.
     *
     * @return the node, or {@code null} if no session is active
     */
    public GraphNode getEditingNode() {
        // Returns null when no session is active, even after an earlier one ended.
        return currentEditor != null ? editingCell.getNode() : null;
    }

    /**
     * Returns the user data for the given node as managed by the attached {@link app.reflect.UserObjectMap}.
     *
     * @param node the node whose user object to retrieve
     * @return the user object, or {@code null} if not set
     */
    public Object getUserObject(final GraphNode node) {
        // userObjects is not null-checked by the constructors; a null map fails here and in
        // setUserObject.
        return userObjects.get(node);
    }

    /**
     * Sets the user-object data for the given node.
     *
     * @param node   the node whose data to update
     * @param object the new user object
     */
    public void setUserObject(final GraphNode node, final Object object) {
        userObjects.put(node, object);
    }

    /**
     * Cancels the current editing session without committing the new value.
     */
    public void cancelCellEditing() {
        // Only asks the editor to cancel; the session is torn down when the editor notifies
        // editorListener.
        if (currentEditor != null) {
            currentEditor.cancelCellEditing();
        }
    }

    /**
     * Attempts to stop the current editing session, committing the edited value.
     *
     * <p>If no session is active, returns {@code true} immediately.</p>
     *
     * @return {@code true} if the session was stopped successfully
     */
    public boolean stopCellEditing() {
        // With no session this reports success, so callers such as editNode can treat "nothing to
        // stop" as a successful stop.
        return currentEditor != null ? currentEditor.stopCellEditing() : true;
    }

    /**
     * Called when the active {@link NodeCellEditor} cancels editing.
     *
     * <p>Removes the editor listener, tears down the overlay, clears
     * {@link #currentEditor}, and reactivates the parent.</p>
     */
    protected void cellEditingCanceled() {
        // The null check makes a repeated notification after teardown a no-op.
        if (currentEditor != null) {
            currentEditor.removeCellEditorListener(editorListener);
            removeEditor();
            // Cleared only after removeEditor, so isCellEditing still returns true while the
            // overlay is being removed.
            currentEditor = null;
            reactivateParent();
        }
    }

    /**
     * Called when the active {@link NodeCellEditor} stops editing (commits).
     *
     * <p>Stores the editor's value as the node's user object before performing
     * the same teardown as {@link #cellEditingCanceled()}.</p>
     */
    protected void cellEditingStopped() {
        if (currentEditor != null) {
            // The value is stored before teardown, while editingCell still refers to the edited
            // cell.
            setUserObject(editingCell.getNode(), currentEditor.getCellEditorValue());
            currentEditor.removeCellEditorListener(editorListener);
            removeEditor();
            currentEditor = null;
            reactivateParent();
        }
    }

    /**
     * Forwards a mouse-moved event to the overlay.
     *
     * @param event the mouse event
     */
    public void mouseMoved(final MouseEvent event) {
        // Moves are only forwarded; unlike the other mouse handlers, this one never ends a
        // session.
        if (overlay != null) {
            overlay.mouseMoved(event);
        }
    }

    /**
     * Ends editing if a press occurred outside the edited node.
     *
     * <p>Hit-tests the event to find the node under the cursor. If there is no
     * node or a node other than the one being edited, and the current
     * editing session cannot be stopped, the session is cancelled.</p>
     *
     * @param event the mouse event to hit-test
     */
    private void cancelIfNodeChanged(final MouseEvent event) {
        if (event.getID() == MouseEvent.MOUSE_PRESSED) {
            final GraphNode node = hitTest(event).getNode();
            // A press on the edited node keeps the session; a press anywhere else commits it,
            // falling back to cancel.
            if ((node != null && node == editingCell.getNode()) || stopCellEditing()) {
                return;
            }
            cancelCellEditing();
        }
    }

    /**
     * Forwards a mouse-released event to the overlay and potentially ends editing.
     *
     * @param event the mouse released event
     */
    @Override
    public void mouseReleased(final MouseEvent event) {
        // The overlay receives the event before the session may end, so the editor component still
        // handles the press or release that ends it.
        if (overlay != null) {
            overlay.mouseReleased(event);
            cancelIfNodeChanged(event);
            if (!Frame.ENABLED) {
                return;
            }
        }
        handleMouseEvent(event);
    }

    /**
     * Forwards a mouse-dragged event to the overlay and potentially ends editing.
     *
     * @param event the mouse dragged event
     */
    @Override
    public void mouseDragged(final MouseEvent event) {
        if (overlay != null) {
            overlay.mouseDragged(event);
            cancelIfNodeChanged(event);
            if (!Frame.ENABLED) {
                return;
            }
        }
        handleMouseEvent(event);
    }

    /**
     * Forwards a mouse-pressed event to the overlay and potentially ends editing.
     *
     * @param event the mouse pressed event
     */
    @Override
    public void mousePressed(final MouseEvent event) {
        if (overlay != null) {
            overlay.mousePressed(event);
            cancelIfNodeChanged(event);
            if (!Frame.ENABLED) {
                return;
            }
        }
        handleMouseEvent(event);
    }

    /**
     * Forwards a mouse-clicked event to the overlay and potentially ends editing.
     *
     * @param event the mouse clicked event
     */
    @Override
    public void mouseClicked(final MouseEvent event) {
        if (overlay != null) {
            overlay.mouseClicked(event);
            cancelIfNodeChanged(event);
            if (!Frame.ENABLED) {
                return;
            }
        }
        handleMouseEvent(event);
    }

    /**
     * Installs an editor component as an overlay over the canvas.
     *
     * <p>First ensures the component has a {@code nextFocusableComponent} set to
     * the canvas so focus traversal is well-defined.  A new {@link ViewPort}
     * overlay is created with a translate transform positioned at the cell's
     * location; the component is added to the canvas pane, registered with both
     * the overlay and the view, sized to match the cell, validated, and focused.</p>
     *
     * <p>A {@link PropertyChangeListener} on the current {@link KeyboardFocusManager}
     * is registered to follow changes of the permanent focus owner.</p>
     *
     * @param component the editor component supplied by the editor
     * @param cell      the cell frame that defines the editor's position and size
     */
    protected void installEditor(final JComponent component, final Frame cell) {
        // An existing nextFocusableComponent set by the editor is kept; otherwise focus moves from
        // the editor to the canvas.
        if (component.getNextFocusableComponent() == null) {
            component.setNextFocusableComponent(view.getCanvasComponent());
        }

        view.getCanvasComponent().add(component);
        // Remembered so removeEditor knows which component to take out of the canvas pane.
        editorComponent = component;

        final ViewPort overlay = new ViewPort();
        installOverlay(overlay, null, null, null);
        this.overlay = overlay;

        // Align the overlay to the cell's position in canvas coordinates
        final AffineTransform at = AffineTransform.getTranslateInstance(cell.getX(), cell.getY());
        // The component is placed by this translation, so its own bounds below start at 0,0. A
        // cell at (40, 25) gives a translation of (40, 25).
        overlay.attach(component, at);

        // The same transform is shared with the wrapper, so the wrapper and the overlay place the
        // component at the same position.
        editorWrapper = new EditorWrapper(view, component, at);
        view.addOverlay(editorWrapper);

        // Width and height are truncated: a cell of 80.6 x 20.9 gives bounds 0, 0, 80, 20.
        component.setBounds(0, 0, (int) cell.getWidth(), (int) cell.getHeight());
        component.validate();
        // Focus is requested after validate, so the component is laid out at its final size first.
        component.requestFocusInWindow();
        component.repaint();

        // At most one focus listener is registered; removeEditor removes it and resets the field,
        // so each session registers its own.
        if (focusListener == null) {
            final KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            focusListener = new FocusOwnerListener(this, fm);
            // Only the permanent focus owner is followed, so temporary focus changes such as
            // popups do not end the session.
            fm.addPropertyChangeListener("permanentFocusOwner", focusListener);
        }
    }

    /**
     * Removes the editor overlay from the view.
     *
     * <p>Also deregisters the focus-owner {@link PropertyChangeListener} from
     * the {@link KeyboardFocusManager} and removes {@link #editorComponent}
     * from the canvas pane.</p>
     */
    protected void removeEditor() {
        if (focusListener != null) {
            final KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            fm.removePropertyChangeListener("permanentFocusOwner", focusListener);
            focusListener = null;
        }

        // overlay and editorWrapper are set in installEditor together with editorComponent, so
        // they are non-null whenever this branch runs.
        if (editorComponent != null) {
            overlay.reactivateParent();
            view.getCanvasComponent().remove(editorComponent);
            view.removeOverlay(editorWrapper);
            view.getCanvasComponent().repaint();
            overlay = null;
        }

        editorComponent = null;
    }

    /**
     * Ends the editing session if focus has moved outside the canvas pane
     * within the view's own top-level window.
     *
     * <p>Walks the component hierarchy from {@code component} upward.
     * If the canvas pane is reached, the focus is inside the canvas and no
     * action is taken.  If the top-level window or applet reached is the view's
     * root, the session is stopped, or cancelled if it cannot be stopped;
     * any other top-level container leaves the session alone.</p>
     *
     * @param component the component that now holds focus (may be {@code null})
     */
    private void cancelIfOutside(Component component) {
        // Focus changes are ignored when no session is active.
        if (!isCellEditing()) {
            return;
        }

        while (component != null) {
            // Focus anywhere inside the canvas pane, including the editor component itself, keeps
            // the session.
            if (component == view.getCanvasComponent()) {
                break;
            } else if (component instanceof Window
                    || (component instanceof Applet && component.getParent() == null)) {
                // Only the view's own root window ends the session; focus moving to another
                // top-level window leaves it running. An applet with no parent counts as
                // top-level.
                if (component == SwingUtilities.getRoot(view) && !stopCellEditing()) {
                    cancelCellEditing();
                }
                break;
            }
            component = component.getParent();
            if (Frame.ENABLED) {
                break;
            }
        }
    }

    /**
     * Static access to {@link #cancelIfOutside(Component)} for other classes of this package.
     *
     * @param editor    the {@code TreeNodeEditor} instance
     * @param component the component that now holds focus
     */
    static void cancelIfOutsideOf(final TreeNodeEditor editor, final Component component) {
        // Gives other classes in this package access to the private focus check.
        editor.cancelIfOutside(component);
    }
}
