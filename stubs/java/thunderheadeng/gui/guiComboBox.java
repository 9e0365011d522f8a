/* Stand-in for the vendor library's guiComboBox (not available). */
package thunderheadeng.gui;

import javax.swing.JComboBox;

public class guiComboBox<E> extends JComboBox<E> {
    public guiComboBox(E[] items) {
        super(items);
    }
}
