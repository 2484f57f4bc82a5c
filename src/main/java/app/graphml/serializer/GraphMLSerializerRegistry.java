/*
 * Builds a GraphML registry that extends a base registry with view-graph handlers and serializers.
 * The constructor fills two ordered lists, one of general serializers and one of realizer
 * serializers, then registers element readers and value listeners with the base class. The
 * protected hooks below each call the base version first, then register extra handlers on a write
 * Session or a read InputContext. Node, edge, label and bend handlers are added only when the
 * graph is a ViewGraph. Package classes reach both lists through the static accessors.
 * RealizerWriteHandler walks the realizer list from the front, so the earliest entry that matches
 * is the one used.
 */
package app.graphml.serializer;

import app.reflect.Graph;
import app.io.graphml.BaseSerializerRegistry;
import app.io.graphml.PropertyHandler;
import app.io.graphml.input.InputContext;
import app.io.graphml.input.InputHandler;
import app.io.graphml.input.NodeCreator;
import app.io.graphml.output.OutputHandler;
import app.graph.naming.PortLookup;
import app.io.graphml.output.ReferenceResolver;
import app.graph.naming.Resolver;
import app.graph.naming.Session;
import app.view.BorderLineCodec;
import app.view.InsetsCodec;
import app.view.SplitCodec;
import app.graph.view.ViewGraph;
import app.view.grouping.GraphInfo;
import app.view.table.TableReader;
import app.view.table.TableWriter;

import java.util.LinkedList;
import java.util.List;

/**
 * Registers the default handlers and serializers used to read and write
 * view graphs, together with the default {@link Serializer}s and
 * {@link RealizerSerializer}s.
 */
public class GraphMLSerializerRegistry extends BaseSerializerRegistry {

  /**
   * The registered serializers, most recently added first.
   */
  private List serializers = new LinkedList();

  /**
   * The registered realizer serializers, most recently added first.
   */
  private List realizerSerializers = new LinkedList();

  /**
   * The lists are filled before any writer or reader is given this registry.
   * registerDefaultSerializers is protected, so a subclass override runs here, before that
   * subclass's own field initializers have run.
   */
  public GraphMLSerializerRegistry() {
    super();
    registerDefaultSerializers();
    registerWriterSerializers();
    registerReaderSerializers();
  }

  /**
   * The graph output handler is registered for every graph, after the three view-only handlers.
   */
  protected void registerWriteHandlers(Graph graph, Session session) {
    super.registerWriteHandlers(graph, session);
    if(graph instanceof ViewGraph) {
      session.register(createNodeOutputHandler());
      session.register(createEdgeOutputHandler());
      session.register(createLabelOutputHandler());
    }
    session.register(createGraphOutputHandler());
  }

  /**
   * One new instance of each of the eleven data handler types is registered every time this runs.
   * registerReaders registers the same eleven types for reading.
   */
  protected void registerWriters(Graph graph, Session session) {
    super.registerWriters(graph, session);
    session.register(new GraphDataHandler());
    session.register(new NodeDataHandler());
    session.register(new EdgeDataHandler());
    session.register(new PortDataHandler());
    session.register(new LabelDataHandler());
    session.register(new BendDataHandler());
    session.register(new GroupDataHandler());
    session.register(new FolderDataHandler());
    session.register(new ImageDataHandler());
    session.register(new ArrowDataHandler());
    session.register(new ColorDataHandler());
  }

  protected void registerReaders(Graph graph, InputContext context) {
    super.registerReaders(graph, context);
    context.register(new GraphDataHandler());
    context.register(new NodeDataHandler());
    context.register(new EdgeDataHandler());
    context.register(new PortDataHandler());
    context.register(new LabelDataHandler());
    context.register(new BendDataHandler());
    context.register(new GroupDataHandler());
    context.register(new FolderDataHandler());
    context.register(new ImageDataHandler());
    context.register(new ArrowDataHandler());
    context.register(new ColorDataHandler());
  }

  /**
   * InsetsCodec, BorderLineCodec and SplitCodec appear both here as readers and in
   * registerWriterSerializers as value listeners, each time as a separate instance. The last four
   * readers are given this registry.
   */
  private void registerReaderSerializers() {
    try {
      super.addElementReader(new InsetsCodec());
      super.addElementReader(new FloatRectReader());
      super.addElementReader(new DimensionReader());
      super.addElementReader(new FloatPointReader());
      super.addElementReader(new RectReader());
      super.addElementReader(new PointReader());
      super.addElementReader(new SegmentReader());
      super.addElementReader(new ShapeReader());
      super.addElementReader(new TableReader());
      super.addElementReader(new BorderLineCodec());
      super.addElementReader(new SplitCodec());
      super.addElementReader(new GraphReader(this));
      super.addElementReader(new PortReader(this));
      super.addElementReader(new EdgeReader(this));
      super.addElementReader(new NodeReader(this));
    } catch(Throwable thrown) {
      // rethrow passes any throwable out unchanged, so the constructor needs no throws clause even
      // for a checked exception.
      throw rethrow(thrown);
    }
  }

