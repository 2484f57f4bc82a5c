package app.graph.view;

/**
 * Marks renderers that render label text that is HTML as HTML.
 */
public interface HtmlLabelPolicy {
}
