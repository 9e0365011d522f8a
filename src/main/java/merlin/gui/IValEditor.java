package merlin.gui;

import javax.swing.JComponent;

/**
 * A control that edits one value of type T.
 */
public interface IValEditor<T> {
    JComponent getComponent();

    Class<T> getType();

    void setValue(T value);

    T getValue();
}
