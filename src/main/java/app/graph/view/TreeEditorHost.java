/*
 * Joins the Editable and Selectable contracts into one package-private type.
 */
package app.graph.view;

import app.graph.core.Editable;
import app.graph.core.Selectable;

interface TreeEditorHost extends Editable, Selectable {
}
