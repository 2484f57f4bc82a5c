package app.graph.view;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Per-configuration hook for a node's user data. RealizerConfigs looks it up under the
 * UserDataSerializer class key, so a configuration may have none.
 */
public interface UserDataSerializer {
	void storeUserData(HotSpotTarget node, Object userData, ObjectOutputStream os) throws IOException;

	Object readUserData(HotSpotTarget node, ObjectInputStream is) throws IOException;

	/**
	 * Copies the user data of the original node for its copy.
	 * 
	 * @param original
	 *          the original node that is copied.
	 * @param userData
	 *          the user data of the original node
	 * @param copy
	 *          the new node
	 * @return the data for the copied node
	 */
	Object copyUserData(HotSpotTarget original, Object userData, HotSpotTarget copy);
}
