/*
 * Resolves which graph element lies at a view point. pick runs a base hit test over the view's
 * element iterator. When edges are tested and certain flag bits are set, it may replace a hit on a
 * visible text element with that element's label or frame node if the point lies inside them.
 */
package app.graph.view;

import app.graph.filter.FilteredIterator;
import app.reflect.GraphNode;
import java.util.Iterator;

public class HitTestController implements HitPicker {
  private GraphView view;

  public HitTestController(GraphView view) {
    this.view = view;
  }

  public HitResult pick(double x, double y, int flags, boolean onEdges) {
    HitResult r = hitTest(getView(), getGraph(), x, y, flags, onEdges);
    // Refinement needs edge testing, bit 0x10 and a hit on a non-hidden text element; otherwise
    // the base result is returned as is.
    if ((onEdges) && ((flags & 0x10) != 0) && (r.hasElement()) && (!r.getElement().isHidden())) {
      // With bits 0x1 and 0x40 both set, a visible label containing the point wins over the
      // frame's node.
      if (((flags & 0x1) != 0) && ((flags & 0x40) != 0)) {
        TextElementHost realizer = r.getElement();
        Frame frame = realizer.getFrame();
        if (frame != null) {
          if ((realizer.getModel() instanceof LabelModel)) {
            Label label = LabelModel.findLabel(frame, realizer.getLabelIndex());
            if ((label != null) && (label.isVisible()) && (label.containsPoint(x, y))) {
              return labelResult(label);
            }
            if ((frame.getNode() != null) && (frame.containsPoint(x, y))) {
              return nodeResult(frame.getNode());
            }
          } else if ((frame.getNode() != null) && (frame.containsPoint(x, y))) {
            return nodeResult(frame.getNode());
          }
        }
      } else if ((flags & 0x1) != 0) {
        // Bit 0x1 alone only maps the hit to the frame's node.
        Frame frame = r.getElement().getFrame();
        if ((frame != null) && (frame.getNode() != null) && (frame.containsPoint(x, y))) {
          return nodeResult(frame.getNode());
        }
      } else if ((flags & 0x40) != 0) {
        // Bit 0x40 alone only maps the hit to a label, and only when the element uses a
        // LabelModel.
        TextElementHost realizer = r.getElement();
        Frame frame = realizer.getFrame();
        if ((frame != null) && ((realizer.getModel() instanceof LabelModel))) {
          Label label = LabelModel.findLabel(frame, realizer.getLabelIndex());
          if ((label != null) && (label.isVisible()) && (label.containsPoint(x, y))) {
            return labelResult(label);
          }
        }
      }
    }
    return r;
  }

  protected HitResult hitTest(GraphView view, Graph graph, double x, double y, int flags, boolean onEdges) {
    Iterator it = elementsAt(view, graph, flags);
    return new HitResult(graph, it, x, y, onEdges);
  }

  protected GraphView getView() {
    return view;
  }

  protected Graph getGraph() {
    return getView().getGraph();
  }

  private static Iterator elementsAt(GraphView view, Graph graph, int flags) {
    IteratorProvider p;
    if ((view.getIteratorSource() instanceof IteratorSource)) {
      IteratorSource src = (IteratorSource) view.getIteratorSource();
      // At or above the detail threshold zoom the detailed iterator is used, and below it the
      // overview one.
      p = view.getZoom() >= view.getDetailThreshold() ? src.detailed() : src.overview();
    } else p = new IteratorFactory();

    // Unless this client property is Boolean.TRUE, candidates pass through a HitTestFilter; the
    // string "true" does not count.
    Object showInvisible = view.getClientProperty("Graph2DView.hitTestInvisibleElements");
    if (!Boolean.TRUE.equals(showInvisible)) {
      return new FilteredIterator(p.iterateOpposite(graph, flags), new HitTestFilter(graph, true, true, true, true));
    }

    return p.iterateOpposite(graph, flags);
  }

  private static HitResult nodeResult(GraphNode node) {
    HitResult result = new HitResult();
    result.setNode(node);
    return result;
  }

  private static HitResult labelResult(Label label) {
    HitResult result = new HitResult();
    result.setLabel(label);
    return result;
  }
}
