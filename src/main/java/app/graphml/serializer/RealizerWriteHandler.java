package app.graphml.serializer;

import app.graph.naming.ChangeRecord;
import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.io.graphml.output.GraphMLWriteException;
import app.graph.naming.ValueListener;
import app.graph.view.EdgeRealizer;

import java.util.Iterator;

/**
 * Writes edge realizers using the first registered {@link RealizerSerializer}
 * that matches the realizer.
 */
class RealizerWriteHandler implements ValueListener {
  /**
   * The registry, which provides all {@link RealizerSerializer}s.
   */
  private final GraphMLSerializerRegistry registry;

  /**
   * Constructs a new RealizerWriteHandler using the specified registry.
   *
   * @param registry The registry, which provides the serializers.
   */
  RealizerWriteHandler(GraphMLSerializerRegistry registry) throws GraphMLWriteException {
    // The lists are looked up on every write, so serializers added to the registry after this
    // handler was built are still used.
    this.registry = registry;
  }

  /**
   * Writes the value of the given record if it is an edge realizer and
   * marks the record as handled.
   *
   * @param change The record that holds the value to write.
   */
  public void valueChanged(ChangeRecord change) throws EventException {
    Context ctx = change.getContext();
    Object value = change.getValue();
    if(value instanceof EdgeRealizer) {
      EdgeRealizer realizer = (EdgeRealizer)value;
      Environment env = ctx.getEnvironment();

      // The first serializer in list order whose matches() returns true wins, which is the most
      // recently added one. Values that are not EdgeRealizers, or that no serializer matches,
      // leave the record unhandled.
      for(Iterator it = GraphMLSerializerRegistry.getRealizerSerializers(registry).iterator(); it.hasNext(); ) {
        RealizerSerializer serializer = (RealizerSerializer)it.next();
        if(serializer.matches(realizer, ctx)) {
          env.startElement(serializer.getPrefix(), serializer.getElementName(), serializer.getNamespaceUri());
          serializer.writeAttributes(realizer, env, ctx);
          serializer.writeContent(realizer, env, ctx);
          env.endElement();
          // The record is marked handled only after the element has been closed.
          change.setHandled(true);
          return;
        }
      }
    }
  }
}
