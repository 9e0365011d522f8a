/* Stand-in for the vendor library's GridBagUtil (not available). */
package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagUtil {
    /** Adds comp to a GridBagLayout container; fill and anchor are GridBagConstraints constants. */
    public static void add(Container container, Component comp, int x, int y, int width, int height,
            int top, int left, int bottom, int right, int fill, double weightx, double weighty, int anchor) {
        container.add(comp, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill,
                new Insets(top, left, bottom, right), 0, 0));
    }
}
