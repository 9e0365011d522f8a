/* Stand-in for the vendor library's GridBagHelper (not available). */
package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Gives a container a GridBagLayout and adds rows to it, top to bottom. In a row, a String becomes
 * a label and a modifier applies to the component before it: Double = weightx, double[] =
 * {weightx, weighty}, Integer = fill (a GridBagConstraints constant; components fill both ways
 * unless told otherwise), int[] = {gridwidth, gridheight}.
 */
public class GridBagHelper {
    /** Left inset of every row, in pixels. */
    public int d_indent = 0;
    /** Gap above every row but the first, in pixels. */
    public int d_rowSpace = 4;

    private final Container d_container;
    private final List<Integer> d_indents = new ArrayList<>();
    private int d_row = 0;
    private int d_columns = 0;
    private boolean d_growsHorizontally = false;
    private boolean d_growsVertically = false;

    public GridBagHelper(Container container) {
        this(container, true);
    }

    /** With margin, a JComponent container also gets a 6-pixel empty border. */
    public GridBagHelper(Container container, boolean margin) {
        d_container = container;
        container.setLayout(new GridBagLayout());
        if (margin && container instanceof JComponent)
            ((JComponent)container).setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    }

    public void addRow(Object... items) {
        List<Component> comps = new ArrayList<>();
        List<GridBagConstraints> gcs = new ArrayList<>();
        for (Object item : items) {
            GridBagConstraints gc = gcs.isEmpty() ? null : gcs.get(gcs.size() - 1);
            if (item instanceof Double) {
                gc.weightx = (Double)item;
            }else if (item instanceof double[]) {
                gc.weightx = ((double[])item)[0];
                gc.weighty = ((double[])item)[1];
            }else if (item instanceof Integer) {
                gc.fill = (Integer)item;
            }else if (item instanceof int[]) {
                gc.gridwidth = ((int[])item)[0];
                gc.gridheight = ((int[])item)[1];
            }else {
                comps.add(item instanceof Component ? (Component)item : new JLabel(String.valueOf(item)));
                gc = new GridBagConstraints();
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.WEST;
                gcs.add(gc);
            }
        }
        int x = 0;
        for (int i = 0; i < comps.size(); ++i) {
            GridBagConstraints gc = gcs.get(i);
            gc.gridx = x;
            gc.gridy = d_row;
            gc.insets = new Insets(d_row > 0 ? d_rowSpace : 0, x == 0 ? d_indent : 6, 0, 0);
            x += Math.max(gc.gridwidth, 1);
            d_growsHorizontally |= gc.weightx > 0;
            d_growsVertically |= gc.weighty > 0;
            d_container.add(comps.get(i), gc);
        }
        d_columns = Math.max(d_columns, x);
        ++d_row;
    }

    /** One component across the whole width, stretched horizontally. */
    public void addFilledRow(Object item) {
        addRow(item, 1.0, new int[] { GridBagConstraints.REMAINDER, 1 });
    }

    /**
     * Adds a heading row (the int is its fill, as in addRow) and indents the rows after it by
     * d_indent more; indent() goes back.
     */
    public void addIdentRow(Object item, int fill) {
        addRow(item, fill);
        d_indents.add(d_indent);
        d_indent *= 2;
    }

    /** Goes back to the indent before the last addIdentRow. */
    public void indent() {
        if (!d_indents.isEmpty())
            d_indent = d_indents.remove(d_indents.size() - 1);
    }

    /** Ends the grid: the rows keep to the top left, unless a component grows that way. */
    public void finalizeRows() {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = d_columns;
        gc.gridy = d_row;
        gc.weightx = d_growsHorizontally ? 0 : 1;
        gc.weighty = d_growsVertically ? 0 : 1;
        d_container.add(Box.createGlue(), gc);
    }
}
