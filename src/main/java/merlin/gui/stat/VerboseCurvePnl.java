/*
 * Edits a curve by choosing its kind in a combo box and showing a matching parameter card in a
 * CardLayout; the options bitmask decides which cards exist, and the combo box is left out when
 * only one kind is allowed. In compact mode each distribution has its own inline parameter panel;
 * otherwise the distribution kinds share one card with a read-only summary and an Edit button, and
 * SeparateParamWindowAction edits the parameters in an EditCurveDlg. init stores the curve and
 * selects its kind, the item listener switches cards and loads parameters through initParams, and
 * getCurve reads them back from the selected editor.
 */
package merlin.gui.stat;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.function.IntPredicate;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import merlin.Intl;
import merlin.data.stat.ConstantCurve;
import merlin.data.stat.CurveUtil;
import merlin.data.stat.ICurve;
import merlin.data.stat.LogNormCurve;
import merlin.data.stat.StdNormCurve;
import merlin.data.stat.UniformCurve;
import merlin.gui.MerlinUDF;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.GridBagUtil;
import thunderheadeng.gui.guiComboBox;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiTextField;

public class VerboseCurvePnl extends ACurvePnl implements ItemListener {

    //
    // Constants
    //

    public static final int OPT_CONSTANT = 1;
    public static final int OPT_UNIFORM  = 2;
    public static final int OPT_STDNORM  = 4;
    public static final int OPT_LOGNORM  = 8;
    public static final int OPT_ALL      = 15;

    private static final String TYPE_MIXED       = Intl.intl("[mixed]");
    private static final String TYPE_CONSTANT    = Intl.intl("Constant");
    private static final String TYPE_UNIFORM     = Intl.intl("Uniform");
    private static final String TYPE_STDNORM     = Intl.intl("Std Normal");
    private static final String TYPE_LOGNORM     = Intl.intl("Log Normal");

    private static final String[] OPTS = new String[] {
        TYPE_CONSTANT,
        TYPE_UNIFORM,
        TYPE_STDNORM,
        TYPE_LOGNORM,
    };

    //
    // Fields
    //

    private final CardLayout d_cards;
    /**
     * Always lists all four kinds, whatever the options; initParams and getCurve compare its items
     * by reference against these same constants.
     */
    private final guiComboBox<String> d_cbType = new guiComboBox<String>(OPTS);
    private final guiPanel d_editorPanel;
    private final guiTextField d_fldText;
    /**
     * Kind selected by the last init, restored when the parameter dialog is cancelled.
     */
    private String d_lastOpt;

    // parameter display components
    private final MerlinUDF d_fldConst;
    private final StdNormPnl d_stdNormPnl;
    private final UniformPnl d_uniformPnl;
    private final LogNormPnl d_logNormPnl;

    /**
     * Curve given to init; initParams converts it to whichever kind is selected.
     */
    private ICurve d_curve;

    //
    // Constructor
    //

    public VerboseCurvePnl(int unit, boolean compact) {
        this(unit, compact, OPT_ALL);
    }

