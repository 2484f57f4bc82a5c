package app.graph.view;

import java.net.URL;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * A hyperlink event of a link in a label.
 */
public class LinkEvent extends HyperlinkEvent {
    private final LabelData label;

    public LinkEvent(Object source, EventType type, URL url, String description, Element element, LabelData label) {
        super(source, type, url, description, element);
        this.label = label;
    }

    public LabelData getLabel() {
        return label;
    }
}
