/* Stand-in for the vendor library's guiUtil (not available); its logo is a blank placeholder. */
package thunderheadeng.gui;

import javax.swing.ImageIcon;

public class guiUtil {
    /** Loads an image that ships beside this class. */
    public static ImageIcon loadTeciIcon(String name) {
        return new ImageIcon(guiUtil.class.getResource(name));
    }
}
