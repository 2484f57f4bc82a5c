package app.io.graphml;

import app.graph.naming.NameAssigner;
import app.graph.naming.NameProvider;
import app.graph.naming.Session;
import app.graph.naming.ValueListener;
import app.graphml.serializer.DefaultNodeCreator;
import app.io.graphml.input.ElementReader;
import app.io.graphml.input.InputContext;
import app.io.graphml.input.NodeCreator;
import app.reflect.Graph;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the element readers and value listeners added to it, and configures a Session for
 * writing a graph and an InputContext for reading one by running its hooks in order.
 */
public class BaseSerializerRegistry {
  private final List elementReaders = new ArrayList();
  private final List valueListeners = new ArrayList();

  public void addElementReader(ElementReader reader) {
    elementReaders.add(reader);
  }

  public void addValueListener(ValueListener listener) {
    valueListeners.add(listener);
  }

  /**
   * Configures a session that writes the graph: write handlers, writers, output properties, the
   * node listener, then the realizer handlers.
   */
  public void configure(Graph graph, Session session) {
    registerWriteHandlers(graph, session);
    registerWriters(graph, session);
    addOutputProperties(graph, session);
    registerNodeListener(graph, session);
    registerRealizerHandlers(graph, session);
  }

  /**
   * Configures a context that reads into the graph: readers, input handlers, input properties,
   * the input listener, the input serializers, then the node creator.
   */
  public void configure(Graph graph, InputContext context) {
    registerReaders(graph, context);
    addInputHandlers(graph, context);
    addInputProperties(graph, context);
    registerInputListener(graph, context);
    registerInputSerializers(graph, context);
    context.register(NodeCreator.class, createNodeCreator(context, graph));
  }

  /**
   * Every graph's parts are named by a NameAssigner.
   */
  protected void registerWriteHandlers(Graph graph, Session session) {
    session.register(NameProvider.class, new NameAssigner());
  }

  /**
   * The value listeners added to this registry, in the order they were added.
   */
  protected void registerWriters(Graph graph, Session session) {
    for (Iterator it = valueListeners.iterator(); it.hasNext(); ) {
      session.register(it.next());
    }
  }

  protected void addOutputProperties(Graph graph, Session session) {
  }

  protected void registerNodeListener(Graph graph, Session session) {
  }

  protected void registerRealizerHandlers(Graph graph, Session session) {
  }

  /**
   * The element readers added to this registry, in the order they were added.
   */
  protected void registerReaders(Graph graph, InputContext context) {
    for (Iterator it = elementReaders.iterator(); it.hasNext(); ) {
      context.register(it.next());
    }
  }

  protected void addInputHandlers(Graph graph, InputContext context) {
  }

  protected void addInputProperties(Graph graph, InputContext context) {
  }

  protected void registerInputListener(Graph graph, InputContext context) {
  }

  protected void registerInputSerializers(Graph graph, InputContext context) {
  }

  protected NodeCreator createNodeCreator(InputContext context, Graph graph) {
    return new DefaultNodeCreator();
  }
}
