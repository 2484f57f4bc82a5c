/*
 * Keeps a registry of named realizer configurations, each built from a map keyed by interface
 * Class objects. Callers obtain a map from newMap, fill it and register it under a name. findValue
 * reads single entries back, and setConfiguration attaches a registered configuration to a
 * NodeRealizer. applyConfiguration runs on every attach. It notifies the listener, resets the
 * realizer and signals a change.
 */
package app.graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.graph.view.shape.ShapeModel;

public final class RealizerConfigs {
	/**
	 * Created here but never put into configurations, so lookups by the name "DEFAULT" do not
	 * return it.
	 */
	private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
	Map configurations = new HashMap();
	/**
	 * Live read-only view of the keys, so it reflects later register and remove calls.
	 */
	Set configurationNames = Collections.unmodifiableSet(configurations.keySet());

	RealizerConfigs() {
	}

	/**
	 * Returns an empty map; its keys must be the Class objects that createConfiguration looks up.
	 */
	public Map newMap() {
		return new HashMap();
	}

	/**
	 * A second registration under an existing key replaces the entry; realizers already holding
	 * the old object keep it.
	 */
	public void register(String configurationKey, Map configuration) {
		RealizerConfiguration config = createConfiguration(configurationKey, configuration);
		configurations.put(configurationKey, config);
	}

	/**
	 * Returns null for an unknown key or an unlisted class, and also when the stored entry for
	 * that class was null; e.g. findValue("x", EdgeStyle.class) yields config.edgeStyle of "x".
	 */
	public Object findValue(String configurationKey, Class instanceClass) {
		RealizerConfiguration config = (RealizerConfiguration) configurations.get(configurationKey);
		if (config == null) {
			return null;
		}

		if (instanceClass == NodeLabelModel.class) {
			return config.labelModel;
		}
		if (instanceClass == LocatorFactory.class) {
			return config.locatorFactory;
		}
		if (instanceClass == HotSpotStyled.class) {
			return config.hotSpotStyled;
		}
		if (instanceClass == EdgeStyle.class) {
			return config.edgeStyle;
		}
		if (instanceClass == NodeStyle.class) {
			return config.nodeStyle;
		}
		if (instanceClass == EdgePathModel.class) {
			return config.edgePathModel;
		}
		if (instanceClass == UserDataSerializer.class) {
			return config.userDataSerializer;
		}
		if (instanceClass == BoundsListener.class) {
			return config.boundsListener;
		}
		if (instanceClass == NodeBoundsModel.class) {
			return config.nodeBoundsModel;
		}
		if (instanceClass == SelectionModel.class) {
			return config.selectionModel;
		}
		if (instanceClass == FillModel.class) {
			return config.fillModel;
		}
		if (instanceClass == ShapeModel.class) {
			return config.shapeModel;
		}
		if (instanceClass == NodeDataModel.class) {
			return config.nodeDataModel;
		}
		if (instanceClass == RealizerListener.class) {
			return config.realizerListener;
		}
		if (instanceClass == NodeConfigurator.class) {
			return config.nodeConfigurator;
		}
		if (instanceClass == PortStyleModel.class) {
			return config.portStyleModel;
		}
		if (instanceClass == RealizerFactory.class) {
			return config.realizerFactory;
		}
		return null;
	}

	RealizerConfiguration getDefaultConfig() {
		return defaultConfig;
	}

	RealizerConfiguration getConfiguration(String configurationKey) {
		RealizerConfiguration config = (RealizerConfiguration) configurations.get(configurationKey);
		if (config == null) {
			throw new IllegalArgumentException(
					"Given configuration for GenericNodeRealizer does not exist: \"" + configurationKey + "\"");
		}
		return config;
	}

	public void setConfiguration(NodeRealizer realizer, String configurationKey) {
		RealizerConfiguration newConfiguration = getConfiguration(configurationKey);
		// Identity check: re-registering a key builds a new object, so a realizer on the old one
		// is reapplied.
		if (realizer.configuration != newConfiguration) {
			realizer.configuration = newConfiguration;
			applyConfiguration(realizer);
		}
	}

	public Set getConfigurationNames() {
		return configurationNames;
	}

	public void removeConfiguration(String configurationKey) {
		configurations.remove(configurationKey);
	}

	/**
	 * Order: listener callback, then resetState, then notifyChanged; a null listener only skips
	 * the callback.
	 */
	static void applyConfiguration(NodeRealizer realizer) {
		RealizerListener listener = realizer.configuration.realizerListener;
		if (listener != null) {
			listener.configurationApplied(realizer);
		}
		realizer.resetState();
		realizer.notifyChanged();
	}

	/**
	 * The configuration built here is not added to the registry, so getConfigurationNames does not
	 * list it.
	 */
	static void configure(NodeRealizer realizer, String configurationName, Map configuration) {
		realizer.configuration = createConfiguration(configurationName, configuration);
		applyConfiguration(realizer);
	}

	/**
	 * Any absent class key leaves its field null; a value of the wrong type throws
	 * ClassCastException, and a null map throws NullPointerException.
	 */
	private static RealizerConfiguration createConfiguration(String configurationName, Map configuration) {
		RealizerConfiguration config = new RealizerConfiguration(configurationName);
		config.labelModel = (NodeLabelModel) configuration.get(NodeLabelModel.class);
		config.locatorFactory = (LocatorFactory) configuration.get(LocatorFactory.class);
		config.hotSpotStyled = (HotSpotStyled) configuration.get(HotSpotStyled.class);
		config.edgeStyle = (EdgeStyle) configuration.get(EdgeStyle.class);
		config.nodeStyle = (NodeStyle) configuration.get(NodeStyle.class);
		config.edgePathModel = (EdgePathModel) configuration.get(EdgePathModel.class);
		config.userDataSerializer = (UserDataSerializer) configuration.get(UserDataSerializer.class);
		config.boundsListener = (BoundsListener) configuration.get(BoundsListener.class);
		config.nodeBoundsModel = (NodeBoundsModel) configuration.get(NodeBoundsModel.class);
		config.selectionModel = (SelectionModel) configuration.get(SelectionModel.class);
		config.fillModel = (FillModel) configuration.get(FillModel.class);
		config.shapeModel = (ShapeModel) configuration.get(ShapeModel.class);
		config.nodeDataModel = (NodeDataModel) configuration.get(NodeDataModel.class);
		config.realizerListener = (RealizerListener) configuration.get(RealizerListener.class);
		config.nodeConfigurator = (NodeConfigurator) configuration.get(NodeConfigurator.class);
		config.portStyleModel = (PortStyleModel) configuration.get(PortStyleModel.class);
		config.realizerFactory = (RealizerFactory) configuration.get(RealizerFactory.class);
		return config;
	}
}
