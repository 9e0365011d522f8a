/* Stand-in for the vendor library's guiDefaultTableModel (not available). */
package thunderheadeng.gui.table;

import javax.swing.table.DefaultTableModel;

/** A table model in which setting a value past the last row adds the rows up to it. */
public class guiDefaultTableModel extends DefaultTableModel {
    public guiDefaultTableModel(Object[] columnNames) {
        super(columnNames, 0);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        while (row >= getRowCount())
            addRow(new Object[getColumnCount()]);
        super.setValueAt(value, row, column);
    }
}
