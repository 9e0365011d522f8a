/* Stand-in for the vendor library's guiPanel (not available). */
package thunderheadeng.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/** A panel that keeps a modified flag and validates the guiPanels inside it. */
public class guiPanel extends JPanel implements Modifiable {
    private boolean d_modified = false;

    public guiPanel() {
        this(new BorderLayout());
    }

    public guiPanel(LayoutManager lm) {
        super(lm);
    }

    @Override
    public boolean isModified() {
        return d_modified;
    }

    @Override
    public void setModified(boolean modified) {
        d_modified = modified;
    }

    /** True when every guiPanel inside this one, at any depth, validates. */
    public boolean validateData(boolean patch, boolean setFocus) {
        return validateChildren(this, patch, setFocus);
    }

    private static boolean validateChildren(Container c, boolean patch, boolean setFocus) {
        for (Component child : c.getComponents()) {
            boolean valid = child instanceof guiPanel ? ((guiPanel)child).validateData(patch, setFocus)
                    : !(child instanceof Container) || validateChildren((Container)child, patch, setFocus);
            if (!valid)
                return false;
        }
        return true;
    }
}
