/* Stand-in for the vendor library's Comm (not available): the host program hands one in. */
package thunderheadeng.gui;

import java.awt.event.ActionEvent;

/** Tells the host that a value was changed by the given event. */
public interface Comm {
    void touch(ActionEvent ev);
}
