/*
 * Declares one callback that receives a ChangeRecord and may throw EventException.
 */
package app.graph.naming;

import java.util.EventListener;

public interface ValueListener extends EventListener {
    void valueChanged(ChangeRecord changeRecord) throws EventException;
}
