package app.graph.view;

/**
 * Activates a realizer by copying the state of a second realizer onto it,
 * and deactivates it again.
 */
final class StateActivator implements Transaction {
	private final EdgeRealizer first;
    private final EdgeRealizer second;

    public StateActivator(EdgeRealizer first, EdgeRealizer second) {
		this.first = first;
		this.second = second;
	}

    public void deactivate() {
		first.applyState(false);
	}

    /**
     * Copies the activation, paint, display and highlight states and then the style from second
     * onto first. deactivate only passes false and leaves the style as it is.
     */
    public void activate() {
        first.applyState(second.getActivation());
        first.applyState(second.getPaintState());
        first.applyState(second.getDisplayState());
        first.applyState(second.getHighlightState());
        first.applyStyle(second.getStyleState());
	}
}
