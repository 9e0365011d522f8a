/* Stand-in for the vendor library's MultiLineLabel (not available). */
package thunderheadeng.gui;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** Read-only text that wraps at word boundaries. */
public class MultiLineLabel extends JTextArea {
    public MultiLineLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
    }
}
