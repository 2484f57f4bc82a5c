/*
 * Mirrors each zoom change onto a slider as one hundred times the base-10 logarithm of the zoom,
 * clamped to the slider's range; the shared ZoomContext updating flag is raised during the write,
 * and events arriving while it is set are ignored.
 */
package app.graph.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSlider;

class ZoomSliderListener
  implements PropertyChangeListener
{
  private final JSlider slider;
  private final ZoomContext zoomContext;

  public ZoomSliderListener(
    ZoomContext zoomContext, 
    JSlider slider)
  {
    this.zoomContext = zoomContext; 
    this.slider = slider;
  }

  /**
    when notified of a change of zoom setting
    updates the zoom slider appropriately
    */
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    if ("Zoom".equals(evt.getPropertyName()))
    {
      double log = Math.log(((Double) evt.getNewValue()).doubleValue());
      double ln10 = Math.log(10);
      // Zoom 1.0 gives 0, zoom 10 gives 100, and zoom 0.5 gives about -30.1.
      double value = (log / ln10) * 100.0;
      if(!ZoomContext.isUpdating(zoomContext))
      {
        ZoomContext.setUpdating(zoomContext, true);
        // Out-of-range values are pinned to the nearest bound; in-range ones are truncated toward
        // zero, so -30.1 becomes -30.
        if(value < slider.getMaximum())
        {
          if(value > slider.getMinimum())
            slider.setValue((int)value);
          else
          {
            slider.setValue(slider.getMinimum());
          }
        }
        else
        {
          slider.setValue(slider.getMaximum());
        }
        ZoomContext.setUpdating(zoomContext, false);
      }
    }
  }
}
