package app.graph.view;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * While an event is handed to a label's editor pane, passes the pane's hyperlink events on as
 * link events of the label, from the event's source.
 */
class TemporaryLinkListener implements HyperlinkListener {
    private final HtmlLabelRenderer renderer;
    private final HyperlinkListener target;
    private final PointerEventSource source;
    private final LabelData label;

    TemporaryLinkListener(HtmlLabelRenderer renderer, HyperlinkListener target, PointerEventSource source, LabelData label) {
        this.renderer = renderer;
        this.target = target;
        this.source = source;
        this.label = label;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (target != null) {
            target.hyperlinkUpdate(new LinkEvent(source.getSource(), e.getEventType(), e.getURL(), e.getDescription(),
                    e.getSourceElement(), label));
        }
    }
}
