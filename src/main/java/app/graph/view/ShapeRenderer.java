package app.graph.view;

import app.graph.geom.Bounds;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** An abstract base class for ItemRenderers
  that display a rectangular shape.
  <br><br>
  ShapeRenderer provides overridable hooks for filling
  and outlining the shape and for the stroke and paints used.
  <br><br>
  Items whose up vector points downwards can optionally be painted
  flipped so that their content is not shown upside down.
  */
public abstract class ShapeRenderer
  implements ItemRenderer
{
  //thickness of standard outline
  /* package */ final BasicStroke thinStroke = createStroke(1);
  //thickness of highlight outline
  /* package */ final BasicStroke thickStroke = createStroke(3);
  /* package */ boolean flipping;

  /** tells if items whose up vector points downwards are painted flipped. */
  public boolean isFlipping()
  {
    return flipping;
  }
  /** switches flipping on or off */
  public void setFlipping(boolean flipping)
  {
    this.flipping = flipping;
  }
  
  /**
    paints the item in its own oriented coordinate system
    */
  public void paintItem(LabelData item,  Graphics2D context)
  {
    if(!item.visible)
      return;
    Bounds rect = item.getBounds();
    // An up vector of (0, -1) points straight up the screen, so the content box is the rectangle
    // whose bottom-left corner is the anchor and no transform or context copy is needed.
    if (rect.getUpY() == -1)
    {
      //special case for upright items, no transform needed
      double height = rect.getHeight();
      item.paintContent(
        context, rect.getAnchorX(), rect.getAnchorY()-height, rect.getWidth(), height);
      return;
    }
    // Transforms go on a copy so the caller's context keeps its own transform; the copy is
    // disposed on both paths below.
    Graphics2D gtx = (Graphics2D)context.create();
    double w = rect.getWidth();
    double h = rect.getHeight();
    double upX = rect.getUpX(),
           upY = rect.getUpY();
    // Flipped painting applies only when flipping is on and the up vector has a downward component
    // (upY > 0); every other item is rotated to follow its up vector.
    if(!(isFlipping() && upY > 0))
    {
      //normal (non-inverted) layout
      gtx.transform(new AffineTransform(
        -upY, upX, 
        -upX, -upY, 
        rect.getAnchorX()+upX*h, rect.getAnchorY()+upY*h)
      );
      // Example: up (0, -1) gives the identity translated to (anchorX, anchorY - h), matching the
      // upright case; up (0, 1) gives a half turn onto x from anchorX - w to anchorX, y from
      // anchorY to anchorY + h.
      item.paintContent(gtx, 0, 0, w, h);
      gtx.dispose();
      return;
    }
    else
    {
      //inverted layout
      gtx.transform(new AffineTransform(
        upY, -upX, 
        upX, upY, 
        rect.getAnchorX()-upY*w, rect.getAnchorY()+upX*w)
      );

      // Example: up (0, 1) gives the identity translated to (anchorX - w, anchorY), the same area
      // as the normal branch but with the content upright.
      item.paintContent(gtx, 0, 0, w, h);
      gtx.dispose();
      return;
    }
  }
  /**
   * fills and outlines the given rectangle of the item and paints
   * its selection frame, then restores the stroke, paint and color
   * of the graphics context.
   */
  public void paintItemOutline(
    LabelData  item,
    Graphics2D graphics,
    double x, double y,
    double width, double height)
  {
    // Color, paint and stroke are saved because the fill, outline and selection frame hooks all
    // change them; they are restored last.
    Color oldColor = graphics.getColor();

    Paint oldPaint = graphics.getPaint();
    Stroke oldStroke = graphics.getStroke();

    // Fill comes first so the outline stays visible on top of it; the selection frame is drawn
    // last, outside both.
    if(applyFill(item, graphics))
    {
      // The shared scratch rectangle is set just before each use, so nothing relies on what it
      // held before.
      Rectangle2D.Double rect = RenderContext.current().scratchRect;
      rect.setFrame(x,y, width, height);
      graphics.fill(rect);
    }

    if(applyOutline(item, graphics))
    {
      Rectangle2D.Double rect = RenderContext.current().scratchRect;
      rect.setFrame(x,y, width, height);
      graphics.draw(rect);
    }
    paintSelectionFrame(item, graphics,x,y,width,height);

    graphics.setStroke(oldStroke);
    graphics.setPaint(oldPaint);
    graphics.setColor(oldColor);
  }

  /**
    Paints a black and white frame around the item if it is selected
    @param g the graphics context to draw into
    @see #paintItemOutline
    */
  protected void paintSelectionFrame(
    LabelData item,
    Graphics2D g,
    double x, double y, double w, double h)
  {
    // Only selected items get the frame, 2 px outside the rectangle: a thick black line with a
    // thin white line drawn over its centre.
    if (isSelected(item, g))
    {
      Rectangle2D.Double rect = RenderContext.current().scratchRect;
      rect.setFrame(x-2, y-2, w+4, h+4);
      g.setColor(Color.black);
      g.setStroke(thickStroke);
      g.draw(rect);
      g.setStroke(thinStroke);
      g.setColor(Color.white);
      g.draw(rect);
    }
  }
  
  protected boolean applyFill(
    LabelData item,
    Graphics2D graphics)
  {
    // A null paint means no fill; the context's paint is left as it was and the caller skips
    // filling.
    Paint fillPaint = fillPaint(item, isSelected(item, graphics));
    if(fillPaint != null)
    {
      graphics.setPaint(fillPaint);
      return true;
    }
    else
      return false;
  }
  
  protected java.awt.Paint fillPaint(
    LabelData item, 
    boolean selected)
  {
    return fillColor(item, selected);
  }
  
  protected java.awt.Color fillColor(
    LabelData item, 
    boolean selected)
  {
    return item.fillColor;
  }

  protected boolean applyOutline(
    LabelData item,
    Graphics2D graphics)
  {
    boolean sel = isSelected(item, graphics);
    Paint paint = outlinePaint(item, sel);
    if(paint != null)
    {
      // Stroke and paint are set only when there is an outline paint; a null paint leaves both
      // untouched.
      graphics.setStroke(outlineStroke(item, sel));
      graphics.setPaint(paint);
      return true;
    }
    else
      return false;
  }

  protected Stroke outlineStroke(
    LabelData item,
    boolean selected)
  {
    return thinStroke;
  }
  
  protected Paint outlinePaint(
    LabelData item,
    boolean selected)
  {
    return outlineColor(item, selected);
  }

  protected java.awt.Color outlineColor(
    LabelData item,
    boolean selected)
  {
    return item.lineColor;
  }

  /**
    mirrors the given bounds into the flipped coordinate system
    if the item's up vector points downwards
    */
  Bounds flipBounds(LabelData item, Bounds bounds)
  {
    Bounds itemBounds = item.getBounds();
    // Example: for an item 100 wide and 20 high, bounds anchored at (10, 5) become anchored at
    // (90, -25) with the up vector negated. Items without a downward up vector get their bounds
    // back unchanged.
    if (itemBounds.getUpY() > 0)
    {
      return new Bounds(
        itemBounds.getWidth() - bounds.getAnchorX(),
        -itemBounds.getHeight() - bounds.getAnchorY(),
        bounds.getWidth(), bounds.getHeight(),
        -bounds.getUpX(), -bounds.getUpY());
    }
    return bounds;
  }
  
  private static BasicStroke createStroke(int width)
  {
    return new BasicStroke(width, BasicStroke.CAP_SQUARE,
      BasicStroke.JOIN_MITER, 1.6f);
  }
  /**
    tells if the item corresponding to the renderer is highlighted.
    @return true if is highlighted, false otherwise
    */
  private static boolean isSelected(LabelData item, Graphics2D g)
  {
    return LabelData.isSelected(item, g);
  }

  /**
   * wraps the given renderer in a renderer that paints flipped items.
   */
  public static ItemRenderer withFlipping(ItemRenderer delegate)
  {
    ShapeRenderer result = new DelegatingShapeRenderer(delegate);
    // The wrapper always has flipping switched on.
    result.setFlipping(true);
    return result;
  }
}
