package app.graph.view;

class ErrorCapture
  implements ErrorListener
{
  private final Throwable[] errors;
  private final TaskRunner outer;
  
  ErrorCapture(TaskRunner outer, Throwable[] errors)
  { this.outer = outer; this.errors = errors; }
  
  /**
   * stores the reported error in the first slot of the array
   */
  @Override
  public void capture(Throwable error)  
  {
    // The array needs at least one slot; a later error overwrites an earlier one.
    errors[0] = error;
  }
}
