/* Stand-in for the vendor library's guiDialog (not available). */
package thunderheadeng.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal dialog with a dialog pane above a row of buttons. options holds button flags: 1 = OK,
 * 8 = Cancel. OK closes only when the dialog pane validates.
 */
public class guiDialog extends JDialog {
    private final guiPanel d_pane = new guiPanel();
    private final JPanel d_buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final Map<Integer, JButton> d_buttons = new HashMap<>();
    private int d_result = 0;

    public guiDialog(Window owner, String title, int options) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        d_pane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(d_pane, BorderLayout.CENTER);
        getContentPane().add(d_buttonRow, BorderLayout.SOUTH);
        List<JButton> row = new ArrayList<>();
        if ((options & 1) != 0)
            row.add(newButton("OK", 1));
        if ((options & 8) != 0)
            row.add(newButton("Cancel", 8));
        setButtons(row.toArray(new JButton[0]));
    }

    private JButton newButton(String text, int flag) {
        JButton button = new JButton(text);
        button.addActionListener(e -> {
            if (flag == 1 && !d_pane.validateData(true, true))
                return;
            d_result = flag;
            dispose();
        });
        d_buttons.put(flag, button);
        return button;
    }

    public guiPanel getDialogPane() {
        return d_pane;
    }

    public JButton getButton(int flag) {
        return d_buttons.get(flag);
    }

    /** Replaces the button row with the given buttons, left to right. */
    public void setButtons(JButton... buttons) {
        d_buttonRow.removeAll();
        for (JButton b : buttons)
            d_buttonRow.add(b);
        d_buttonRow.revalidate();
    }

    /** Shows the dialog until it closes; returns the flag of the button that closed it, 0 for the close box. */
    public int doModal() {
        d_result = 0;
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return d_result;
    }
}
