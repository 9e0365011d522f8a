/* Stand-in for the vendor library's Modifiable (not available). */
package thunderheadeng.gui;

public interface Modifiable {
    boolean isModified();

    void setModified(boolean modified);
}
