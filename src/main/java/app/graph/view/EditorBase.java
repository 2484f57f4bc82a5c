package app.graph.view;

import java.awt.event.MouseEvent;

/**
 * The base of modes that edit in place: they hit-test mouse events and hand their overlay
 * modes the view.
 */
public abstract class EditorBase extends ModeBase {
    /**
     * A node label hit stands for its node too.
     */
    public HitInfo hitTest(MouseEvent event) {
        HitInfo hit = hitTest(toWorldX(event.getX()), toWorldY(event.getY()));
        if (hit.getNodeLabel() != null) {
            hit.setNode(hit.getNodeLabel().getGraphHost());
        }
        return hit;
    }

    /**
     * Makes the overlay a child of this mode on its view, which it hands back through
     * reactivateParent; a press, drag or click given is replayed to it.
     */
    protected void installOverlay(InputHandler overlay, MouseEvent press, MouseEvent drag, MouseEvent click) {
        overlay.parent = this;
        overlay.setActiveView(view);
        if (press != null) {
            overlay.mousePressed(press);
        }
        if (drag != null) {
            overlay.mouseDragged(drag);
        }
        if (click != null) {
            overlay.mouseClicked(click);
        }
    }
}
