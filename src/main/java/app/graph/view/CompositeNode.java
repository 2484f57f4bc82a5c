/*
 * Drawable that groups child drawables, painting them in insertion order and reporting the union
 * of their bounds.
 */
package app.graph.view;

import app.graph.geom.BoundsOps;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class CompositeNode implements Drawable {
  private List children = new ArrayList(5);

  public void addChild(Drawable s) {
    children.add(s);
  }

  public boolean removeChild(Drawable s) {
    return children.remove(s);
  }

  public Rectangle getBounds() {
    boolean Y = Frame.Y;
    if (children.size() == 0) {
      // With no children, a rectangle of width and height -1 marks empty bounds.
      return new Rectangle(0, 0, -1, -1);
    }
    Rectangle r = ((Drawable) children.get(0)).getBounds();
    // buf is the same object as r, so each union is written into the rectangle returned by the
    // first child.
    Rectangle buf = r;
    for (int i = 1; i < children.size(); ++i) {
      if (Y) return r;
      Drawable s = (Drawable) children.get(i);
      BoundsOps.union(r, s.getBounds(), buf);
    }
    return r;
  }

  public void paint(Graphics2D g) {
    boolean Y = Frame.Y;
    for (int i = 0; i < children.size(); ++i) {
      Drawable s = (Drawable) children.get(i);
      s.paint(g);
      if (Y) break;
    }
  }
}
