package app.graph.view;

/**
 * Keeps the wheel zoomer from starting a new zoom animation while one plays.
 */
class ZoomAnimationListener implements ActivityListener {
    private final MouseWheelZoomer zoomer;

    ZoomAnimationListener(MouseWheelZoomer zoomer) {
        this.zoomer = zoomer;
    }

    public void onStart() {
        MouseWheelZoomer.setAnimationBusy(zoomer, true);
    }

    public void onFinish() {
        MouseWheelZoomer.setAnimationBusy(zoomer, false);
    }
}
