/* Stand-in for the vendor library's guiTableUtil (not available). */
package thunderheadeng.gui.table;

public class guiTableUtil {
    /** An empty model with these columns, each reporting its class. */
    public static guiDefaultTableModel fixedColumnTable(String[] names, Class<?>[] classes) {
        return new guiDefaultTableModel(names) {
            @Override
            public Class<?> getColumnClass(int column) {
                return classes[column];
            }
        };
    }
}
