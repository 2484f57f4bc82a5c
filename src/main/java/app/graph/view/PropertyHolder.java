package app.graph.view;

import java.util.HashMap;
import java.util.Map;

/**
 * An edge realizer that holds named properties and works with a profile from the
 * ProfileRegistry; until one is applied, the registry's default profile.
 */
public class PropertyHolder extends EdgeRealizer {
    private final Map properties = new HashMap();
    private Profile profile = ProfileRegistry.INSTANCE.getDefaultProfile();

    static Profile getProfile(PropertyHolder holder) {
        return holder.profile;
    }

    static void setProfile(PropertyHolder holder, Profile profile) {
        holder.profile = profile;
    }

    /**
     * Takes on a newly applied profile: the views of the edge's graph show it.
     */
    public void updateProfile() {
        if (edge != null) {
            ((Graph) edge.getGraph()).commit();
        }
    }

    /**
     * Paints through the profile's edge painter, and then the labels, when it has one.
     */
    public void paint(java.awt.Graphics2D g) {
        if (profile.edgePainter != null) {
            profile.edgePainter.paint(this, g);
            for (int i = 0; i < getLabelCount(); i++) {
                getLabel(i).paint(g);
            }
        } else {
            super.paint(g);
        }
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