  private void registerWriterSerializers() {
    try {
      super.addValueListener(new InsetsCodec());
      super.addValueListener(new FloatRectWriter());
      super.addValueListener(new DimensionWriter());
      super.addValueListener(new FloatPointWriter());
      super.addValueListener(new RectWriter());
      super.addValueListener(new PointWriter());
      super.addValueListener(new SegmentWriter());
      super.addValueListener(new ShapeWriter());
      super.addValueListener(new TableWriter());
      super.addValueListener(new BorderLineCodec());
      super.addValueListener(new SplitCodec());
      super.addValueListener(new NodeWriter(this));
      super.addValueListener(new EdgeWriter(this));
      super.addValueListener(new PortWriter(this));
      // This listener uses the registry to read the realizer serializer list at write time, so
      // serializers added later are still seen.
      super.addValueListener(new RealizerWriteHandler(this));
    } catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * These factories are the points a subclass overrides to supply other handlers; addInputHandlers
   * calls them for each read.
   */
  protected InputHandler createLabelInputHandler() {
    return new LabelInputHandler(this);
  }

  protected InputHandler createEdgeInputHandler() {
    return new EdgeInputHandler(this);
  }

  protected InputHandler createNodeInputHandler() {
    return new NodeInputHandler(this);
  }

  protected InputHandler createBendInputHandler() {
    return new BendInputHandler(this);
  }

  protected InputHandler createDefaultInputHandler() {
    return new DefaultInputHandler(this);
  }

  /**
   * This method additionally registers InputHandlers to read the
   * corresponding keys.
   */
  protected void addInputHandlers(Graph graph, InputContext context) {
    super.addInputHandlers(graph, context);
    if(graph instanceof ViewGraph) {
      context.register(createEdgeInputHandler());
      context.register(createNodeInputHandler());
      context.register(createBendInputHandler());
      context.register(createLabelInputHandler());
    }
    // The default input handler is registered for every graph and comes after the view-only ones.
    context.register(createDefaultInputHandler());
  }

  /**
   * registerWriteHandlers calls these factories each time it runs, so each session gets new
   * handler instances.
   */
  protected OutputHandler createGraphOutputHandler() {
    return new GraphOutputHandler(this);
  }

  protected OutputHandler createLabelOutputHandler() {
    return new LabelOutputHandler(this);
  }

  protected OutputHandler createEdgeOutputHandler() {
    return new EdgeOutputHandler(this);
  }

  protected OutputHandler createNodeOutputHandler() {
    return new NodeOutputHandler(this);
  }

  protected void addOutputProperties(Graph graph, Session session) {
    super.addOutputProperties(graph, session);
    session.register("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  /**
   * Three cases: a ViewGraph with a GraphInfo gets a GroupNodeSerializer, which wraps a
   * DefaultNodeCreator. A ViewGraph without one gets a plain DefaultNodeCreator. Any other graph
   * gets the base class's creator.
   */
  protected NodeCreator createNodeCreator(InputContext context, Graph g) {
    if(g instanceof ViewGraph) {
      GraphInfo graphInfo = GraphInfo.of(g);
      if(graphInfo != null) {
        return new GroupNodeSerializer();
      } else {
        return new DefaultNodeCreator();
      }
    } else {
      return super.createNodeCreator(context, g);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void addInputProperties(Graph graph, InputContext context) {
    super.addInputProperties(graph, context);
    // All three flags are set to TRUE, so the read ignores unknown realizers, resource errors and
    // postprocessor errors.
    context.register("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    context.register("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    context.register("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  protected void registerInputListener(Graph graph, InputContext context) {
    super.registerInputListener(graph, context);
    context.getNotifier().addListener(new InputListener(this));
  }

  protected void registerInputSerializers(Graph graph, InputContext context) {
    super.registerInputSerializers(graph, context);
    // Each interface class is the key to the one implementation registered for it. PropertyHandler
    // is registered again on the write session in registerRealizerHandlers.
    context.register(EdgeRealizerParser.class, new EdgeRealizerReader(null));
    context.register(NodeKeyReader.class, new NodeKeyHandler(this));
    context.register(DomNodeReader.class, new DomNodeHandler(this));
    context.register(PortKeyReader.class, new PortKeyHandler(this));
    context.register(LabelKeyReader.class, new LabelKeyHandler(this));
    context.register(BendKeyReader.class, new BendKeyHandler(this));
    context.register(PropertyHandler.class, new PropertySerializer(null));
  }

  protected void registerNodeListener(Graph graph, Session context) {
    super.registerNodeListener(graph, context);
    context.getNotifier().addListener(new RegistryListener(this));
    // The PortLookup provider is registered after the registry listener, under PortLookup.class,
    // on the same session.
    context.register(PortLookup.class, new PortLookupProvider());
  }

  /**
   * Returns null unless the graph is a ViewGraph with a GraphInfo; the caller treats null as no
   * resolver.
   */
  protected Resolver createReferenceResolver(Graph graph, Session context) {
    Resolver realizerResolver = null;
    if(graph instanceof ViewGraph) {
      GraphInfo graphInfo = GraphInfo.of(graph);
      if(graphInfo != null) {
        realizerResolver = new RealizerResolver(graphInfo, graph);
      }
    }
    return realizerResolver;
  }

  protected void registerRealizerHandlers(Graph graph, Session context) {
    super.registerRealizerHandlers(graph, context);

    // Nothing is registered under ReferenceResolver when the resolver is null.
    Resolver resolver = createReferenceResolver(graph, context);
    if(resolver != null) {
      context.register(ReferenceResolver.class, resolver);
    }

    context.register(RootWriter.class, new RootSerializer(null));
    context.register(PropertyHandler.class, new PropertySerializer(null));
  }

  /**
   * Registers the default {@link Serializer}s and {@link RealizerSerializer}s.
   */
  protected void registerDefaultSerializers() {
    // Each add puts the entry at index 0, so the last one added is tried first. After this method
    // the realizer list is [FrameSerializer, PanelNodeSerializer, ShapeNodeSerializer,
    // SplineEdgeSerializer, PolylineSerializer, LineSerializer]. A later addRealizerSerializer(x)
    // puts x ahead of FrameSerializer.
    addSerializer(new DataSerializer());
    // With DataSerializer added just above, the general list ends as [ArrowSerializer,
    // NodeSerializer, ImageSerializer, FontSerializer, ColorSerializer, ShapeSerializer,
    // KeySerializer, DataSerializer].
    addSerializer(new KeySerializer());
    addSerializer(new ShapeSerializer());
    addSerializer(new ColorSerializer());
    addSerializer(new FontSerializer());
    addSerializer(new ImageSerializer());
    addSerializer(new NodeSerializer());
    addSerializer(new ArrowSerializer());

    addRealizerSerializer(new LineSerializer());
    addRealizerSerializer(new PolylineSerializer());
    addRealizerSerializer(new SplineEdgeSerializer());
    addRealizerSerializer(new ShapeNodeSerializer());
    addRealizerSerializer(new PanelNodeSerializer());
    addRealizerSerializer(new FrameSerializer());
  }

  /**
   * Adds a {@link Serializer} to be used by this instance.
   * @param serializer Must not be <b>null</b>.
   * @throws IllegalArgumentException if serializer is <b>null</b>
   * @see #removeSerializer(Serializer)
   */
  public void addSerializer(Serializer serializer) {
    // Null is rejected before insertion, but duplicates are not; adding the same instance twice
    // leaves two entries.
    if(serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // add at the front of the list to be able to override
    // predefined serializers
    serializers.add(0, serializer);
  }

  /**
   * Removes the given {@link Serializer} so that it is no longer
   * used by this instance.
   * @see #addSerializer(Serializer)
   */
  public void removeSerializer(Serializer serializer) {
    // List.remove drops only the first equal entry and does nothing if none exists, so an instance
    // added twice stays in the list once.
    serializers.remove(serializer);
  }

  /**
   * Adds a {@link RealizerSerializer} to be used by this instance.
   * @param serializer Must not be <b>null</b>.
   * @throws IllegalArgumentException if serializer is <b>null</b>
   * @see #removeRealizerSerializer(RealizerSerializer)
   */
  public void addRealizerSerializer(RealizerSerializer serializer) {
    // As with addSerializer, duplicates are kept and the newest entry goes to the front, where
    // RealizerWriteHandler tries it first.
    if(serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // add at the front of the list to be able to override
    // predefined serializers
    realizerSerializers.add(0, serializer);
  }

  /**
   * Removes the given {@link RealizerSerializer} so that it is no longer
   * used by this instance.
   * @see #addRealizerSerializer(RealizerSerializer)
   */
  public void removeRealizerSerializer(RealizerSerializer serializer) {
    // Removes at most one matching entry; a serializer that is not in the list is ignored without
    // error.
    realizerSerializers.remove(serializer);
  }

  /**
   * These package-level accessors return the live lists, not copies, so later adds and removes are
   * seen by holders of the list.
   */
  static List getSerializers(GraphMLSerializerRegistry registry) {
    return registry.serializers;
  }

  static List getRealizerSerializers(GraphMLSerializerRegistry registry) {
    return registry.realizerSerializers;
  }

  /**
   * Rethrows the given throwable without wrapping it, also when it is a checked exception.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the throwable is thrown as it is. T is
    // inferred as RuntimeException at the call sites, so they need no throws clause. The return
    // type only lets callers write throw rethrow(...), because the method never returns normally.
    throw (T) thrown;
  }

}
