/*
 * Shows a curve as a single clickable summary link. Activating the link opens a modal dialog
 * holding a compact VerboseCurvePnl seeded with the current curve, and accepting it feeds the
 * edited curve back through init. init refreshes the link text and tooltip, marks the panel
 * modified and notifies listeners, and getCurve returns whatever init last stored.
 */
package merlin.gui.stat;

import java.awt.BorderLayout;
import java.awt.FontMetrics;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import merlin.Intl;
import merlin.data.stat.ICurve;
import merlin.gui.guiUtil;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiDialog;

public class CompactCurvePnl extends ACurvePnl {

    private final String d_name;
    private final JEditorPane d_editor;
    private boolean d_modified = false;
    private ICurve d_curve;

    public CompactCurvePnl(String name, int unit) {
        super(unit, new BorderLayout());

        this.d_name = name;

        d_editor = guiUtil.newHTMLLabel();
        d_editor.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    // Clicks on a disabled panel are ignored.
                    if (d_editor.isEnabled())
                        editCurve();
                }
            }
        });

        // layout
        GridBagHelper helper = new GridBagHelper(this, false);
        helper.addRow(new Object[] { d_editor });
        helper.finalizeRows();
    }

    public void setModified(boolean modified) {
        d_modified = modified;
        super.setModified(modified);
    }

    public boolean isModified() {
        return d_modified || super.isModified();
    }

    private void editCurve() {
        final VerboseCurvePnl pnl = new VerboseCurvePnl(getUnit(), true);
        guiDialog dlg = new guiDialog(SwingUtilities.getWindowAncestor(this), d_name, 9);
        GridBagHelper helper = new GridBagHelper(dlg.getDialogPane());
        helper.addRow(new Object[] { pnl });
        helper.finalizeRows();

        pnl.init(d_curve);
        // Only a result of 1 replaces the curve; any other result leaves d_curve and the display
        // as they were.
        if (dlg.doModal() == 1)
            init(pnl.getCurve());
    }

    public void init(ICurve curve) {

        d_curve = curve;

        // update text
        FontMetrics fm = d_editor.getFontMetrics(d_editor.getFont());
        final String txt = format(curve);
        // When shortening cuts the summary, the full text goes to the tooltip; otherwise the
        // tooltip is cleared so a stale one does not linger.
        final String shortText = guiUtil.shorten(txt, 100, fm);
        final String html = "<html><a href=\"blank\">" + shortText + "</a></html>";
        d_editor.setText(html);
        if (!txt.equals(shortText))
            d_editor.setToolTipText(txt);
        else
            d_editor.setToolTipText(null);

        setModified(true);
        revalidate();
        fireEvt();
    }

    public ICurve getCurve() {
        return d_curve;
    }

    /**
     * The unqualified format call in init resolves here, so a null curve reads as the localized
     * mixed label rather than an empty link.
     */
    public static String format(ICurve curve) {
        if (curve == null)
            return Intl.intl("[mixed]");
        return ACurvePnl.format(curve);
    }

}
