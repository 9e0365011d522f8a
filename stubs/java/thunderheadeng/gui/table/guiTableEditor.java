/* Stand-in for the vendor library's guiTableEditor (not available). */
package thunderheadeng.gui.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import thunderheadeng.gui.guiPanel;

/** A table in a scroll pane, showing visibleRows rows, with buttons that add and remove rows. */
public class guiTableEditor extends guiPanel {
    private final guiTable d_table;

    public guiTableEditor(guiDefaultTableModel model, int visibleRows) {
        d_table = new guiTable(model);
        d_table.setPreferredScrollableViewportSize(new Dimension(
                d_table.getPreferredScrollableViewportSize().width, visibleRows * d_table.getRowHeight()));
        JButton add = new JButton("Add Row");
        add.addActionListener(e -> {
            if (d_table.isEditing())
                d_table.getCellEditor().stopCellEditing();
            model.addRow(new Object[model.getColumnCount()]);
        });
        JButton remove = new JButton("Remove Row");
        remove.addActionListener(e -> {
            if (d_table.isEditing())
                d_table.getCellEditor().cancelCellEditing();
            int[] rows = d_table.getSelectedRows();
            for (int i = rows.length - 1; i >= 0; --i)
                model.removeRow(rows[i]);
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(add);
        buttons.add(remove);
        add(new JScrollPane(d_table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    public guiTable getTable() {
        return d_table;
    }
}
