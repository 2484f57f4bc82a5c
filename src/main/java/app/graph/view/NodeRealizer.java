package app.graph.view;

import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

/**
 * A node realizer that works with a named configuration from its factory: its user data is
 * copied through the configuration's UserDataSerializer, its bounds changes go to the
 * configuration's BoundsListener, and hit tests find it through the configuration's
 * RealizerFactory. It paints through the configuration's node style, and when selected, the hot
 * spots of its hot spot style.
 */
public class NodeRealizer extends HotSpotTarget {
    private static final RealizerConfigs FACTORY = new RealizerConfigs();

    RealizerConfiguration configuration = FACTORY.getDefaultConfig();
    private Map userData = new HashMap();

    public static RealizerConfigs getFactory() {
        return FACTORY;
    }

    public Object getUserData(Object key) {
        return userData.get(key);
    }

    public void setUserData(Object key, Object value) {
        userData.put(key, value);
    }

    /**
     * Drops the state the previous configuration left: the user data.
     */
    void resetState() {
        userData = new HashMap();
    }

    /**
     * Brings the views of the node's graph up to date.
     */
    void notifyChanged() {
        if (getGraph() instanceof Graph) {
            ((Graph) getGraph()).commit();
        }
    }

    public void setLocation(double x, double y) {
        super.setLocation(x, y);
        boundsChanged();
    }

    public void setSize(double width, double height) {
        super.setSize(width, height);
        boundsChanged();
    }

    private void boundsChanged() {
        if (configuration != null && configuration.boundsListener != null) {
            configuration.boundsListener.boundsChanged(this, getBounds());
        }
    }

    /**
     * Paints through the node style, or as a plain realizer without one; then the hot spots of a
     * selected node unless the selection painting hint is off.
     */
    public void paint(Graphics2D g) {
        if (configuration.nodeStyle != null) {
            configuration.nodeStyle.paintShadowed(this, g);
        } else {
            super.paint(g);
        }
        if (configuration.hotSpotStyled != null && isSelected()
                && g.getRenderingHint(RenderHintsUtil.KEY_SELECTION_PAINTING) != RenderHintsUtil.VALUE_SELECTION_PAINTING_OFF) {
            configuration.hotSpotStyled.paintHotSpots(this, g);
        }
    }

    TextElementHost getTextElementHost() {
        return configuration.realizerFactory == null ? this : configuration.realizerFactory.createRealizer(this);
    }

    public HotSpotTarget copy() {
        NodeRealizer copy = (NodeRealizer) super.copy();
        UserDataSerializer serializer = configuration.userDataSerializer;
        copy.userData = serializer == null ? new HashMap(userData) : (Map) serializer.copyUserData(this, userData, copy);
        return copy;
    }
}
