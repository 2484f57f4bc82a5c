/*
 * Mode that adds nothing of its own and uses ModeBase behavior unchanged.
 */
package app.graph.view;

public class DefaultViewMode extends ModeBase {
}
