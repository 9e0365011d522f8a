/* Stand-in for the vendor library's HTMLBtn (not available). */
package thunderheadeng.gui;

import javax.swing.JButton;

/** A button whose text is HTML. */
public class HTMLBtn extends JButton {
    public HTMLBtn(String html) {
        super(html);
    }

    @Override
    public void setText(String html) {
        super.setText("<html>" + html + "</html>");
    }
}
