package merlin.gui;

import java.awt.FontMetrics;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.UIManager;

import thunderheadeng.units.UnitDouble;
import thunderheadeng.util.Global;

public class guiUtil {
    /**
     * Loads an image that ships beside this class.
     */
    public static ImageIcon loadMerlinIcon(String name) {
        // A name without a leading '/' is looked up relative to guiUtil's package.
        return new ImageIcon(guiUtil.class.getResource(name));
    }

    public static String format(UnitDouble value) {
        return Global.format(value);
    }

    /**
     * A read-only HTML pane that looks like a label and fires hyperlink events for its links.
     */
    public static JEditorPane newHTMLLabel() {
        JEditorPane pane = new JEditorPane("text/html", "");
        pane.setEditable(false);
        // Not opaque, so the parent's background shows through, as it would for a label.
        pane.setOpaque(false);
        pane.setBorder(null);
        // Without this flag the HTML pane ignores setFont and keeps its own default font.
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        pane.setFont(UIManager.getFont("Label.font"));
        return pane;
    }

    /**
     * Cuts the text so that it, with "..." after it, fits in the given number of pixels; text that
     * fits is returned as it is.
     */
    public static String shorten(String text, int width, FontMetrics fm) {
        // Text that already fits is returned without the "..." suffix.
        if (fm.stringWidth(text) <= width)
            return text;
        String s = text;
        // Drops one character at a time. Text too wide even as "..." alone ends as plain "...".
        while (!s.isEmpty() && fm.stringWidth(s + "...") > width)
            s = s.substring(0, s.length() - 1);
        return s + "...";
    }
}
