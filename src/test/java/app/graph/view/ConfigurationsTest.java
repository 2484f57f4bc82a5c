/*
 * Tests two registries that map a configuration name to a map of behaviour objects keyed by
 * interface. RealizerConfigs, obtained from NodeRealizer, applies such maps to node realizers.
 * ProfileRegistry applies profiles to a PropertyHolder and rejects maps that lack required
 * entries. Both tests register, look up, apply, reapply, fail on an unknown name and then remove.
 * steps collects calls from Recording and the listeners in the order they happen.
 */
package app.graph.view;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ConfigurationsTest {
    private final List steps = new ArrayList();

    /**
     * Recording logs resetState after the inherited reset runs and replaces notifyChanged with a
     * log entry, so the order of these calls during setConfiguration can be checked.
     */
    private class Recording extends NodeRealizer {
        void resetState() {
            super.resetState();
            steps.add("reset");
        }

        void notifyChanged() {
            steps.add("changed");
        }
    }

    @Test
    public void realizerConfigsRegisterFindAndApplyConfigurations() {
        RealizerConfigs configs = NodeRealizer.getFactory();
        Map map = configs.newMap();
        map.put(RealizerListener.class, new RealizerListener() {
            public void configurationApplied(NodeRealizer realizer) {
                steps.add("listener");
            }
        });
        final List bounds = new ArrayList();
        map.put(BoundsListener.class, new BoundsListener() {
            public void boundsChanged(HotSpotTarget source, Rectangle2D r) {
                bounds.add(r);
            }
        });
        // copyUserData returns a new map, and the check on "copied" shows the copy's getUserData
        // reads from it.
        map.put(UserDataSerializer.class, new UserDataSerializer() {
            public void storeUserData(HotSpotTarget node, Object userData, ObjectOutputStream os) {
            }

            public Object readUserData(HotSpotTarget node, ObjectInputStream is) {
                return null;
            }

            public Object copyUserData(HotSpotTarget original, Object userData, HotSpotTarget copy) {
                Map data = new HashMap();
                data.put("copied", Boolean.TRUE);
                return data;
            }
        });
        configs.register("boxes", map);
        assertSame(map.get(RealizerListener.class), configs.findValue("boxes", RealizerListener.class));
        assertNull(configs.findValue("boxes", NodeStyle.class));
        assertNull(configs.findValue("none", RealizerListener.class));
        assertNull(configs.findValue("boxes", String.class));
        assertTrue(configs.getConfigurationNames().contains("boxes"));

        Recording realizer = new Recording();
        realizer.setUserData("old", "x");
        // Applying runs the RealizerListener first, then resetState, then notifyChanged, and the
        // user data set beforehand is gone afterwards.
        configs.setConfiguration(realizer, "boxes");
        assertEquals(Arrays.asList("listener", "reset", "changed"), steps);
        assertNull(realizer.getUserData("old"));
        // Reapplying the configuration the realizer already has adds no step.
        configs.setConfiguration(realizer, "boxes");
        assertEquals(3, steps.size());
        realizer.setSize(10, 10);
        assertEquals(1, bounds.size());
        assertEquals(Boolean.TRUE, ((NodeRealizer) realizer.copy()).getUserData("copied"));

        try {
            configs.setConfiguration(realizer, "missing");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"missing\"", e.getMessage());
        }
        try {
            configs.getConfigurationNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Removing the name does not detach what was applied, so the realizer's BoundsListener
        // still fires on the next setSize.
        configs.removeConfiguration("boxes");
        assertFalse(configs.getConfigurationNames().contains("boxes"));
        realizer.setSize(20, 20);
        assertEquals(2, bounds.size());
    }

    @Test
    public void profileRegistryRegistersAppliesAndUnregistersProfiles() {
        // INSTANCE is one shared object, so this test unregisters its profile at the end.
        ProfileRegistry registry = ProfileRegistry.INSTANCE;
        try {
            // Registration checks required entries: an empty map lacks a PathCalculator, and a
            // default type map with BendHandler removed lacks that handler.
            registry.register("empty", new HashMap());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        Map map = registry.newTypeMap();
        map.remove(BendHandler.class);
        try {
            registry.register("nobend", map);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        map = registry.newTypeMap();
        final List heard = new ArrayList();
        map.put(ProfileListener.class, new ProfileListener() {
            public void onAttach(PropertyHolder holder) {
                heard.add(PropertyHolder.getProfile(holder).getName());
            }
        });
        registry.register("framed", map);
        assertSame(map.get(PathCalculator.class), registry.lookup("framed", PathCalculator.class));
        assertNull(registry.lookup("framed", DefaultBendHandler.class));
        assertTrue(registry.getNames().contains("framed"));

        ViewFixture f = new ViewFixture();
        final List updates = new ArrayList();
        PropertyHolder holder = new PropertyHolder() {
            // updateProfile records how many onAttach calls were heard so far; the value 1 shows
            // it runs after the ProfileListener.
            public void updateProfile() {
                updates.add(heard.size());
            }
        };
        f.graph.setRealizer(f.edge, holder);
        registry.apply(holder, "framed");
        // Applying the same profile a second time attaches nothing and updates nothing.
        registry.apply(holder, "framed");
        assertEquals(Arrays.asList("framed"), heard);
        assertEquals(Arrays.asList(Integer.valueOf(1)), updates);
        try {
            registry.apply(holder, "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        registry.unregister("framed");
        assertFalse(registry.getNames().contains("framed"));
    }
}
