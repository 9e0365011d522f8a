/* Stand-in for the vendor library's guiLabel (not available). */
package thunderheadeng.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

public class guiLabel extends JLabel {
    public guiLabel(Icon icon) {
        super(icon);
    }
}
