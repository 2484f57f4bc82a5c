/*
 * Relays start and finish events for one HotSpotTarget to the outer tracker's itemListener, which
 * is read fresh on each call.
 */
package app.graph.view;

class ItemProgressListener
  implements ActivityListener
{
  private final HotSpotTarget item;
  private final ItemTracker outer;

  ItemProgressListener(
    ItemTracker outer, HotSpotTarget item)
  { this.outer = outer; this.item = item; }
  
  @Override
  public void onStart()
  {
    // Events are dropped while no listener is set.
    if(outer.itemListener != null)
      outer.itemListener.itemStarted(item);
  }
  
  @Override
  public void onFinish()
  {
    if(outer.itemListener != null)
      outer.itemListener.itemFinished(item);
  }
}
