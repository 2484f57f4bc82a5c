/*
 * Runnable that updates the view of the print job's panel and then repaints its printable.
 */
package app.graph.view;

class RepaintTask implements Runnable {
  private final PrintJob printJob;

  RepaintTask(PrintJob printJob) {
    this.printJob = printJob;
  }

  public void run() {
    PrintJob.panelOf(printJob).updateView();
    PrintJob.printableOf(printJob).repaint();
  }
}
