package app.graph.view;

import app.reflect.Edge;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Routes a graph's edges again on request: each request's acceptor decides which edges keep
 * their route, and the others go straight from center to center at the source end, the target
 * end, or both, as the request says.
 */
public class Routing {
    private final List pending = new ArrayList();

    public void request(EditAcceptor acceptor, boolean sourceEnds, boolean targetEnds) {
        pending.add(new PendingRouting(this, acceptor, sourceEnds, targetEnds));
    }

    /**
     * Carries out the requests made so far on the graph, and commits it.
     */
    public void run(Graph graph) {
        for (Iterator it = pending.iterator(); it.hasNext(); ) {
            PendingRouting request = (PendingRouting) it.next();
            for (Iterator edges = graph.getEdges().iterator(); edges.hasNext(); ) {
                Edge edge = (Edge) edges.next();
                if (!request.acceptor.acceptRetention(edge)) {
                    EdgeRealizer r = graph.getRealizer(edge);
                    if (request.sourceEnds) {
                        r.setSourceOffset(new Point2(0, 0));
                    }
                    if (request.targetEnds) {
                        r.setTargetOffset(new Point2(0, 0));
                    }
                }
            }
        }
        pending.clear();
        graph.commit();
    }
}
