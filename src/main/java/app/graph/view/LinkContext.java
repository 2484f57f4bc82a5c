package app.graph.view;

import javax.swing.text.Element;

/**
 * The link a pointer is over: its target and its element in the document.
 */
class LinkContext {
    String href;
    Element element;
}
