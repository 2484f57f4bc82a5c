package app.graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.layout.NodeLayout;

/**
 * Catalog of named {@link Profile} instances.
 *
 * <p>Each registered profile bundles the component implementations (renderers,
 * painters, routers and so on) that together define how items are drawn and
 * interacted with.
 *
 * <h2>Lookup mechanism</h2>
 * Component slots are identified by their interface class.
 * {@link #lookup(String, Class)} compares the given class with each slot's
 * interface to determine which slot of a {@link Profile} to return.
 *
 * <h2>Default profile</h2>
 * The registry always holds a built-in {@link #getDefaultProfile() default}
 * profile initialised in the private constructor. It is not part of the
 * named registrations.
 *
 * <h2>Applying profiles</h2>
 * {@link #apply(PropertyHolder, String)} installs the named profile into a
 * {@link PropertyHolder} and notifies the profile's {@code profileListener}.
 *
 * @see PropertyHolder
 * @see Profile
 */
public final class ProfileRegistry {

    /** Built-in profile, kept apart from the named profiles. */
    public static final ProfileRegistry INSTANCE = new ProfileRegistry();
    private final Profile defaultProfile = new Profile("DEFAULT");

    /** Registered profiles keyed by name. */
    Map profiles;

    /** An immutable view of the profile names. */
    Set names;

