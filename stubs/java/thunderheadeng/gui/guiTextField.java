/* Stand-in for the vendor library's guiTextField (not available). */
package thunderheadeng.gui;

import javax.swing.JTextField;

public class guiTextField extends JTextField {
    /** Starts as wide as ten columns; setPreferredSize or setColumns change that. */
    public guiTextField() {
        setPreferredSize(new JTextField(10).getPreferredSize());
    }
}