    public VerboseCurvePnl(int unit, boolean compact, int options) {
        super(unit, new GridBagLayout());

        d_cbType.addItemListener(this);
        // Starts with no kind chosen; any item event this raises reaches initParams, which returns
        // while d_curve is still null.
        d_cbType.setSelectedItem(null);

        // parameter layout
        d_cards = new CardLayout();
        d_editorPanel = new guiPanel(d_cards);

        // parameter panels
        d_fldConst = new MerlinUDF(unit);
        d_stdNormPnl = new StdNormPnl(unit);
        d_uniformPnl = new UniformPnl(unit);
        d_logNormPnl = new LogNormPnl(unit);

        // constant
        guiPanel constPanel = new guiPanel(new GridBagLayout());
        GridBagHelper panelHelper = new GridBagHelper(constPanel, false);
        panelHelper.addRow(new Object[] { d_fldConst });
        panelHelper.finalizeRows();

        // panel selection
        guiPanel uniformPanel;
        guiPanel stdNormPanel;
        guiPanel logNormPanel;
        if (!compact) {
            d_fldText = new guiTextField();
            d_fldText.setEditable(false);
            Dimension pref = d_fldText.getPreferredSize();
            d_fldText.setPreferredSize(new Dimension((int)(pref.width * 2.5), pref.height));
            JButton btnAdvanced = new JButton(Intl.intl("Edit..."));
            ActionListener l = new SeparateParamWindowAction();
            btnAdvanced.addActionListener(l);
            // The same action serves the button and the combo box, so picking a distribution kind
            // also opens its dialog.
            d_cbType.addActionListener(l);

            // unified view
            uniformPanel = new guiPanel(new GridBagLayout());
            GridBagUtil.add(uniformPanel, d_fldText ,    0, 0, 1, 1, 0,0,0,           12, 0, 0.0, 0.0, GridBagConstraints.WEST);
            GridBagUtil.add(uniformPanel, btnAdvanced ,  1, 0, 1, 1, 0,0,0,           0, 0, 1.0, 1.0, GridBagConstraints.WEST);

            // In the unified view the three distribution cards are one shared panel, and the
            // per-kind panels are handed to the dialog instead.
            stdNormPanel = uniformPanel;
            logNormPanel = uniformPanel;
            
        }else {
            d_fldText = null;
            uniformPanel = d_uniformPnl;
            stdNormPanel = d_stdNormPnl;
            logNormPanel = d_logNormPnl;
        }

        // populate based on options
        IntPredicate pred = (i) -> (i & options) == i;
        
        // pred accepts a bit only when it is set in options. For options 5 (constant and std
        // normal), 2 & 5 is 0, so there is no uniform card, while 4 & 5 is 4, so the std normal
        // card is added. bitCount(5) is 2, so the blank mixed card is added first, and a
        // CardLayout shows its first card until another is chosen.
        guiPanel mixedPanel = new guiPanel();
        if (Integer.bitCount(options) > 1) d_editorPanel.add(mixedPanel, TYPE_MIXED);
        if (pred.test(OPT_CONSTANT)) d_editorPanel.add(constPanel,    TYPE_CONSTANT);
        if (pred.test(OPT_UNIFORM )) d_editorPanel.add(uniformPanel,  TYPE_UNIFORM );
        if (pred.test(OPT_STDNORM )) d_editorPanel.add(stdNormPanel,  TYPE_STDNORM );
        if (pred.test(OPT_LOGNORM )) d_editorPanel.add(logNormPanel,  TYPE_LOGNORM );

        if (Integer.bitCount(options) > 1) d_cards.addLayoutComponent(mixedPanel, TYPE_MIXED);
        if (pred.test(OPT_CONSTANT)) d_cards.addLayoutComponent(constPanel,    TYPE_CONSTANT);
        if (pred.test(OPT_UNIFORM )) d_cards.addLayoutComponent(uniformPanel,  TYPE_UNIFORM);
        if (pred.test(OPT_STDNORM )) d_cards.addLayoutComponent(stdNormPanel,  TYPE_STDNORM);
        if (pred.test(OPT_LOGNORM )) d_cards.addLayoutComponent(logNormPanel,  TYPE_LOGNORM);
        
        // update on constant
        d_fldConst.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if (!e.isTemporary())
                    fireEvt();
            }
        });

        // layout
        GridBagHelper helper = new GridBagHelper(this, false);
        // With a single option the combo box is left out and only the card panel is laid out.
        if (Integer.bitCount(options) > 1) {
            helper.addRow(new Object[] { d_cbType, d_editorPanel, new int[] { 1, 2 } });
        }else
            helper.addRow(new Object[] { d_editorPanel, 1.0, 0 });
        helper.finalizeRows();
    }

    //
    // Listeners
    //

    public void itemStateChanged(ItemEvent e) {
        // Cards switch only on selection, but initParams runs for every item event, so the new
        // kind's editor is loaded from the stored curve.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            d_cards.show(d_editorPanel, (String)d_cbType.getSelectedItem());
        }
        initParams();
    }

    //
    // Methods
    //

    public void init(ICurve curve) {
        d_curve = curve;

        // Action listeners are detached while the kind is set, so this programmatic selection does
        // not open the parameter dialog; the item listener stays attached and switches the card.
        final ActionListener[] listeners = d_cbType.getActionListeners();
        for (ActionListener l : listeners)
            d_cbType.removeActionListener(l);

        if (curve instanceof ConstantCurve)
            d_cbType.setSelectedItem(TYPE_CONSTANT);

        else if (curve instanceof UniformCurve)
            d_cbType.setSelectedItem(TYPE_UNIFORM);

        else if (curve instanceof StdNormCurve)
            d_cbType.setSelectedItem(TYPE_STDNORM);

        else if (curve instanceof LogNormCurve)
            d_cbType.setSelectedItem(TYPE_LOGNORM);

        else
            d_cbType.setSelectedItem(null);

        d_lastOpt = (String)d_cbType.getSelectedItem();
        for (ActionListener l : listeners)
            d_cbType.addActionListener(l);

        // Called again because selecting the kind that was already chosen raises no item event,
        // and the editor must still reload for the new curve.
        initParams();

        setModified(true);
        fireEvt();
    }

    private void initParams() {

        if (d_curve == null)
            return;

        String item = (String)d_cbType.getSelectedItem();
        // Reference comparison works because the combo box holds the very constants from OPTS; the
        // CurveUtil call converts the stored curve into the selected kind before display.
        if (item == TYPE_CONSTANT) {
            d_fldConst.setValue(CurveUtil.toConstantCurve(d_curve).getMax());
        }else if (item == TYPE_UNIFORM) {
            d_uniformPnl.init(CurveUtil.toUniformCurve(d_curve));
        }else if (item == TYPE_STDNORM) {
            d_stdNormPnl.init(CurveUtil.toStdNormCurve(d_curve));
        }else if (item == TYPE_LOGNORM) {
            d_logNormPnl.init(CurveUtil.toLogNormCurve(d_curve));
        }

        // update text
        if (d_fldText != null)
            d_fldText.setText(format(d_curve));
    }

    public ICurve getCurve() {
        // Reads from the selected kind's editor, not d_curve, so in-place edits are included; with
        // no kind selected it returns null.
        String item = (String)d_cbType.getSelectedItem();
        if (item == TYPE_CONSTANT) {
            return new ConstantCurve(d_fldConst.getValue());
        }else if (item == TYPE_UNIFORM) {
            return d_uniformPnl.getCurve();
        }else if (item == TYPE_STDNORM) {
            return d_stdNormPnl.getCurve();
        }else if (item == TYPE_LOGNORM) {
            return d_logNormPnl.getCurve();
        }
        return null;
    }

    private class SeparateParamWindowAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // Deferred so the dialog opens after the current event has finished being handled.
            EventQueue.invokeLater(new Runnable() {
                public void run() {

                    // find parent
                    Window owner = SwingUtilities.getWindowAncestor(VerboseCurvePnl.this);

                    // setup dialog
                    EditCurveDlg dlg;
                    final String item = (String)d_cbType.getSelectedItem();
                    if (item == TYPE_UNIFORM) {
                        dlg = new EditCurveDlg(owner, Intl.intl("Uniform Distribution"), d_uniformPnl);
                    }else if (item == TYPE_STDNORM) {
                        dlg = new EditCurveDlg(owner, Intl.intl("Standard Normal Distribution"), d_stdNormPnl);
                    }else if (item == TYPE_LOGNORM) {
                        dlg = new EditCurveDlg(owner, Intl.intl("Log Normal Distribution"), d_logNormPnl);
                    }else {
                        // Constant, or no kind selected, has no dialog.
                        return;
                    }

                    // show
                    d_cbType.removeActionListener(SeparateParamWindowAction.this);
                    // The action is removed around the modal call so the selection changes that
                    // follow, from init or the restore, do not reopen the dialog. Cancelling puts
                    // back d_lastOpt, whose item event reloads that kind's editor from d_curve.
                    if (dlg.doModal() == 1) {
                        init(dlg.getCurve());
                    }else
                        d_cbType.setSelectedItem(d_lastOpt);
                    d_cbType.addActionListener(SeparateParamWindowAction.this);
                }
            });
        }

    }

}