    /**
     * Constructs the registry with the built-in default profile pre-wired with
     * a {@link DefaultBendHandler} as bend handler and a
     * {@link DefaultPathCalculator} as path calculator.
     */
    private ProfileRegistry() {
        // The default profile gets the same two components that register requires, so it meets the
        // same rule.
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator ();
        profiles = new HashMap();
        // A live read-only view of the keys, so it reflects later register and unregister calls
        // without being rebuilt.
        names = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Creates a type-to-component map pre-populated with a {@link DefaultBendHandler}
     * for the {@code BendHandler} slot and a {@code DefaultPathCalculator} for the
     * {@code PathCalculator} slot.
     *
     * <p>Callers add their own components to the returned map before passing it to
     * {@link #register(String, Map)}.
     *
     * @return a new mutable map pre-seeded with the default bend handler and path calculator
     */
    public Map newTypeMap() {
        // Every call creates new instances, so separate maps never share tool objects. Callers can
        // replace either default by putting their own value under the same key.
        final Map map = new HashMap();
        map.put (BendHandler.class, new DefaultBendHandler());
        map.put (PathCalculator.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * Builds a {@link Profile} from the supplied map of component instances and
     * registers it under {@code name}.
     *
     * <p>Each interface slot in {@link Profile} is populated by a type-keyed lookup
     * into {@code implementingComponents}; slots missing from the map stay {@code null}.
     * After population the registry validates that the mandatory slots
     * ({@code pathCalculator} and {@code bendHandler}) are non-{@code null}.
     *
     * @param name                  the profile name
     * @param implementingComponents a map from component interface {@code Class} to
     *                              the concrete implementation instance; must include
     *                              at least {@code PathCalculator} and
     *                              {@code BendHandler}
     * @throws IllegalArgumentException if {@code pathCalculator} or
     *                                  {@code bendHandler} is {@code null}
     */
    public void register(final String name, final Map implementingComponents) {
        final Profile profile = new Profile(name);
        try {
            // Keys must be the exact interface Class objects; an entry whose value has the wrong
            // type throws ClassCastException before the checks below run.
            profile.nodeRenderer = (NodeRenderer) implementingComponents.get(NodeRenderer.class);
            profile.labelModel = (LabelModel) implementingComponents.get(LabelModel.class);
            profile.portModel = (PortModel) implementingComponents.get(PortModel.class);
            profile.edgeRouter = (EdgeRouter) implementingComponents.get(EdgeRouter.class);
            profile.edgePainter = (EdgePainter) implementingComponents.get(EdgePainter.class);
            profile.pathCalculator = (PathCalculator) implementingComponents.get(PathCalculator.class);
            profile.nodeLayout = (NodeLayout) implementingComponents.get(NodeLayout.class);
            profile.hitTester = (HitTester) implementingComponents.get(HitTester.class);
            profile.labelRenderer = (LabelRenderer) implementingComponents.get(LabelRenderer.class);
            profile.arrowPainter = (ArrowPainter) implementingComponents.get(ArrowPainter.class);
            profile.bendHandler = (BendHandler) implementingComponents.get(BendHandler.class);
            profile.pathModel = (PathModel) implementingComponents.get(PathModel.class);
            profile.edgeLayouter = (EdgeLayouter) implementingComponents.get(EdgeLayouter.class);
            profile.profileListener = (ProfileListener) implementingComponents.get(ProfileListener.class);
            profile.edgeMapper = (EdgeMapper) implementingComponents.get(EdgeMapper.class);
            profile.router = (Router) implementingComponents.get(Router.class);

            // Validation runs after every slot is filled; when it fails nothing is stored, and any
            // profile already registered under this name stays.
            if (profile.pathCalculator == null) {
                throw new IllegalArgumentException("Need PathCalculator instance!");
            }
            if (profile.bendHandler == null) {
                throw new IllegalArgumentException("Need BendHandler instance!");
            }
        } catch (final IllegalArgumentException argEx) {
            throw argEx;
        }

        // Registering an existing name replaces the earlier profile.
        profiles.put(name, profile);
    }

    /**
     * Looks up a specific component slot within the named profile using its interface class
     * as a type-tag key.
     *
     * @param profileIdentifier the profile name
     * @param componentClass    the interface {@code Class} that identifies the desired slot
     * @return the implementing component instance, or {@code null} if the profile or
     *         component is not found
     */
    public Object lookup(final String profileIdentifier, final Class componentClass) {
        // The default profile is not in the map, so lookups by name never reach it.
        final Profile profile = (Profile) profiles.get(profileIdentifier);
        try {
            if (profile == null) {
                return null;
            }
            // Classes are compared by identity, so only the exact interface class matches a slot;
            // a subclass or implementation class falls through.
            if (componentClass == NodeRenderer.class) {
                return profile.nodeRenderer;
            }
            if (componentClass == LabelModel.class) {
                return profile.labelModel;
            }
            if (componentClass == PortModel.class) {
                return profile.portModel;
            }

            if (componentClass == EdgeRouter.class) {
                return profile.edgeRouter;
            }
            if (componentClass == EdgePainter.class) {
                return profile.edgePainter;
            }
            if (componentClass == PathCalculator.class) {
                return profile.pathCalculator;
            }
            if (componentClass == NodeLayout.class) {
                return profile.nodeLayout;
            }
            if (componentClass == HitTester.class) {
                return profile.hitTester;
            }
            if (componentClass == LabelRenderer.class) {
                return profile.labelRenderer;
            }
            if (componentClass == ArrowPainter.class) {
                return profile.arrowPainter;
            }
            if (componentClass == BendHandler.class) {
                return profile.bendHandler;
            }
            if (componentClass == PathModel.class) {
                return profile.pathModel;
            }
            if (componentClass == EdgeLayouter.class) {
                return profile.edgeLayouter;
            }
            if (componentClass == ProfileListener.class) {
                return profile.profileListener;
            }
            if (componentClass == EdgeMapper.class) {
                return profile.edgeMapper;
            }
            if (componentClass == Router.class) {
                return profile.router;
            }
        } catch (final IllegalArgumentException argEx) {
            throw argEx;
        }
        // An unknown class yields null, the same result as an unknown profile or an empty slot.
        return null;
    }

    /**
     * Returns the registry's built-in {@link Profile} instance.
     *
     * @return the non-{@code null} default profile
     */
    Profile getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * Installs the named profile into {@code holder}, notifies the profile
     * listener and lets the holder update itself for the new profile.
     * Nothing happens if the holder already uses that profile.
     *
     * @param holder the property holder to receive the profile
     * @param name   the profile name to apply; must already be registered
     * @throws IllegalArgumentException if {@code name} is not registered in
     *                                  this registry
     */
    public void apply(final PropertyHolder holder, final String name) {
        // Only named registrations can be applied; the default profile has no name entry.
        final Profile profile = (Profile) profiles.get(name);
        try {
            if (profile == null) {
                throw new IllegalArgumentException();
            }
            try {
                // Identity comparison: reapplying the profile the holder already uses skips both
                // the listener and updateProfile.
                if (PropertyHolder.getProfile(holder) != profile) {
                    try {
                        PropertyHolder.setProfile(holder, profile);
                        // The listener runs after the profile is installed, so onAttach sees the
                        // new profile on the holder.
                        if (PropertyHolder.getProfile(holder).profileListener != null) {
                            PropertyHolder.getProfile(holder).profileListener.onAttach(holder);
                        }
                    } catch (final IllegalArgumentException argEx) {
                        throw argEx;
                    }
                    // The holder updates only after the listener has been notified.
                    holder.updateProfile();
                    if (Frame.ENABLED) {
                        throw new IllegalArgumentException();
                    }
                }
            } catch (final IllegalArgumentException argEx) {
                throw argEx;
            }
        } catch (final IllegalArgumentException argEx) {
            throw argEx;
        }
    }

    /**
     * Returns an unmodifiable view of the profile names currently registered
     * in this registry. The {@link #getDefaultProfile () default} profile is
     * not included.
     *
     * @return unmodifiable {@code Set}
     */
    public Set getNames() {
        // Returns the same view every time; it changes as profiles are registered or removed.
        return names;
    }

    /**
     * Removes a named profile from the registry.
     * Has no effect if {@code name} is not registered.
     * The built-in {@link #getDefaultProfile () default} profile cannot be removed.
     *
     * @param name the name of the profile to remove
     */
    public void unregister(final String name) {
        // Unknown names are ignored, and the default profile cannot be removed because it is not
        // stored in this map.
        profiles.remove(name);
    }
}
