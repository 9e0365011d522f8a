/*
 * Puts a curve panel in the center of a guiDialog's pane and keeps it. getCurve builds a new curve
 * from that panel's fields each time it is called, so it returns whatever is typed then.
 */
package merlin.gui.stat;

import java.awt.BorderLayout;
import java.awt.Window;

import merlin.data.stat.ICurve;

import thunderheadeng.gui.guiDialog;

/**
 * OK/Cancel dialog around one curve type's parameter panel.
 */
public class EditCurveDlg extends guiDialog {
    private ACurvePnl d_pnl;

    public EditCurveDlg(Window owner, String name, int options) {
        super(owner, name, 9);
    }

    public EditCurveDlg(Window owner, String name, ACurvePnl pnl) {
        this(owner, name, 9);
        d_pnl = pnl;
        getDialogPane().add(pnl, BorderLayout.CENTER);
    }

    public ICurve getCurve() {
        return d_pnl.getCurve();
    }
}
