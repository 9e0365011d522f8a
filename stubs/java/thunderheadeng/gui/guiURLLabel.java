/* Stand-in for the vendor library's guiURLLabel (not available). */
package thunderheadeng.gui;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/** A link that opens the browser where the desktop supports it. */
public class guiURLLabel extends JLabel {
    public guiURLLabel(String url) {
        super("<html><a href=\"" + url + "\">" + url + "</a></html>");
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
                    return;
                try {
                    Desktop.getDesktop().browse(new URI(url));
                } catch (Exception ex) {
                    System.err.println("Cannot open " + url + ": " + ex);
                }
            }
        });
    }
}
