package app.graph.view;

import app.graph.anim.AnimationPlayer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** zooms canvas in/out, optionally keeping the point under the wheel in place.
 */

public class MouseWheelZoomer
  implements MouseWheelListener
{
  private boolean inverted;
  private boolean zoomEnabled;
  private double minZoom;
  private double maxZoom;
  private boolean smoothing;
  private boolean centerZoom = false;
  private Color overlayColor;
  /** helper for subclasses: the MouseWheelEvent that started animation. */
  protected MouseWheelEvent lastEvent;
  private ZoomAnimation animator;
  private boolean animationBusy = false;
  private AnimationPlayer animationRunner;

  public MouseWheelZoomer()
  {
    inverted = false;
    zoomEnabled = true;
    // Double.MIN_VALUE is the smallest positive double, so the clamp never yields a zero or
    // negative zoom.
    minZoom = Double.MIN_VALUE;
    maxZoom = Double.MAX_VALUE;
    smoothing = false;
    setOverlayColor(new Color(60,60,60));
  }

  /** attaches mouse-wheel zooming to the given GraphView.
   */
  public void attach(final GraphView view)
  {
    view.getCanvasComponent().addMouseWheelListener(this);
  }

  /** removes mouse-wheel zooming from the given GraphView.
   */
  public void detach(final GraphView view)
  {
    view.getCanvasComponent().removeMouseWheelListener(this);
  }
  
  
  public void setCenterZoom(boolean enabled)
  {
    centerZoom = enabled;
  }
  
  public boolean getCenterZoom()
  {
    return centerZoom;
  }



  public void mouseWheelMoved(MouseWheelEvent e)
  {
    lastEvent = e;
    Object src = e.getSource();
    if (src instanceof CanvasComponent)
    {
      CanvasComponent canvas = (CanvasComponent) src;
      // The canvas's parent must be a GraphView, or this cast fails.
      GraphView view = (GraphView) canvas.getParent();

      // The world point under the pointer is taken before zooming, so the view point can be
      // corrected afterwards.
      double x = canvas.toWorldX(e.getX());
      double y = canvas.toWorldY(e.getY());

      double zoom = canvas.getZoom();

      int steps = 0;
      if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
      {
        steps = e.getWheelRotation();
      }
      else if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
      {
        // Unit scrolls count rotation times scroll amount. Any other scroll type leaves steps at
        // 0, and the event does nothing.
        steps = e.getUnitsToScroll();
      }
      
      if (steps != 0)
      {
        Point2D oldOffset = canvas.getViewPoint();
        // Only the sign of steps matters to computeZoom. If min exceeds max, the minimum wins.
        double newZoom = Math.max(Math.min(
          computeZoom(zoom, steps), getMaxZoom()), getMinZoom());
        if(getCenterZoom())
        {
          Rectangle graphBounds = view.getGraph().getBoundingBox();

          Dimension  canvasSize = view.getCanvasSize();
          double nzw = graphBounds.width*newZoom;
          double nzh = graphBounds.height*newZoom;
          double pw = Math.max(10, canvasSize.width - 10);
          double ph = Math.max(10, canvasSize.height - 10);
          
          // When zooming out (positive steps, or negative ones when inverted) and a graph with
          // content at the new zoom would be smaller than the canvas less a 10 px margin, the
          // zoom that fits it is used instead. This is set after the clamp, so min and max do not
          // limit it.
          // Example: canvas 510 by 310 and graph 200 by 100 at zoom 1.0 give
          // min(500/200, 300/100) = 2.5.
          if((steps > 0) != inverted)
          {
            if(pw > nzw && ph > nzh && !graphBounds.isEmpty())
              //fit the graph into the view instead of zooming out further
              newZoom = Math.min(pw/graphBounds.width, ph/graphBounds.height);
          }
        }
        // The comparison is exact: at a clamp limit the zoom does not change, and there is no
        // update or animation.
        if(newZoom != zoom)
        {
          view.setZoom(newZoom);
          // When shouldRecenter is true, the old view point is kept. Otherwise the shift is the
          // world distance between the pointer's point before and after setZoom, which must
          // therefore run first.
          if(shouldRecenter(e))
          {
            //keep the previous view point
            view.setViewPoint(oldOffset.getX(),oldOffset.getY());
          }
          else
          {
            //change offset so that the point under the pointer stays in place
            view.setViewPoint(oldOffset.getX()+(x-canvas.toWorldX(e.getX())),
                                     oldOffset.getY()+(y-canvas.toWorldY(e.getY())));
          }
          //expand view bounds if necessary
          expandView(view);
          view.updateView();
          if(getSmoothing())
          {
            startAnimation(steps, zoom, newZoom);
          }
        }
      }
    }
  }

  /**
     computes new zoom scale as a function of the
     current zoom scale and the number of wheel rotations;
     this default implementation interprets a positive
     rotation count as a zoom out
  */
  protected double computeZoom(double currentZoom, int rotations)
  {
    // Each event scales by 1.25 whatever its step count: zoom 1.0 becomes 0.8 when zooming out or
    // 1.25 when zooming in.
    if(rotations == 0)
      return currentZoom;
    if(inverted)
      rotations *= -1;
    return (rotations > 0)
      ? currentZoom/1.25
      : currentZoom*1.25;
  }

  /**
   * expands the world bounds of the given view around the
   * graph's bounding box
   */
  protected void expandView(GraphView view)
  {
    // The world bounds get a 20 px margin on each side of the graph's bounding box.
    Rectangle bounds = view.getGraph().getBoundingBox();
    view.setWorldRect(bounds.x-20, bounds.y-20,
                       bounds.width+40, bounds.height+40);
  }

  /**
     tests mouse wheel event to decide if the view point should be kept.
     this default implementation returns true if zooming is enabled
     and the control key is not pressed
   */
  protected boolean shouldRecenter(MouseWheelEvent e)
  {
    // True keeps the view point. Holding Ctrl or disabling zoom keeps the point under the pointer
    // fixed instead.
    return getZoomEnabled()
      && ((e.getModifiers() & InputEvent.CTRL_MASK) == 0);
  }

  public boolean getZoomEnabled()
  {
    return zoomEnabled;
  }

  public void setZoomEnabled(boolean newValue)
  {
    zoomEnabled = newValue;
  }

  public double getMaxZoom()
  {
    return maxZoom;
  }

  public void setMaxZoom(double newZoom)
  {
    maxZoom = newZoom;
  }

  public double getMinZoom()
  {
    return minZoom;
  }

  public void setMinZoom(double newZoom)
  {
    minZoom = newZoom;
  }

  /**
     if inverted, reverses zoom semantics
     such that negative rotation zooms out
     and positive rotation zooms in
   */
  public boolean getInverted()
  {
    return inverted;
  }

  public void setInverted(boolean newValue)
  {
    inverted = newValue;
  }


  /**
     starts up animation for smooth zoom effect
   */
  void startAnimation(
    double steps, double currentZoom, double newZoom)
  {
    // The view comes from lastEvent, so nothing happens unless the last event came from a canvas.
    if(lastEvent == null)
      return;
    Object src = lastEvent.getSource();
    if (!(src instanceof CanvasComponent))
      return;
    CanvasComponent canvas = (CanvasComponent) src;
    GraphView view = (GraphView) canvas.getParent();

    // initialize animator state
    if (animator == null)
    {
      // The animator and player are created once and stay bound to the view of the first animated
      // event.
      animator = new ZoomAnimation(this, view, true);

      animationRunner = new AnimationPlayer(false);
      animationRunner.addAnimationListener(new ZoomAnimationListener(this));
      
      animationRunner.addView(view);

    }
    //condition in the case that another rotation event comes in
    //while the animation for the current rotation event is still playing
    if (!animationBusy)
    {
      // While animationBusy is set, a new wheel event does not restart the animation; the flag
      // changes only through setAnimationBusy.
      animator.zoomOut = newZoom < currentZoom;
      animator.centerX = lastEvent.getX();
      animator.centerY = lastEvent.getY();
      animationRunner.animate(animator);
    }
  }


  public void setSmoothing(boolean smoothing)
  {
    this.smoothing = smoothing;
  }

  public boolean getSmoothing()
  {
    return smoothing;
  }

  /**
     Method enables subclasses to override the appearance
     of the mouseWheel indicator
     @param g the active Graphics2D context
     @param x the x of the bounding rect
     @param y the y of the bounding rect
     @param w the bounding rect width
     @param h the bounding rect height
     @param opacity the fade amount within the range zero and one
     @param e the mouse wheel event
   */
  protected void drawZoomIcon(Graphics2D g, int x, int y, int w, int h,
                              double opacity, MouseWheelEvent e)
  {
    // Alpha falls as opacity rises: opacity 0 gives 255, and 1 gives 51.
    Color color = new Color(getOverlayColor().getRed(),
                            getOverlayColor().getGreen(),
                            getOverlayColor().getBlue(),
                            (int)(255*(1.0-0.8*opacity)));
    g.setStroke(LineStyle.THICK);
    g.setColor(color);
    int size = 15;
    // The direction comes from lastEvent, not from e; a negative rotation draws the zoom-in marks,
    // a positive one when inverted.
    if((lastEvent.getWheelRotation() < 0) != inverted)
    {
      //zoom in case
      GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 5);
      // A 15 px arc at the top-left corner, then three mirrored copies. Mapping px to 2x + w - px
      // mirrors across the box's vertical centre line, and likewise for y; each copy is shifted by
      // 1 px.
      gp.moveTo(x, y+size);
      gp.curveTo(x,y, x,y, x+size, y);
      g.draw(gp);
      AffineTransform at = AffineTransform.getScaleInstance(-1.0, 1.0);
      at.translate(-2*x -w, 1);
      g.draw(at.createTransformedShape(gp));

      at = AffineTransform.getScaleInstance(1.0, -1.0);
      at.translate(1, -2*y -h);
      g.draw(at.createTransformedShape(gp));

      at = AffineTransform.getScaleInstance(-1.0, -1.0);
      at.translate(-2*x -w, -2*y -h);
      g.draw(at.createTransformedShape(gp));
    }
    else
    {
      //zoom out case
      GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 5);
      gp.moveTo(x, y+size);
      // Here the arc bends toward the box centre rather than toward the corner.
      gp.curveTo(x+size,y+size, x+size,y+size, x+size, y);
      g.draw(gp);
      AffineTransform at = AffineTransform.getScaleInstance(-1.0, 1.0);
      at.translate(-2*x -w, 1);
      g.draw(at.createTransformedShape(gp));

      at = AffineTransform.getScaleInstance(1.0, -1.0);
      at.translate(1, -2*y -h);
      g.draw(at.createTransformedShape(gp));

      at = AffineTransform.getScaleInstance(-1.0, -1.0);
      at.translate(-2*x -w, -2*y -h);
      g.draw(at.createTransformedShape(gp));
    }
  }

  public void setOverlayColor(Color overlayColor)
  {
    this.overlayColor = overlayColor;
  }

  public Color getOverlayColor()
  {
    return overlayColor;
  }

  /**
   * Static setters for companion classes; each returns the value it stored.
   */
  static ZoomAnimation setAnimator(MouseWheelZoomer instance, ZoomAnimation animator)
  {
    instance.animator = animator;
    return animator;
  }

  static boolean setAnimationBusy(MouseWheelZoomer instance, boolean busy)
  {
    instance.animationBusy = busy;
    return busy;
  }
}
