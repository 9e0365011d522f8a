/* Stand-in for the vendor library's guiTable (not available). */
package thunderheadeng.gui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jscience.physics.units.Unit;

import thunderheadeng.units.UnitDouble;

public class guiTable extends JTable {
    private boolean d_nullValuesAllowed = false;

    public guiTable(TableModel model) {
        super(model);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    /** Whether a blank cell may be entered. */
    public void setNullValuesAllowed(boolean allowed) {
        d_nullValuesAllowed = allowed;
    }

    /** Sizes each column to its header and cells, at most maxWidth in all. */
    public void autoSizeColumns(int maxWidth) {
        for (int c = 0; c < getColumnCount(); ++c) {
            TableColumn column = getColumnModel().getColumn(c);
            int width = getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
            for (int r = 0; r < getRowCount(); ++r)
                width = Math.max(width, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().width);
            column.setPreferredWidth(Math.min(width + 8, maxWidth / getColumnCount()));
        }
    }

    /** Selects the cell when setFocus, and shows msg in an error box when patch. */
    public void flagInvalidCell(int row, int column, boolean patch, boolean setFocus, String msg) {
        if (setFocus) {
            changeSelection(row, column, false, false);
            requestFocusInWindow();
        }
        if (patch)
            JOptionPane.showMessageDialog(this, msg, "Invalid Value", JOptionPane.ERROR_MESSAGE);
    }

    /** Edits a UnitDouble cell as a number in the given unit; text that does not parse is refused. */
    public static class UnitDoubleEditor extends DefaultCellEditor {
        private final Unit<?> d_unit;
        private boolean d_nullAllowed = false;

        public UnitDoubleEditor(Unit<?> unit) {
            super(new JTextField());
            d_unit = unit;
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
            d_nullAllowed = table instanceof guiTable && ((guiTable)table).d_nullValuesAllowed;
            getComponent().setBorder(BorderFactory.createLineBorder(Color.BLACK));
            String text = value == null ? "" : new UnitDouble(((UnitDouble)value).get(d_unit), d_unit).toString();
            return super.getTableCellEditorComponent(table, text, selected, row, column);
        }

        @Override
        public JTextField getComponent() {
            return (JTextField)super.getComponent();
        }

        private boolean isBlank() {
            return getComponent().getText().trim().isEmpty();
        }

        @Override
        public Object getCellEditorValue() {
            return isBlank() ? null : UnitDouble.parse(getComponent().getText(), d_unit);
        }

        @Override
        public boolean stopCellEditing() {
            try {
                if (isBlank() && !d_nullAllowed)
                    return false;
                getCellEditorValue();
            } catch (NumberFormatException e) {
                getComponent().setBorder(BorderFactory.createLineBorder(Color.RED));
                return false;
            }
            return super.stopCellEditing();
        }
    }
}
